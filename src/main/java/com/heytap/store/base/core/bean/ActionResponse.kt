package com.heytap.store.base.core.bean

import android.content.Context
import android.os.Parcelable
import com.ixlalor.servicehelper.AppServiceHelper
import kotlinx.parcelize.Parcelize

/**
 * What a tap on a configured item does: open [uri] (a web page or an in-app link), with the texts
 * and colours to show for it.
 */
@Parcelize
data class ActionResponse(
    var fontColor: String? = null,
    var type: String? = null,
    var uri: String? = null,
    var uriDesc: String? = null,
    var params: String? = null,
    var img: String? = null,
    var text: String? = null,
    var summeryText: String? = null,
    var eventKey: String? = null,
    var checkLogin: Boolean? = null,
    var backgroundColor: String? = null,
    var actionLogType: String? = null,
    var trackEventId: String? = null,
    var showText: String? = null,
    var traceId: String? = null,
    var reportExpose: Boolean = false,
    var functionCode: String? = null,
    var logKey: String? = null,
    var logPosition: String? = null,
    var contentId: String? = null
) : Parcelable {

    companion object {
        fun createActionCallback(action: ActionResponse, context: Context): () -> Unit =
            { AppServiceHelper.handleAction(action, context) }
    }
}
