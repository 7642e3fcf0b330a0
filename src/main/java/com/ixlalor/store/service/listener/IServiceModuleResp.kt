package com.ixlalor.store.service.listener

import com.ixlalor.store.service.data.repo.ServiceEntity

/** What ServiceViewModel hands the Service tab: the layout with the member info, then the end of each request. */
interface IServiceModuleResp {
    fun onLayoutData(data: ServiceEntity)

    fun onFinally()
}
