/*
 * Abstract binding for the invite-code fragment. It exposes the custom title bar and the list as
 * final fields, which the implementing class sets once from its mapped slots.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarView;

/**
 * Binding for fragment_invite_code_layout: the title bar over the module list.
 */
public abstract class FragmentInviteCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProductTitleBarView titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in field order: titleBar from slot 1 and recyclerView from slot 2.
     */
    protected FragmentInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProductTitleBarView titleBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
}
