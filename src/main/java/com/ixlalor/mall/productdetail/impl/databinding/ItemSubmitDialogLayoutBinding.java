package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_submit_dialog_layout: one row of the confirm dialog; the row is the text itself.
 */
public abstract class ItemSubmitDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;

    protected ItemSubmitDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }
}
