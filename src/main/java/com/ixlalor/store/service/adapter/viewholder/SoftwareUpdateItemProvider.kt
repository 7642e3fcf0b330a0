/*
 * Draws the software-update row without a layout file. Each holder wraps a new ComponentCard, and
 * convert refills it for each ServiceModule with four text lines. The last line is clickable and
 * passes the action to AppServiceHelper, and its uri goes to WebViewManager before any tap.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

/** Row provider for SOFTWARE_UPGRADE_MODULE: the update's title, description and date; a tap runs its action. */
class SoftwareUpdateItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * Rows whose view type equals this ordinal are drawn here; reordering ModuleType changes the
     * number.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.SOFTWARE_UPGRADE_MODULE.ordinal

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ComponentCard(context))

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? ComponentCard)?.apply {
            // A recycled card keeps the previous row's texts, so they are cleared first.
            removeAllViews()
            addText(item.mainTitle, 18f, true)
            addText(item.desc)
            addText(DateUtil.formatDate(item.publishTime), 12f)
            addText(item.action?.text, 14f, true) { AppServiceHelper.handleAction(item.action, context) }
            WebViewManager.preloadUrls(listOf(item.action?.uri))
        }
    }
}
