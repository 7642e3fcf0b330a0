/*
 * Shows a WarrantyResponse through the item_device_warranty_info layout, which reads it as its
 * data variable.
 */
package com.ixlalor.store.service.adapter.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.WarrantyResponse
import com.ixlalor.store.service.databinding.ItemDeviceWarrantyInfoBinding

/** The device detail's header: the limited warranty with its end date and status. */
class WarrantyInfoView(context: Context) : FrameLayout(context) {
    /**
     * With attachToRoot set to true, the inflated layout goes inside this FrameLayout when the
     * view is constructed.
     */
    private val binding: ItemDeviceWarrantyInfoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.item_device_warranty_info, this, true
    )

    fun setData(data: WarrantyResponse?) {
        binding.data = data
        // Binds at once rather than on the next frame, so the header is measured with the new
        // text.
        binding.executePendingBindings()
    }
}
