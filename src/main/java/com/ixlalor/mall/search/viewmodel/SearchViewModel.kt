/*
 * Requests search-page data from SearchService for a listener. Each call builds a request body,
 * runs the call on the IO scheduler and passes the response through two shared transformers. It
 * then hands the result to the listener on the main thread. Every subscription goes into one
 * CompositeDisposable, which clearSubscriptions disposes.
 */
package com.ixlalor.mall.search.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.RxHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.search.api.SearchService
import com.ixlalor.mall.search.listener.ISearchResp
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The listener is nullable; when it is null, responses still arrive but are dropped in doOnNext.
 */
class SearchViewModel(private var listener: ISearchResp?) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    fun loadSearchPageDetail() {
        RetrofitManager.getApiService(SearchService::class.java)
            .getSearchPageDetail(AppServiceHelper.createRequestBody("configModule" to "1"))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                listener?.onSearchPageDetail(result)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getSearchPageDetail"))
            .addTo(disposables)
    }

    /**
     * Disposing cancels any request still in flight. A disposed CompositeDisposable also disposes
     * anything added later at once, so loads started after this call never deliver.
     */
    fun clearSubscriptions() {
        disposables.dispose()
        disposables.clear()
    }

    /**
     * The keyword is handed back with the suggestions so the listener can tell which query a
     * response belongs to.
     */
    fun startSubSearch(keyWord: String) {
        RetrofitManager.getApiService(SearchService::class.java)
            .getSearchSuggest(AppServiceHelper.createRequestBody("keyword" to keyWord))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sugData ->
                listener?.onSearchSugData(keyWord, sugData)
            }
            .subscribe(
                Functions.emptyConsumer(), RxAction.errorPrint(
                    "startSubSearch"
                )
            )
            .addTo(disposables)
    }

}
