package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_invite_code: the page's fragment container, which no code reads.
 */
public abstract class ActivityInviteCodeBinding extends ViewDataBinding {
    protected ActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
