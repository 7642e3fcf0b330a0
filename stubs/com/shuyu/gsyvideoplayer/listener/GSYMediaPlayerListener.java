// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (the library is not served here): what the
// shared player (GSYVideoManager) tells the video view that listens to it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    /** The source is ready to play. */
    void onPrepared();

    /** The video played to its end. */
    void onAutoCompletion();

    /** The player stopped and let this view go. */
    void onCompletion();
}
