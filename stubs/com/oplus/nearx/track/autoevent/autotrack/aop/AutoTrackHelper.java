// Stand-in for the NearX tracking SDK's click recorder: each tracked click becomes an event of the
// TrackApi stand-in once AutoTrackApi is started.
package com.oplus.nearx.track.autoevent.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import com.oplus.nearx.track.TrackApi;
import com.oplus.nearx.track.autoevent.AutoTrackApi;

import java.util.HashMap;
import java.util.Map;

public final class AutoTrackHelper {
    private AutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        record("view_click", view == null || view.getId() == View.NO_ID ? "" : idName(view));
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        record("dialog_click", String.valueOf(which));
    }

    public static void trackMenuItem(Object host, MenuItem item) {
        record("menu_click", item == null ? "" : String.valueOf(item.getTitle()));
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void record(String id, String element) {
        Long appId = AutoTrackApi.startedAppId();
        if (appId == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("element", element);
        TrackApi.getInstance(appId).track("auto_track", id, values);
    }
}
