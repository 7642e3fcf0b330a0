package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_obtain_layout: one way to obtain a code; the row is the text itself.
 */
public abstract class ItemObtainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    protected ItemObtainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
