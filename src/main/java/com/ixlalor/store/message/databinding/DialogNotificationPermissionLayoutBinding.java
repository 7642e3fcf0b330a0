/*
 * Exposes the notification permission dialog's three views as final fields, so callers reach them
 * without findViewById. The Impl subclass supplies the views.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of dialog_notification_permission_layout: the tip, the allow button and close. */
public abstract class DialogNotificationPermissionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button allowButton;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView tipText;

    /**
     * localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
     * Each view is assigned once here and never changes afterwards.
     */
    protected DialogNotificationPermissionLayoutBinding(Object bindingComponent, View root,
            int localFieldCount, Button allowButton, ImageView closeView, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.allowButton = allowButton;
        this.closeView = closeView;
        this.tipText = tipText;
    }
}
