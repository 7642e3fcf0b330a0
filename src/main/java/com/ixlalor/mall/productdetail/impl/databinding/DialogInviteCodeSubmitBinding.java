/*
 * Abstract binding for the submit dialog. It exposes the root, the panel, three text views and the
 * list as public final fields. The constructor sets each field once, and the implementing class
 * feeds them from its mapped view slots in field order.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for dialog_invite_code_submit: the full-screen root, the panel with title, rows and buttons.
 */
public abstract class DialogInviteCodeSubmitBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView lightText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView regularText;

    /**
     * The view arguments follow field order. _localFieldCount is passed straight to
     * ViewDataBinding as the number of observed fields; the implementation passes 0.
     */
    protected DialogInviteCodeSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout contentLayout, TextView lightText, RecyclerView recyclerView, TextView secondaryText, TextView regularText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.lightText = lightText;
        this.recyclerView = recyclerView;
        this.secondaryText = secondaryText;
        this.regularText = regularText;
    }
}
