/*
 * Base binding for fragment_search that holds the root RelativeLayout, the three included search
 * layout bindings and the bindable SearchFragment variable, leaving setFragment to the subclass.
 */
package com.rennovia.mall.search.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.search.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final SearchDefaultLayoutBinding searchDefaultLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SearchWidgetLayoutBinding searchWidgetLayout;

    @NonNull
    public final SearchIngLayoutBinding searchIngLayout;

    /**
     * Set by setFragment, which also flags it dirty and schedules a rebind; it may be null, and
     * binding passes then treat suggestVisible as false.
     */
    @Bindable
    protected SearchFragment mFragment;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SearchDefaultLayoutBinding searchDefaultLayout, RelativeLayout rootLayout,
            SearchWidgetLayoutBinding searchWidgetLayout,
            SearchIngLayoutBinding searchIngLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchDefaultLayout = searchDefaultLayout;
        this.rootLayout = rootLayout;
        this.searchWidgetLayout = searchWidgetLayout;
        this.searchIngLayout = searchIngLayout;
    }

    public abstract void setFragment(SearchFragment fragment);
}
