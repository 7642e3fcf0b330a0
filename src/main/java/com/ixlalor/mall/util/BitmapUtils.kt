package com.ixlalor.mall.util

import android.graphics.Bitmap
import android.graphics.Color

object BitmapUtils {
    /** Whether the picture is dark: the mean luminance of a 16 x 16 grid of its pixels is below half. */
    fun isDark(bitmap: Bitmap?): Boolean {
        if (bitmap == null || bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0) return false
        val pixels = if (bitmap.config == Bitmap.Config.HARDWARE) bitmap.copy(Bitmap.Config.ARGB_8888, false) else bitmap
        var sum = 0.0
        var count = 0
        for (x in 0 until pixels.width step maxOf(1, pixels.width / 16)) {
            for (y in 0 until pixels.height step maxOf(1, pixels.height / 16)) {
                val color = pixels.getPixel(x, y)
                sum += 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
                count++
            }
        }
        return sum / count < 128
    }
}
