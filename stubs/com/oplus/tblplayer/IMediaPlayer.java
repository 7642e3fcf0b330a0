// Stand-in for the TBL player SDK's player interface (com.oplus.tblplayer), which no registry
// serves: the members that VideoTextureView calls. TBLMediaPlayer implements it.
package com.oplus.tblplayer;

import android.view.TextureView;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer player, int width, int height,
                                int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    interface OnPlayerEventListener {
        void onPlayerStateChanged(IMediaPlayer player, int playbackState);

        void onIsPlayingChanged(IMediaPlayer player, boolean isPlaying);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra, String message);
    }

    void setVideoTextureView(TextureView view);

    void setDataSource(String path);

    void prepareAsync();

    void start();

    void pause();

    void reset();

    void seekTo(long positionMs);

    void setLooping(boolean looping);

    void setVolume(float volume);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    /** 16 while playing. */
    int getPlaybackState();

    Object getDataSource();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
