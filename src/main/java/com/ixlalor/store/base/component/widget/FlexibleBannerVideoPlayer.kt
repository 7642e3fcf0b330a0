/*
 * Banner video player built on its own layout that reports the player's state to an optional
 * callback each time the start image is updated. The superclass calls init during construction,
 * which is when thumbImage is looked up in that layout.
 */
package com.ixlalor.store.base.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixlalor.store.base.component.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class FlexibleBannerVideoPlayer : StandardGSYVideoPlayer {

    private lateinit var thumbImage: ImageView
    private var videoStatusCallback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)
        thumbImage = findViewById(R.id.thumbImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_banner_video
    }

    fun setVideoStatusCallback(callback: (Int) -> Unit) {
        videoStatusCallback = callback
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // The callback runs after the base update, with the current state.
        videoStatusCallback?.invoke(mCurrentState)
    }
}
