/*
 * GSY video player for feed items that uses the view_feeds_video layout. Tapping the surface
 * resumes playback, a separate button pauses it, and the control views are never hidden by a
 * timer. The expansion button records this player in SwitchUtil and as the manager's last listener
 * before running expansionCallback. cloneVideoPlayer and attachPlayer copy the player's setup and
 * hook a player back up to the shared manager.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.utils.SwitchUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class FeedsVideoPlayer : StandardGSYVideoPlayer {

    private lateinit var surfaceContainer: RelativeLayout
    private lateinit var thumbImageView: ImageView
    private lateinit var pauseButton: ImageView
    /**
     * Set in initViews during init; setExpansionVisible needs init to have run first, or this
     * lateinit access throws.
     */
    private lateinit var expansionIv: ImageView

    /**
     * 点击全屏时回调
     */
    var expansionCallback: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun init(context: Context?) {
        super.init(context)
        initViews()
    }

    private fun initViews() {
        surfaceContainer = findViewById(R.id.surface_container)
        thumbImageView = findViewById(R.id.thumbImage)
        pauseButton = findViewById(R.id.iv_pause)

        // A static GSYVideoType setting, so it applies to every GSY player and not just this one.
        GSYVideoType.setShowType(-4)
        surfaceContainer.setOnClickListener {
            onVideoResume()
        }
        pauseButton.setOnClickListener {
            onVideoPause()
        }

        expansionIv = findViewById(R.id.iv_expansion)
        expansionIv.setOnClickListener {
            // Both registrations happen before the callback runs, so the callback sees this player
            // already recorded.
            SwitchUtil.setPlayer(this)
            gsyVideoManager.setLastListener(this)
            expansionCallback?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_feeds_video
    }

    // Control views are never hidden by a timer.
    override fun startDismissControlViewTimer() {
    }

    fun loadThumbImage(url: String?) {
        // A null URL leaves the current thumbnail as it is.
        url ?: return
        ImageLoader.load(url).into(thumbImageView, null)
    }

    fun cloneVideoPlayer(): FeedsVideoPlayer {
        // The copy is built with this player's context, and cloneParams copies this player's
        // parameters into it.
        return FeedsVideoPlayer(context).apply {
            this@FeedsVideoPlayer.cloneParams(this@FeedsVideoPlayer, this)
        }
    }

    /**
     * Adds the texture view, makes this player the manager's listener and only then syncs the UI
     * with checkoutState.
     */
    fun attachPlayer() {
        addTextureView()
        gsyVideoManager.setListener(this)
        checkoutState()
    }

    fun setExpansionVisible(visible: Boolean) {
        expansionIv.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setSwitchCache(cache: Boolean) {
        mCache = cache
    }
    /**
     * Sets both the current and the original URL to the same value.
     */
    fun setSwitchUrl(url: String) {
        mUrl = url
        mOriginUrl = url
    }

    /**
     * Replaces the base behaviour without calling super: while playing, only the pause button
     * shows; in every other state, only the start button shows.
     */
    override fun updateStartImage() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startButton.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
        } else {
            startButton.visibility = View.VISIBLE
            pauseButton.visibility = View.GONE
        }
    }
}
