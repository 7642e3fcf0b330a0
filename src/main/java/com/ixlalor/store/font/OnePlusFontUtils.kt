/*
 * Turns an OnePlusFont entry into a Typeface from its family name and style.
 */
package com.ixlalor.store.font

import android.graphics.Typeface

object OnePlusFontUtils {
    @JvmStatic
    fun getFont(font: OnePlusFont): Typeface = Typeface.create(font.family, font.style)
}
