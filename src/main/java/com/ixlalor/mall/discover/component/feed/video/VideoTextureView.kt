/*
 * A TextureView that shows video from a player obtained through IMediaPlayerHelper and decides
 * when playback starts from a few flags. bindListeners attaches the view and registers the
 * callbacks. It has to run before a source is loaded, because only the registered prepared
 * callback sets the prepared flag. setVideoPath resets the player, seeks to the saved position and
 * prepares asynchronously. When preparation finishes, playback starts only if allowPlay is true;
 * otherwise resumePlayback starts it later. When the player reports a size change, the view is
 * resized to fit its parent at the video's aspect ratio.
 */
package com.ixlalor.mall.discover.component.feed.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout

import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.helper.IMediaPlayerHelper
import com.oplus.tblplayer.IMediaPlayer

class VideoTextureView(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int
) : TextureView(context, attr, defStyle) {

    /**
     * Obtained once at construction and may be null, so every use goes through a safe call.
     */
    private var mediaPlayer: IMediaPlayer? =
        IMediaPlayerHelper.getMediaPlayer(context)
    /**
     * Handed to the player's seekTo each time setVideoPath loads a source; pausePlayback and
     * seekTo update it.
     */
    private var savedPosition: Long = 0L

    /**
     * Read from the player the first time resizeToVideo finds it zero, then reused on later
     * resizes.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Set by the prepared callback and cleared by setVideoPath, resetPlayer and resetFlags; pause,
     * resume and seek act on the player only while it is true.
     */
    private var prepared: Boolean = false
    private var paused: Boolean = false
    private var playing: Boolean = false

    /**
     * Gates whether a prepared player starts, and whether a size change resizes the view.
     */
    private var allowPlay = false

    private var playerListener: VideoPlayerListener? = null

    private val preparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener {
        LogUtils.debug("video is prepared")

        // Repeated prepared callbacks for the same source are ignored until setVideoPath clears
        // the flag again.
        if (prepared) return@OnPreparedListener

        prepared = true

        // If play is not allowed yet, the player stays prepared but idle, and resumePlayback
        // starts it once allowed.
        if (allowPlay) {
            startPlayback()
        }
    }

    // Forwards player events to the registered listener
    private val playEventListener = object : IMediaPlayer.OnPlayerEventListener {
        override fun onPlayerStateChanged(player: IMediaPlayer?, playbackState: Int) {
            playerListener?.onPlayEvent(playbackState)
        }

        override fun onIsPlayingChanged(player: IMediaPlayer?, isPlaying: Boolean) {
            playerListener?.onIsPlayingChanged(isPlaying)
        }
    }

    private fun attachToPlayer() {
        mediaPlayer?.setVideoTextureView(this)
    }

    /**
     * The playing flag is set as soon as start is requested, not from player events, so
     * getIsPlaying reports this view's own bookkeeping.
     */
    private fun startPlayback() {
        mediaPlayer?.start()
        playing = true
    }

    fun bindListeners() {
        attachToPlayer()
        // Resizing happens only while play is allowed; the reported dimensions are ignored and
        // resizeToVideo reads the size from the player itself.
        mediaPlayer?.setOnVideoSizeChangedListener { _, _, _, _, _ ->
            if (allowPlay) {
                resizeToVideo()
            }
        }
        mediaPlayer?.setOnPreparedListener(preparedListener)
        mediaPlayer?.setOnPlayerEventListener(playEventListener)
        // Errors go to the video error report, with the extra code, and with the data source
        // joined to the message.
        mediaPlayer?.setOnErrorListener { _, _, extra, message ->
            ReportPageHelper.reportVideoError(
                extra.toString(),
                mediaPlayer?.dataSource.toString() + " " + message,
                "tbl"
            )
            true
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    fun getIsPlaying(): Boolean = playing

    /**
     * Returns 0 when there is no player and -1 when the player throws, so callers can tell a
     * failure apart from the start of the video.
     */
    fun getCurPosition(): Long {
        try {
            return mediaPlayer?.currentPosition ?: 0
        } catch (ex: Exception) {
            ex.printStackTrace()
            return -1L
        }
    }

    fun getDuration(): Long {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * Fits the video inside the parent, keeping its aspect ratio, and centres it. For example,
     * with a 1080x1920 parent and a 1920x1080 video, the frame ratio of 0.5625 is below the video
     * ratio of about 1.78, so the width stays 1080 and the height becomes 1080 / 1.78, which is
     * 607. In a parent wider than the video, the height is kept and the width shrinks instead, and
     * equal ratios leave the parent size as it is.
     */
    private fun resizeToVideo() {
        if (mediaPlayer == null) return

        try {

            if (videoWidth == 0) {
                videoWidth = mediaPlayer!!.videoWidth
            }
            if (videoHeight == 0) {
                videoHeight = mediaPlayer!!.videoHeight
            }

            // A wrong parent or layout params type throws here. The catch leaves the layout
            // unchanged, and so does a parent not laid out yet (zero height).
            val parent = parent as ViewGroup
            var reservedWidth = parent.width
            var reservedHeight = parent.height
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            if (reservedHeight == 0) return

            val videoRatio = videoWidth.toFloat() / videoHeight
            val frameRatio = reservedWidth.toFloat() / reservedHeight

            if (frameRatio > videoRatio) {
                reservedWidth = (reservedHeight * videoRatio).toInt()
            } else if (frameRatio < videoRatio) {
                reservedHeight = (reservedWidth / videoRatio).toInt()
            }

            layoutParams.width = reservedWidth
            layoutParams.height = reservedHeight
            layoutParams.gravity = Gravity.CENTER
            this.layoutParams = layoutParams
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun mute() {
        mediaPlayer?.setVolume(0f)
    }

    /**
     * The player is paused only in playback state 16. The position is still saved whenever the
     * player is prepared, and the flags are cleared even if it is not.
     */
    fun pausePlayback() {
        if (prepared) {
            allowPlay = false

            val state = mediaPlayer?.playbackState ?: 0

            if (state == 16) {
                mediaPlayer?.pause()
            }

            savedPosition = mediaPlayer?.currentPosition ?: 0
        }
        playing = false
        paused = true
    }

    /**
     * allowPlay is set before the prepared check, so a source that is still preparing starts by
     * itself when its prepared callback arrives.
     */
    fun resumePlayback() {
        allowPlay = true

        if (!prepared) return

        if (!playing) {
            startPlayback()
        }
    }

    /**
     * Clears the flags and also resets the player, unlike resetFlags, which leaves the player's
     * source and state untouched.
     */
    fun resetPlayer() {
        allowPlay = false
        prepared = false
        playing = false

        mediaPlayer?.reset()
    }

    fun resetFlags() {
        allowPlay = false
        prepared = false
        playing = false
    }

    /**
     * The position is kept even before preparation, so the next setVideoPath seeks there; it is
     * applied at once only to a prepared player.
     */
    fun seekTo(position: Long) {
        savedPosition = position
        if (prepared) {
            mediaPlayer?.seekTo(position)
        }
    }

    fun setAllowPlay(allowPlay: Boolean) {
        this.allowPlay = allowPlay
    }

    fun setLoopingPlay(isLooping: Boolean) {
        mediaPlayer?.setLooping(isLooping)
    }

    /**
     * prepared is cleared first so that no flag from the previous source survives. If any step
     * throws, the error is only logged and prepared stays false until a later successful prepare.
     */
    fun setVideoPath(url: String) {
        prepared = false

        try {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.seekTo(savedPosition)
            mediaPlayer?.prepareAsync()
        } catch (ex: Exception) {
            LogUtils.error("setVideoPath: err[$ex] happen")
        }
    }

    fun setVideoPlayerListener(listener: VideoPlayerListener?) {
        playerListener = listener
    }

    fun setVolume(audioVolume: Float) {
        mediaPlayer?.setVolume(audioVolume)
    }

    /**
     * onIsPlayingChanged has an empty default, so implementers need only onPlayEvent, which
     * receives the player's raw playback state code.
     */
    interface VideoPlayerListener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlayEvent(code: Int)
    }

    interface OnPreparedListener {
        fun onPrepared(code: Boolean)
    }
}
