package com.ixlalor.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the label, version and icon of the calling package. Each getter gives null (or 0) when
 * the package does not declare the value.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppIconResId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
