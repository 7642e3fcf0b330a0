package com.ixlalor.mall.discover.helper

import android.content.Context
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLMediaPlayer

/** Makes the player behind each VideoTextureView. */
object IMediaPlayerHelper {
    fun getMediaPlayer(context: Context): IMediaPlayer? = TBLMediaPlayer()
}
