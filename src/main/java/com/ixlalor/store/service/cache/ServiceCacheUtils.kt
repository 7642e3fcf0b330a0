/*
 * Stores the support page's ServiceEntity under a key suffixed by
 * AppServiceHelper.cacheKeySuffix() and tracks the chat link found in it. When that link differs
 * from the cached entity's, it posts an RxBus event. Writes run through doAsync while reads are
 * synchronous, so a read right after a write may still return older data.
 */
package com.ixlalor.store.service.cache

import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.service.data.repo.ServiceEntity

internal object ServiceCacheUtils {

  private const val SERVICE_DATA_KEY = "new_service_module_data_"
  private const val CONTACT_URL_CACHE_KEY = "support_contact_url"
  fun cacheServiceModule(data: ServiceEntity) {
    doAsync {
      val key = "${SERVICE_DATA_KEY}${AppServiceHelper.cacheKeySuffix()}"
      EasyDataStore.putObject(key, data)
    }
  }

  fun getCachedServiceEntity(): ServiceEntity? {
    val key = "$SERVICE_DATA_KEY${AppServiceHelper.cacheKeySuffix()}"
    return EasyDataStore.getObject(key, ServiceEntity::class.java)
  }

  /**
   * The new url is scheduled for storage first, then compared with the url in the cached entity
   * rather than the stored contact url. An empty url is still sent as the event payload.
   */
  fun updateContactUrl(data: ServiceEntity) {
    val url = cacheContactUrl(data)
    if (isContactUrlChanged(data)) {
      RxBus.get().sendEvent("rx_event_update_contact_url", url)
    }
  }

  private fun cacheContactUrl(data: ServiceEntity?): String {
    val url = findChatUrl(data)
    doAsync {
      EasyDataStore.putObject(CONTACT_URL_CACHE_KEY, url)
    }
    return url
  }

  private fun isContactUrlChanged(data: ServiceEntity?): Boolean {
    val newUrl = findChatUrl(data)
    val oldUrl = findChatUrl(getCachedServiceEntity())
    return newUrl != oldUrl
  }

  private fun isChatUrl(url: String?): Boolean {
    return url?.startsWith("https://chat-in.example/chat") == true
  }

  /**
   * Only the first NEW_CUSTOMER_SERVICE_MODULE is searched. With events [plain, chat],
   * indexOfFirst returns 1 and that event's uri is returned; a null event list gives -1 and an
   * empty string.
   */
  private fun findChatUrl(data: ServiceEntity?): String {
    val layoutModules = data?.serviceLayout?.modules ?: return ""
    for (module in layoutModules) {
      if (module.moduleId == "NEW_CUSTOMER_SERVICE_MODULE") {
        val index = module.customerServiceCommonEvents?.indexOfFirst { entity ->
          isChatUrl(entity?.action?.uri)
        } ?: -1
        return if (index < 0)
          ""
        else
          module.customerServiceCommonEvents?.getOrNull(index)?.action?.uri.orEmpty()
      }
    }
    return ""
  }
}
