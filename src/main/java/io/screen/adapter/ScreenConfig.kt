package io.screen.adapter

/** The scale applied to the display density while a screen adapts its size; 0 means none. */
object ScreenConfig {
    private var densityScale = 0f

    @JvmStatic
    fun getDensityScale(): Float = densityScale

    @JvmStatic
    fun setDensityScale(scale: Float) {
        densityScale = scale
    }
}
