package com.ixlalor.store.base.component.device

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.base.component.faqs.OnItemClickListener

/**
 * The new device card: title with its arrow link, the device and its binding state (a link button
 * while unbound, the reason when it cannot be bound), then the device's benefits.
 */
class DeviceView(context: Context) : ComponentCard(context) {
    private var listener: OnItemClickListener? = null

    fun setData(data: DeviceEntity) {
        removeAllViews()
        addText(data.mainTitle, 18f, true)
        addText(data.arrowTitle, 14f) { data.rightTopArrowCallback?.invoke() }
        addImage(data.bgPicUrl, 120f)
        addText(data.deviceName, 16f, true)
        when (data.bindStatus) {
            DeviceEntity.Status.UNBIND.ordinal -> addText(data.linkBtnText, 14f, true) { data.linkDeviceCallback?.invoke() }
            DeviceEntity.Status.CANDOTBIND.ordinal -> {
                addText(data.cannotBindDescText, 12f)
                addText(data.cannotBindBtnText, 14f, true)
            }
            else -> addText(data.deviceExpirationTime, 12f)
        }
        addText(data.benefitsTitle, 16f, true)
        data.benefitsList?.forEachIndexed { index, benefit -> addText(benefit.title) { listener?.onItemClick(index) } }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
