/*
 * Reads the theme's colorBackground, falling back to white, and paints the navigation bar with it.
 * It then sets or clears only the light-navigation-bar flag, keeping the other system UI flags as
 * they were.
 */
package com.ixlalor.lib.util;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

/**
 * Gives the navigation bar the screen's background colour, with dark buttons on a light colour.
 */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    public static void updateNavigationBar(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = array.getColor(0, Color.WHITE);
        array.recycle();
        activity.getWindow().setNavigationBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Luminance runs from 0 to 1: white gives 1.0 and so dark buttons, while black gives 0.0
        // and so light ones.
        boolean light = Color.luminance(color) > 0.5f;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
