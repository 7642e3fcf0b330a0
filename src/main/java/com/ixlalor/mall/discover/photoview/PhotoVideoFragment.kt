/*
 * Plays one video in a player sized to the media's aspect ratio, and closes the host activity when
 * the background or close button is tapped. newInstance stores the video URL, cover URL and size
 * in the arguments. showFragmentContentView reads them into fields and then calls setupPlayer,
 * which depends on those fields. Playback follows the fragment lifecycle: onPause pauses the
 * current player and onResume resumes it, while onDestroy restores the manager's previous listener
 * and releases all videos.
 */
package com.ixlalor.mall.discover.photoview

import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.ixlalor.mall.discover.databinding.ActivityPhotoVideoBinding
import com.ixlalor.store.base.component.feed.FeedsVideoPlayer
import com.ixlalor.store.base.component.utils.SwitchUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class PhotoVideoFragment : StoreBaseFragment<EmptyBaseVModel, ActivityPhotoVideoBinding>() {
    private var mediaUrl: String = ""
    private var coverUrl: String = ""
    private var mediaWidth = 0
    private var mediaHeight = 0

    override val needLoadingView = false

    companion object {
        fun newInstance(
            mediaUrl: String,
            coverUrl: String,
            mediaWidth: Int,
            mediaHeight: Int
        ): PhotoVideoFragment {
            val fragment = PhotoVideoFragment()
            val args = Bundle()
            args.putString("media_url", mediaUrl)
            args.putString("cover_url", coverUrl)
            args.putInt("media_width", mediaWidth)
            args.putInt("media_height", mediaHeight)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return com.ixlalor.mall.R.layout.activity_photo_video
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    private fun getVideoPlayer(): FeedsVideoPlayer? = binding?.videoPlayer

    /**
     * Width and height go in as a ConstraintLayout ratio string, so 1920 and 1080 give
     * "1920:1080". This means the player's layout params must be ConstraintLayout params.
     */
    private fun updateAspectRatio() {
        getVideoPlayer()?.run {
            with(layoutParams as ConstraintLayout.LayoutParams) {
                dimensionRatio = "$mediaWidth:$mediaHeight"
            }
        }
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // These are read before setupPlayer, which uses every one of these fields.
        mediaUrl = arguments?.get("media_url") as String
        coverUrl = arguments?.get("cover_url") as String
        mediaWidth = arguments?.get("media_width") as Int
        mediaHeight = arguments?.get("media_height") as Int

        setupPlayer()

        binding?.videoRoot?.setOnClickListener {
            closeActivity()
        }

        binding?.closeButton?.setOnClickListener {
            closeActivity()
        }
    }

    private fun setupPlayer() {
        getVideoPlayer()?.let {
            // The same mediaUrl serves as the switch URL and, below, as the setUp URL, with
            // caching enabled in both places.
            it.setSwitchUrl(mediaUrl)
            it.setSwitchCache(true)
            updateAspectRatio()
            it.loadThumbImage(coverUrl)
            // setUp receives the media URL with caching on and an empty title.
            it.setUp(mediaUrl, true, "")
            // The show type is a static GSYVideoType setting, so it applies to other players as
            // well as this one.
            GSYVideoType.setShowType(-4)
            it.setExpansionVisible(false)
            // Attaching comes last, after the URL, ratio, cover and display type are configured.
            it.attachPlayer()
        }
    }

    /**
     * Public here, but it uses the same Lollipop split as PhotoImageFragment.closeActivity.
     */
    fun closeActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (context as PhotoViewActivity).finishAfterTransition()
        } else {
            (context as PhotoViewActivity).finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Before release, the manager's listener is set back to its last listener and the last one
        // is cleared, so callbacks return to whatever listened before this player.
        getVideoPlayer()?.run {
            currentPlayer.gsyVideoManager.run {
                setListener(lastListener())
                setLastListener(null)
            }
        }
        // releaseAllVideos acts on the whole GSYVideoManager, not only this fragment's player; the
        // SwitchUtil listener is cleared afterwards.
        GSYVideoManager.releaseAllVideos()
        SwitchUtil.clearListener()
    }

    override fun onPause() {
        // The player is paused before super.onPause runs, and in onResume it is resumed before
        // super.onResume.
        getVideoPlayer()?.currentPlayer?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        getVideoPlayer()?.currentPlayer?.onVideoResume(true)
        super.onResume()
    }

}
