/*
 * Shows a centred dialog asking the user to allow notifications, with its tip and button text
 * taken from AppServiceHelper's local string response. Showing, closing and allowing each send a
 * "Notification_pop" analytics event, told apart by button_name. The allow action runs the
 * listener given to setOnAllowListener before the dialog is dismissed.
 */
package com.ixlalor.store.message.dialog

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.R
import com.ixlalor.store.message.databinding.DialogNotificationPermissionLayoutBinding
import io.core.ui.dialog.StoreBaseDialog

class NotificationPermissionDialog(context: Context) : StoreBaseDialog<DialogNotificationPermissionLayoutBinding>(
    context,
    com.ixlalor.mall.R.style.Dialog_Bottom_Center
) {
    private var onAllowListener: (() -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dialog_notification_permission_layout
    /**
     * The size is a share of the whole display and truncated by toInt, e.g. 1080 px wide gives 885
     * (from 885.6).
     */
    override fun getWindowWidth(): Int = (Resources.getSystem().displayMetrics.widthPixels * 0.82).toInt()
    override fun getWindowHeight(): Int = (Resources.getSystem().displayMetrics.heightPixels * 0.43).toInt()


    override fun initView() {
        // The window is centred whatever placement the dialog style gives.
        window?.attributes?.gravity = Gravity.CENTER
        // If no local string response is available, the text is set to null and the view shows
        // nothing.
        binding.tipText.text = AppServiceHelper.getLocalStringResponse()?.openNotificationTip
        binding.allowButton.text = AppServiceHelper.getLocalStringResponse()?.btnOpen
        binding.closeView.setOnClickListener {
            onCloseClick()
        }
        binding.allowButton.setOnClickListener {
            onAllowClick()
        }
    }

    private fun onCloseClick() {
        dismiss()
        trackEvent("notification_pop_close")
    }

    private fun onAllowClick() {
        // The listener runs before dismiss; with no listener set, allow only dismisses and tracks.
        onAllowListener?.invoke()
        dismiss()
        trackEvent("notification_pop_allow")
    }

    private fun trackEvent(buttonName: String?) {
        AnalyticsHelper.onEvent(
            "Notification_pop",
            mapOf(
                "current_screen" to "Account",
                "button_name" to (buttonName ?: "")
            )
        )
    }

    fun setOnAllowListener(listener: (() -> Unit)?) {
        onAllowListener = listener
    }

    override fun show() {
        super.show()
        // The view event is sent only after super.show() has returned.
        trackEvent("notification_pop_view")
    }
}
