package com.ixlalor.store.font

import android.graphics.Typeface

/** The app's text styles: a font family and a style. */
enum class OnePlusFont(val family: String, val style: Int) {
    SANS_DISPLAY_REGULAR_NORMAL("sans-serif", Typeface.NORMAL),
    SANS_TEXT_REGULAR_NORMAL("sans-serif", Typeface.NORMAL),
    SANS_TEXT_MEDIUM_500("sans-serif-medium", Typeface.NORMAL),
    SANS_TEXT_LIGHT_300("sans-serif-light", Typeface.NORMAL)
}
