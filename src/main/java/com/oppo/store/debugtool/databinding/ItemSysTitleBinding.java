/*
 * Satisfies the ViewBinding contract: getRoot returns the LinearLayout stored in rootView, the
 * single field this binding holds.
 */
package com.oppo.store.debugtool.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSysTitleBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
