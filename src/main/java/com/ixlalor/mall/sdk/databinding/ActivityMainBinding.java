/*
 * Exposes the main screen's pager and tab bar as final fields, set once by the generated
 * subclass's constructor.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.store.base.component.tab.view.TabLayout;

/** The main screen: the tab pages and the bottom tab bar. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views come in field order, tabLayout then viewPager, regardless of their mapped slot
     * numbers.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
