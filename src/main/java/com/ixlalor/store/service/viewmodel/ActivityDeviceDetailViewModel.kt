/*
 * Loads a device's warranty and insurance records in parallel and hands both to a listener.
 * loadDeviceDetail zips the two requests, runs them on the IO scheduler and delivers the pair on
 * the main thread. Errors are only logged. Subscriptions go into one composite that disposeAll
 * releases.
 */
package com.ixlalor.store.service.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.api.SupportService
import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.data.repo.WarrantyResponse
import com.ixlalor.store.service.listener.IWarrantyInsuranceResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * deviceId must be set before loadDeviceDetail runs, since both request builders force-unwrap it.
 * A null listener means results are dropped silently.
 */
class ActivityDeviceDetailViewModel(private var deviceId: Int?, private var warrantyListener: IWarrantyInsuranceResp?) :
    BaseViewModel() {
    private val disposables = CompositeDisposable()

    private fun zipWarrantyAndInsurance(
        warrantyResponse: HttpMallResponse<WarrantyResponse>,
        insuranceResponse: HttpMallResponse<List<InsuranceResponse>>
    ): Pair<WarrantyResponse?, List<InsuranceResponse>?> {
        // Either side may be null when its response carries no data, and the listener receives it
        // unchanged.
        return warrantyResponse.data to insuranceResponse.data
    }

    private fun deliverResult(
        pair: Pair<WarrantyResponse?, List<InsuranceResponse>?>
    ) {
        warrantyListener?.onResp(
            pair.first,
            pair.second
        )
    }

    // The first service parameter keeps its default value; only the request params are passed.
    private fun fetchInsurance(): Observable<HttpMallResponse<List<InsuranceResponse>>> {
        return RetrofitManager.getApiService(SupportService::class.java).getInsuranceList(
            params = AppServiceHelper.createRequestBody(
                "userId" to UserServiceHelper.getUserId().toInt(),
                "id" to deviceId!!
            )
        )
    }

    private fun fetchWarranty(): Observable<HttpMallResponse<WarrantyResponse>> {
        // This builds the same body as fetchInsurance, so both calls are keyed by the current user
        // id, converted to Int, and the device id.
        return RetrofitManager.getApiService(SupportService::class.java).getWarrantyInfo(
            params = AppServiceHelper.createRequestBody(
                "userId" to UserServiceHelper.getUserId().toInt(),
                "id" to deviceId!!
            )
        )
    }

    fun loadDeviceDetail() {
        // zip emits only once both requests have emitted. If either fails, the combined stream
        // errors, nothing reaches the listener, and the error is printed under this tag.
        Observable.zip(fetchWarranty(), fetchInsurance(), { warrantyResponse, insuranceResponse ->
            zipWarrantyAndInsurance(warrantyResponse, insuranceResponse)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair -> deliverResult(pair) }.subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("getDeviceDetailData")
            ).addTo(disposables)
    }

    fun disposeAll() {
        // Once disposed, the composite immediately disposes anything added later, so loads started
        // after disposeAll are cancelled at once.
        disposables.dispose()
        disposables.clear()
    }

}
