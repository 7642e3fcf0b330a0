/*
 * Drives AboutActivity under Robolectric. The page must show the app name, the version, the
 * launcher icon and the current year in the rights text. button2 must start PrivacyOnLineActivity
 * with an https url extra, and that page must load the url into a WebView. The home item must
 * finish the page.
 */
package com.ixlalor.lib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.commonctrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsAppInfoOpensPrivacyOnlineAndGoesUp() {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();

        assertEquals(app.getString(com.ixlalor.mall.R.string.app_name), text(about, R.id.app_name));
        assertEquals("version 1.0", text(about, R.id.app_version));
        ImageView icon = about.findViewById(R.id.app_icon);
        assertEquals(com.ixlalor.mall.R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The year is read when the test runs, so the text has to come from the current date
        // rather than a fixed year.
        assertTrue(text(about, R.id.app_right_reserved).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        about.findViewById(android.R.id.button2).performClick();
        // Robolectric only records started activities, so the privacy page is built by hand from
        // the recorded intent.
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyOnLineActivity.class.getName(), privacy.getComponent().getClassName());
        String url = privacy.getStringExtra("url");
        assertTrue(url.startsWith("https://"));
        PrivacyOnLineActivity page = Robolectric.buildActivity(PrivacyOnLineActivity.class, privacy).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The WebView is expected as the content view's first child.
        assertEquals(url, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

        // android.R.id.home is the Up item in the action bar.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    private static String text(AboutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
