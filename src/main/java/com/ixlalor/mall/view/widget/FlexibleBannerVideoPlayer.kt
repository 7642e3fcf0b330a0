/*
 * Banner video player that uses the view_banner_video layout and reports its state to an optional
 * callback. Every updateStartImage call passes the current state after the base class has updated
 * the button. When mNotReleaseWhenComplete is set, completion only sends
 * CURRENT_STATE_AUTO_COMPLETE to the callback and skips the base completion handling. Before
 * playback the wifi prompt is shown only when a network is available.
 */
package com.ixlalor.mall.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixlalor.mall.R
import com.ixlalor.mall.view.GeneralLeftRightConfirmDialog
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class FlexibleBannerVideoPlayer : StandardGSYVideoPlayer {

    private lateinit var thumbImageView: ImageView

    /**
     * Stays null until setVideoStatusCallback is called, so state reports are dropped until then.
     */
    private var videoStatusCallback: ((Int) -> Unit)? = null

    /**
     * 播放完成时不自动释放
     */
    var mNotReleaseWhenComplete = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    fun setVideoStatusCallback(callback: (Int) -> Unit) {
        videoStatusCallback = callback
    }

    override fun init(context: Context?) {
        super.init(context)
        thumbImageView = findViewById(R.id.thumbImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_banner_video
    }

    override fun onAutoCompletion() {
        // The base onAutoCompletion is not called at all in this branch, so the player's own
        // completion handling does not run.
        if (mNotReleaseWhenComplete) {
            videoStatusCallback?.invoke(CURRENT_STATE_AUTO_COMPLETE)
        } else {
            super.onAutoCompletion()
        }
    }

    override fun showWifiDialog() {
        // With no network there is nothing to warn about, so playback starts at once without a
        // dialog.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic()
            return
        }
        // Playback starts only from the dialog's confirm action; otherwise nothing starts.
        GeneralLeftRightConfirmDialog.showWifiDialog(context) {
            startPlayLogic()
        }
    }

    override fun updateStartImage() {
        super.updateStartImage()
        videoStatusCallback?.invoke(mCurrentState)
    }
}
