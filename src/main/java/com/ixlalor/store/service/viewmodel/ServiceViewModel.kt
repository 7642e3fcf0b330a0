/*
 * Sends the support-layout request for the current user id and the member-info request together on
 * the io scheduler. zip pairs their responses into one ServiceEntity, which reaches resp on the
 * main thread. The subscription goes into a CompositeDisposable that release clears. doFinally
 * runs on completion, on error and on dispose, so releasing during a request still calls
 * onFinally.
 */
package com.ixlalor.store.service.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.api.SupportService
import com.ixlalor.store.service.data.repo.ServiceEntity
import com.ixlalor.store.service.listener.IServiceModuleResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the Service tab: the support layout and the member info together, handed on as one
 * ServiceEntity; onFinally follows every request, whatever its outcome.
 */
class ServiceViewModel(private val resp: IServiceModuleResp) : BaseViewModel() {
    private val disposables = CompositeDisposable()

    fun requestData() {
        val service = RetrofitManager.getApiService(SupportService::class.java)
        // zip emits only when both sources have emitted. If either fails, errorPrint gets the
        // error and onLayoutData is not called, but onFinally still is.
        Observable.zip(
            service.getSupportLayout(AppServiceHelper.createRequestBody("userId" to UserServiceHelper.getUserId())),
            service.getMemberInfo(),
            { layout, member -> ServiceEntity(layout.data, member.data) }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resp.onLayoutData(it) }
            .doFinally { resp.onFinally() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("ServiceViewModel"))
            .addTo(disposables)
    }

    fun release() {
        // clear disposes what is running but leaves the container usable, so requestData still
        // works after release.
        disposables.clear()
    }
}
