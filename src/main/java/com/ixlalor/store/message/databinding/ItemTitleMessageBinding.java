/*
 * Holds the title text view of a message-list section header; the subclass built for
 * item_title_message passes it in.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** The binding of item_title_message: a message section's title. */
public abstract class ItemTitleMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * localFieldCount is how many observable fields the subclass tracks.
     */
    protected ItemTitleMessageBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }
}
