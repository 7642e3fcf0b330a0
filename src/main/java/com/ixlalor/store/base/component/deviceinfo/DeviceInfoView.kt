/*
 * Rebuilds the card on each bindData, sizing the image by screen width and giving each entry's
 * rows that entry's own tap.
 */
package com.ixlalor.store.base.component.deviceinfo

import android.content.Context
import com.ixlalor.servicehelper.DisplayConfig
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/** The device info card: the device image, then each entry's title and description. */
class DeviceInfoView(context: Context) : ComponentCard(context) {
    fun bindData(data: DeviceInfoViewEntity, displayConfig: DisplayConfig) {
        removeAllViews()
        // Wide screens get a taller image: 720 dp wide gives 160 dp, 411 dp gives 120 dp.
        addImage(data.imageUrl, if (displayConfig.screenWidthDp >= 600) 160f else 120f)
        data.entries.forEach { entry ->
            addText(entry.title, 16f, true) { entry.onClick() }
            if (!entry.desc.isNullOrEmpty()) addText(entry.desc, 12f) { entry.onClick() }
        }
    }
}
