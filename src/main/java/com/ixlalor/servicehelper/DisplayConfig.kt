package com.ixlalor.servicehelper

/** How the screen is shown now: its width in dp and whether the dark theme is on. */
data class DisplayConfig(
    val screenWidthDp: Int,
    val isDarkMode: Boolean
)
