package com.ixlalor.mall.discover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the Discover tab page: the included tab header, the empty Discover content
 * and the review list.
 */
public abstract class NewDiscoverFragmentLayoutBinding extends ViewDataBinding {
    public final TextView contentEmpty;
    public final DiscoverTabViewBinding discoverToolbar;
    public final RecyclerView recyclerView;

    protected NewDiscoverFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentEmpty, DiscoverTabViewBinding discoverToolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEmpty = contentEmpty;
        this.discoverToolbar = discoverToolbar;
        this.recyclerView = recyclerView;
    }
}
