// Stand-in for GSYVideoPlayer's GSYVideoType (the library is not served here): the app-wide way a
// video is fitted into its view.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;

    /** The fit of every player, e.g. -4 to fill the view. */
    public static void setShowType(int type) {
        showType = type;
    }
}
