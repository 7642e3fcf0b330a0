package com.ixlalor.lib.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalor.commonctrl.R;
import com.ixlalor.lib.util.NavigationBarUtils;
import com.ixlalor.lib.util.PackageUtils;
import com.ixlalor.lib.widget.actionbar.Toolbar;
import com.ixlalor.lib.widget.button.OPButton;
import com.oplus.nearx.track.autoevent.Instrumented;
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper;

import java.util.Calendar;

public class AboutActivity extends Activity {
    private Toolbar toolbar;
    private TextView appNameView;
    private ImageView appIconView;
    private TextView versionView;
    private TextView rightReservedView;
    private OPButton button1;
    private OPButton button2;


    private int getUid() {
        return this.getApplicationInfo().uid;
    }

    private void bindViews() {
        this.appNameView = this.findViewById(R.id.app_name);
        this.appIconView = this.findViewById(R.id.app_icon);
        this.versionView = this.findViewById(R.id.app_version);
        this.rightReservedView = this.findViewById(R.id.app_right_reserved);

        this.button1 = this.findViewById(android.R.id.button1);
        this.button2 = this.findViewById(android.R.id.button2);

        // The spacer follows button1, so no gap is left when the button is hidden.
        this.button1.setVisibility(this.enableButton1() ? View.VISIBLE : View.GONE);
        this.findViewById(R.id.button_space).setVisibility(this.enableButton1() ? View.VISIBLE : View.GONE);
    }

    private void fillAppInfo() {
        // Each value from PackageUtils is written only when it is non-null or non-zero; otherwise
        // the text or image from the layout stays.
        String appName = PackageUtils.getAppName(this);
        if (null != appName) {
            this.appNameView.setText(appName);
        }

        String appVersion = PackageUtils.getVersionName(this);
        if (null != appVersion) {
            this.versionView.setText(this.getString(R.string.about_app_version_text, appVersion));
        }

        int iconResId = PackageUtils.getAppIconResId(this);
        if (0 != iconResId) {
            this.appIconView.setImageResource(iconResId);
        }
    }

    private void showCopyrightYear() {
        // Uses the device clock and default time zone, so the year shown is the current local
        // year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        this.rightReservedView.setText(this.getString(R.string.about_app_right_reserved, year));
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network; otherwise returns
     * the active network's isAvailable().
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }

        NetworkInfo info = mgr.getActiveNetworkInfo();
        return null != info && info.isAvailable();
    }

    public void gotoPrivacy(View view) {
        // Offline or running as the system uid: fall back to the local privacy page
        if (!isNetworkAvailable(this) || getUid() == Process.SYSTEM_UID) {
            try {
                Intent intent = this.createPrivacyIntent();
                if (null != intent) {
                    this.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Log.e("AboutActivity", e + "  ");
                e.printStackTrace();
            }
            return;
        }
        // Online and not the system uid: opens the in-app web view with the policy address passed
        // under the "url" extra.
        Intent intent = new Intent(this, PrivacyOnLineActivity.class);
        intent.putExtra("url", "https://www.vendor.example/global/legal/privacy-policy");
        this.startActivity(intent);
    }

    public void gotoTermsService(View view) {
        try {
            // Null intent means no action; a missing target activity is caught and logged.
            Intent intent = this.createTermserviceIntent();
            if (null != intent) {
                this.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("AboutActivity", e + "  ");
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about_activity);
        this.toolbar = this.findViewById(R.id.action_bar);
        this.setActionBar(this.toolbar);
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        // bindViews must run before fillAppInfo and setupLottieAnimationIcon, which both use the
        // view fields it sets.
        this.bindViews();
        this.fillAppInfo();
        this.showCopyrightYear();
        this.setupLottieAnimationIcon(this.findViewById(R.id.lottie_panel));
        this.setupReleaseNote(this.findViewById(R.id.release_note_panel));
    }

    @Instrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home navigates back but does not return early, so the event still reaches super and
            // is tracked.
            this.onBackPressed();
        }

        boolean handled = super.onOptionsItemSelected(item);
        AutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    protected void onResume() {
        super.onResume();
        // Runs on every resume so the navigation bar is updated again after returning from another
        // screen.
        NavigationBarUtils.updateNavigationBar(this);
    }

    public void setupReleaseNote(View releaseNotePanel) {
    }

    public void setupLottieAnimationIcon(FrameLayout lottiePanel) {
        // Exactly one of the animation panel and the static icon is visible, and the app name is
        // placed below whichever it is; with the default true, the static icon is shown.
        lottiePanel.setVisibility(this.enableMinAppIcon() ? View.GONE : View.VISIBLE);
        boolean enableMinAppIcon = this.enableMinAppIcon();
        this.appIconView.setVisibility(enableMinAppIcon ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams appNameLp = (RelativeLayout.LayoutParams) this.appNameView.getLayoutParams();
        if (enableMinAppIcon) {
            // addRule changes the layout params in place; the new rule takes effect at the next
            // layout pass.
            appNameLp.addRule(RelativeLayout.BELOW, R.id.app_icon);
        } else {
            appNameLp.addRule(RelativeLayout.BELOW, R.id.lottie_panel);
        }
    }

    public boolean enableMinAppIcon() {
        return true;
    }

    public Intent createTermserviceIntent() {
        return null;
    }

    public boolean enableButton1() {
        return false;
    }

    public Intent createPrivacyIntent() {
        return null;
    }
}
