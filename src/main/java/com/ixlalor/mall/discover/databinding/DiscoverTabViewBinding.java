package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the Discover / Reviews tab header as final fields set once in the
 * constructor. The subclass supplies them from its bindings array and sets their fonts.
 */
public abstract class DiscoverTabViewBinding extends ViewDataBinding {
    public final View indicatorDiscover;
    public final View indicatorReview;
    public final AppCompatTextView tabDiscover;
    public final AppCompatTextView tabReview;

    protected DiscoverTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View indicatorDiscover, View indicatorReview, AppCompatTextView tabDiscover
        , AppCompatTextView tabReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorDiscover = indicatorDiscover;
        this.indicatorReview = indicatorReview;
        this.tabDiscover = tabDiscover;
        this.tabReview = tabReview;
    }
}
