/*
 * Checks with the server whether a newer app version exists and, if one does, shows an update
 * dialog on the current activity. checkVersion runs fetchVersion's request on an I/O thread and
 * builds the dialog on the main thread. A forced update hides the "later" button and cannot be
 * cancelled, and the update button opens the URL from the response.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.RxHelper
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.network.MainService
import com.ixlalor.mall.network.response.AppVersionResponse
import com.ixlalor.mall.sdk.R
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Asks the server for the newest version; a newer one is offered in a dialog (no "later" when forced). */
class AppVersionHelper private constructor() {

    /**
     * Request errors are handed to RxAction.errorPrint with the tag "checkVersion" instead of
     * reaching the caller. A response without hasNewVersion shows nothing.
     */
    fun checkVersion() {
        fetchVersion().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.hasNewVersion) showUpdateDialog(it) }, RxAction.errorPrint("checkVersion"))
    }

    private fun showUpdateDialog(version: AppVersionResponse) {
        // With no current activity the dialog is skipped silently, not retried.
        val activity = ActivityHelper.currentActivity() ?: return
        // A null title falls back to versionName. For a forced update, setCancelable(false) blocks
        // closing the dialog by back press or by touching outside it.
        val builder = AlertDialog.Builder(activity)
            .setTitle(version.title ?: version.versionName)
            .setMessage(version.description)
            .setCancelable(!version.forceUpdate)
            .setPositiveButton(R.string.str_app_update) { _, _ -> openUpdatePage(activity, version.updateUrl) }
        if (!version.forceUpdate) {
            builder.setNegativeButton(R.string.str_app_update_later, null)
        }
        builder.show()
    }

    companion object {
        /**
         * Created eagerly with the companion, so every getInstance call returns this one object.
         */
        private val instance = AppVersionHelper()

        @JvmStatic
        fun getInstance(): AppVersionHelper = instance

        /** The newest version, compared by the server with this build's version code. */
        fun fetchVersion(): Observable<AppVersionResponse> =
            RetrofitManager.getApiService(MainService::class.java)
                .getAppVersion(AppServiceHelper.createRequestBody("versionCode" to AppEnvironment.getVersionCode()))
                .subscribeOn(Schedulers.io())
                .compose(RxFilter.commonProcessor())
                .compose(RxHelper.dataProcessor())

        fun openUpdatePage(activity: Activity, url: String?) {
            // A null, empty or whitespace-only URL makes the update button do nothing.
            if (url.isNullOrBlank()) return
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
