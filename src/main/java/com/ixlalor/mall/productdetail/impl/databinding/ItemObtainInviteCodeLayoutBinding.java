/*
 * Holds direct references to the four views of the obtain-invite-code item, so callers can fill
 * them without lookups. The generated subclass maps these views from the inflated layout and
 * passes them to the constructor.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for item_obtain_invite_code_layout: title, content, "about" title and the list of ways.
 */
public abstract class ItemObtainInviteCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each view is stored once here and never reassigned, and the local field count goes straight
     * to ViewDataBinding.
     */
    protected ItemObtainInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textThree, TextView textOne, TextView textTwo, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textThree = textThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.recyclerView = recyclerView;
    }
}
