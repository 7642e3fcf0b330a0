/*
 * Each request builds a JSON body with AppServiceHelper.createRequestBody, runs on the io
 * scheduler and passes RxFilter.commonProcessor; requests that return data also pass
 * RxHelper.dataProcessor. getNoticeGuideConfig and finishTask hand their Observable to the caller
 * to subscribe. reportClickId and refreshUserInfo subscribe themselves and print errors.
 * refreshUserInfo writes userInfo with postValue, so it can run on any thread.
 */
package com.ixlalor.mall.viewmodel

import androidx.lifecycle.MutableLiveData
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.RxHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.mall.network.MainService
import com.ixlalor.mall.network.response.NoticeGuideConfigResponse
import com.ixlalor.mall.network.response.TaskFinishResponse
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** The main screen's data: the notice guide, coin tasks, install attribution and the user. */
class MainViewModel : BaseViewModel() {

    /**
     * The value is the integer sent as taskType. finishTask takes a plain Int, so callers pass the
     * value.
     */
    enum class TaskType(val value: Int) {
        SCAN_DISCOVER(1),
        THUMB_UP_DISCOVER(2),
        SHARE_PRODUCT(3)
    }

    /** The signed-in member, null when signed out. */
    val userInfo = MutableLiveData<AccountMemberResponse?>()

    /**
     * A getter, so the service is fetched from RetrofitManager on every access rather than stored.
     */
    private val service: MainService
        get() = RetrofitManager.getApiService(MainService::class.java)

    fun getNoticeGuideConfig(): Observable<NoticeGuideConfigResponse> =
        service.getNoticeGuideConfig(AppServiceHelper.createRequestBody("region" to AppServiceHelper.getRegion()))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())

    fun reportClickId(clickId: String) {
        service.reportClickId(AppServiceHelper.createRequestBody("clickId" to clickId))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .subscribe({}, RxAction.errorPrint("reportClickId"))
    }

    /**
     * The userId is read when this is called, so the task is credited to whoever is signed in at
     * that moment.
     */
    fun finishTask(type: Int, productId: String, riskLevel: String, token: String): Observable<TaskFinishResponse> =
        service.finishTask(
            AppServiceHelper.createRequestBody(
                "taskType" to type, "productId" to productId, "riskLevel" to riskLevel,
                "token" to token, "userId" to UserServiceHelper.getUserId()
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())

    fun refreshUserInfo() {
        // When signed out, this posts null without any request. If the request fails, userInfo
        // keeps its previous member.
        if (!UserServiceHelper.isLoggedIn()) {
            userInfo.postValue(null)
            return
        }
        service.getMemberInfo(AppServiceHelper.createRequestBody("userId" to UserServiceHelper.getUserId()))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())
            .subscribe({ userInfo.postValue(it) }, RxAction.errorPrint("refreshUserInfo"))
    }
}
