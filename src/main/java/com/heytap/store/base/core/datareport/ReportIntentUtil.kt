package com.heytap.store.base.core.datareport

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

object ReportIntentUtil {
    /**
     * Marks the page a push notification lands on: the push extras of the intent go into the
     * fragment's arguments. Returns the fragment.
     */
    @JvmStatic
    fun reportPushMsgLandingPageFragment(intent: Intent?, fragment: Fragment, isFromNotification: Boolean): Fragment {
        val extras = intent?.extras
        if (isFromNotification && extras != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(extras) }
        }
        return fragment
    }
}
