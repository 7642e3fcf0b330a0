package com.ixlalor.store.service.listener

import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.data.repo.WarrantyResponse

/** The device detail data that ActivityDeviceDetailViewModel zips from its two requests. */
interface IWarrantyInsuranceResp {
    fun onResp(warrantyResp: WarrantyResponse?, insuranceResp: List<InsuranceResponse>?)
}
