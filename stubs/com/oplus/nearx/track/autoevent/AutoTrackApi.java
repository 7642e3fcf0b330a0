// Stand-in for the NearX tracking SDK's auto-track switch: once started, AutoTrackHelper records
// clicks under the given app id.
package com.oplus.nearx.track.autoevent;

import android.content.Context;

public final class AutoTrackApi {
    static volatile Long appId;

    private AutoTrackApi() {
    }

    public static void startWithConfigOptions(Context context, long id, AutoTrackConfigOptions options) {
        appId = id;
    }

    public static Long startedAppId() {
        return appId;
    }
}
