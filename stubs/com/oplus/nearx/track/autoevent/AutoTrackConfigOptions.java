// Stand-in for the NearX tracking SDK's auto-track options.
package com.oplus.nearx.track.autoevent;

public class AutoTrackConfigOptions {
    public boolean logEnabled;

    public AutoTrackConfigOptions enableLog(boolean enabled) {
        logEnabled = enabled;
        return this;
    }
}
