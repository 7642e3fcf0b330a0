/*
 * Picks paddings and sizes for three screen cases decided by SplitUtils: phone, pad in a real
 * split window, and full-screen pad. Each value is recomputed on every call, so results follow the
 * current window state. getContentWidth feeds applyPadPadding, adjustLayout and RedCoinsView's
 * image height.
 */
package com.ixlalor.store.base.component.utils

import android.view.View
import android.view.ViewGroup
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBinding

object PadScreenAdaptationUtil {
    /**
     * 24 dp only on a full-screen pad; a split-window pad and a phone both get 16 dp.
     */
    val padHorizontalPadding: Int
        get() {
            if (SplitUtils.isPad()) {
                return if (SplitUtils.isRealSplitWindow()) {
                    SizeUtils.dp2px(16f)
                } else {
                    SizeUtils.dp2px(24f)
                }
            } else {
                return SizeUtils.dp2px(16f) //phone screen
            }
        }
    val phoneHorizontalPadding: Int
        get() {
            return SizeUtils.dp2px(16f) //phone screen
        }

    /**
     * Horizontal padding matches padHorizontalPadding; top and bottom are always 16 dp.
     */
    fun applySymmetricPadding(view: View) {
        val padding = if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSplitWindow()) {
                SizeUtils.dp2px(16f)
            } else {
                SizeUtils.dp2px(24f)
            }
        } else {
            SizeUtils.dp2px(16f) //phone screen
        }
        view.setPadding(
            padding, SizeUtils.dp2px(16f),
            padding, SizeUtils.dp2px(16f)
        )
    }

    /**
     * Same horizontal choice as applySymmetricPadding, with 13 dp top and bottom.
     */
    fun applyDefaultPadding(view: View) {
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSplitWindow()) {
                view.setPadding(
                    SizeUtils.dp2px(16f), SizeUtils.dp2px(13f),
                    SizeUtils.dp2px(16f), SizeUtils.dp2px(13f)
                )
            } else {
                view.setPadding(
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(13f),
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(13f)
                )
            }
        } else {
            view.setPadding(
                SizeUtils.dp2px(16f), SizeUtils.dp2px(13f),
                SizeUtils.dp2px(16f), SizeUtils.dp2px(13f)
            )
        }
    }

    /**
     * On a phone the padding is left untouched; on a pad, left and right padding become 0.
     */
    fun applyVerticalPadding(view: View) {
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSplitWindow()) {
                view.setPadding(0, SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(24f))
            } else {
                view.setPadding(0, SizeUtils.dp2px(32f), 0, SizeUtils.dp2px(32f))
            }
        }
    }

    /**
     * Only the right edge is padded, by a quarter of the content width minus twice 16 dp: for 1904
     * px with 16 dp = 32 px, 476 - 64 = 412 px. A split-window pad clears all padding; a phone is
     * left as is.
     */
    fun applyPadPadding(view: View) {
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSplitWindow()) {
                view.setPadding(0, 0, 0, 0)
            } else {
                val contentWidth = getContentWidth()
                view.setPadding(0, 0, contentWidth / 4 - SizeUtils.dp2px(16f) * 2, 0)
            }
        }
    }

    /**
     * Top and bottom padding become 0 whenever padding is applied; on a phone nothing changes
     * unless applyOnPhone is true.
     */
    fun applyHorizontalPadding(view: View, applyOnPhone: Boolean = false) {
        if (SplitUtils.isPad()) {
            val padding = padHorizontalPadding
            view.setPadding(padding, 0, padding, 0)
        } else if (applyOnPhone) {
            val padding = phoneHorizontalPadding
            view.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * A 2000 px screen with 48 px padding gives 1904 px; on a phone the 16 dp value is used.
     */
    fun getContentWidth(): Int {
        return DeviceUtils.getScreenWidth() - padHorizontalPadding * 2
    }

    /**
     * Does nothing on a phone. On a pad, ratio is the image height in thousandths of the content
     * width, and offset is subtracted from it for the footer. The footer's layout params must be
     * MarginLayoutParams or the cast fails.
     */
    fun adjustLayout(dataBinding: ItemRedCoinsViewBinding) {
        if (SplitUtils.isPad()) {
            val contentWidth = getContentWidth()
            val ratio: Int
            val offset: Int
            if (SplitUtils.isRealSplitWindow()) {
                // pad 缩屏
                ratio = 285
                dataBinding.container.setPadding(
                    SizeUtils.dp2px(32f), 0,
                    SizeUtils.dp2px(32f), 0
                )
                dataBinding.footer?.layoutParams?.let {
                    (it as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            SizeUtils.dp2px(16f),
                            SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), 0
                        )
                    }
                }
                offset = SizeUtils.dp2px(16f)
            } else {
                // pad 全屏
                ratio = 218
                dataBinding.container.setPadding(
                    SizeUtils.dp2px(40f), 0,
                    SizeUtils.dp2px(40f), 0
                )
                dataBinding.footer?.layoutParams?.let {
                    (it as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            SizeUtils.dp2px(24f),
                            SizeUtils.dp2px(16f), SizeUtils.dp2px(24f), 0
                        )
                    }
                }
                offset = SizeUtils.dp2px(20f)
            }

            dataBinding.image.layoutParams?.apply {
                // Integer math runs left to right: for content width 1000 and ratio 218, height is
                // 218 and width is 218000*480/296/1000 = 353, keeping a 480:296 shape.
                height = contentWidth * ratio / 1000
                width = contentWidth * ratio * 480 / 296 / 1000
            }

            dataBinding.footer?.layoutParams?.apply {
                // With those numbers and a 20 dp offset of 40 px, the footer is 178 px tall.
                height = contentWidth * ratio / 1000 - offset
            }

        }
    }
}
