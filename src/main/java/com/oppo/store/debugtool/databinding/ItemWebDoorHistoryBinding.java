/*
 * Implements ViewBinding with a FrameLayout root instead of a LinearLayout; getRoot returns that
 * FrameLayout from rootView.
 */
package com.oppo.store.debugtool.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWebDoorHistoryBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
