/*
 * Turns a trade-in ServiceModule into a TradeInViewEntity and binds it to a TradeInView built in
 * code. Each bind also hands the module's action uri to WebViewManager for preloading.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.tradein.TradeInView
import com.ixlalor.store.base.component.tradein.TradeInViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.entity.MediaEntity
import com.ixlalor.store.service.data.repo.ServiceModule

internal class TradeInItemProvider : BaseItemProvider<ServiceModule>() {
  override val itemViewType: Int = ServiceModule.ModuleType.TRADE_IN_MODULE.ordinal
  /**
   * Zero because no layout is inflated: onCreateViewHolder builds the TradeInView directly.
   */
  override val layoutId: Int = 0
  private fun toViewEntity(module: ServiceModule?): TradeInViewEntity {
    val urls = ArrayList<String?>()
    // The uri is added even when null, so the list always holds exactly one entry.
    urls.add(module?.action?.uri)
    WebViewManager.preloadUrls(urls)
    // The price is formatted only when oneStepPrice is non-empty, with a null currency passed as
    // empty text. The click lambda reads module.action at tap time and uses the provider's
    // context.
    return TradeInViewEntity(
      module?.mainTitle,
      // The background is either a plain image url or a media entity
      if (module?.backgroundImg is String?) {
        // A null background matches String? first and stays null. A MediaEntity gives its url, and
        // any other type gives an empty string.
        module?.backgroundImg as String?
      } else if (module?.backgroundImg is MediaEntity?) {
        (module?.backgroundImg as MediaEntity?)?.url
      } else {
        ""
      },
      module?.textColor,
      "#d9ffffff",
      module?.imageUrl,
      module?.deviceName,
      module?.newDeviceMedia?.url,
      module?.newDeviceDesc,
      if (module?.oneStepPrice
          ?.isNotEmpty() == true
      ) AppServiceHelper.formatPrice(module?.oneStepPrice, module?.currency.orEmpty()) else "",
      module?.skuBonusText,
      module?.skuBonus,
      "",
      { AppServiceHelper.handleAction(module?.action, context) },
      "",
      module?.eurAmount,
      module?.currency,
      module?.topProductBonus
    )
  }

  override fun convert(helper: BaseViewHolder, item: ServiceModule) {
    (helper.itemView as? TradeInView)?.setData(toViewEntity(item))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return BaseViewHolder(TradeInView(context))
  }
}
