package com.ixlalor.store.base.component.utils

import com.ixlalor.store.base.component.feed.FeedsVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

object SwitchUtil {

    private var player: FeedsVideoPlayer? = null
    private var listener: GSYMediaPlayerListener? = null

    fun clearListener() {
        // Tells the old player its playback completed before the references are dropped.
        listener?.onAutoCompletion()
        listener = null
        player = null
    }

    fun setPlayer(player: FeedsVideoPlayer) {
        SwitchUtil.player = player.cloneVideoPlayer()
        listener = player
    }

}
