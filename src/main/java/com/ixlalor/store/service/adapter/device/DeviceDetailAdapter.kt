/*
 * Shows one data-bound insurance row per InsuranceResponse, and tapping anywhere on a row passes
 * that item's buyAction to AppServiceHelper.handleAction with the adapter's context.
 */
package com.ixlalor.store.service.adapter.device

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.databinding.ItemDeviceInsuranceInfoBinding

class DeviceDetailAdapter : BaseQuickAdapter<InsuranceResponse, BaseDataBindingHolder<ItemDeviceInsuranceInfoBinding>>(R.layout.item_device_insurance_info) {

    /**
     * 处理保险条目的点击跳转
     */
    private fun openInsurance(
        response: InsuranceResponse
    ) {
        AppServiceHelper.handleAction(response.buyAction, context)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceInsuranceInfoBinding>,
        item: InsuranceResponse
    ) {
        holder.dataBinding?.let {
            it.item = item
            // Applies the new item immediately, so a recycled row never shows the previous item's
            // values.
            it.executePendingBindings()
        }
        // Reset on each bind so that a recycled row opens the insurance it now shows.
        holder.itemView.setOnClickListener { openInsurance(item) }
    }

}
