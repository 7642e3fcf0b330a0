/*
 * Declares the view side of the default search page binding. The constructor receives each bound
 * view, already found in the inflated layout, and keeps it in a public final field. Callers then
 * reach the three dividers, the delete icon, the three lists and their titles directly. The
 * subclass supplies setSearchFragment and keeps the fragment in mFragment. Every visibility value
 * and the delete click are read from that field, so while it is null they resolve to false or do
 * nothing.
 */
package com.rennovia.mall.search.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.search.SearchFragment;
import com.ixlalor.mall.search.view.DefaultSearchPageView;

public abstract class SearchDefaultLayoutBinding extends ViewDataBinding {
    public final DefaultSearchPageView searchPageView;
    public final View popularDivider;
    public final View historyLinkDivider;
    public final View linkDivider;
    public final AppCompatImageView deleteImageView;
    public final RecyclerView historyRecyclerView;
    public final RecyclerView linkRecyclerView;
    public final RecyclerView popularRecyclerView;
    public final AppCompatTextView historyTitleText;
    public final AppCompatTextView popularTitleText;
    public final AppCompatTextView linkTitleText;
    /**
     * Null until setSearchFragment runs. It is read again at each rebind and each click rather
     * than cached.
     */
    protected SearchFragment mFragment;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
     * the subclass passes 3.
     */
    protected SearchDefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultSearchPageView searchPageView, View popularDivider, View historyLinkDivider
        , View linkDivider, AppCompatImageView deleteImageView, RecyclerView historyRecyclerView
        , RecyclerView linkRecyclerView, RecyclerView popularRecyclerView
        , AppCompatTextView historyTitleText, AppCompatTextView popularTitleText
        , AppCompatTextView linkTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchPageView = searchPageView;
        this.popularDivider = popularDivider;
        this.historyLinkDivider = historyLinkDivider;
        this.linkDivider = linkDivider;
        this.deleteImageView = deleteImageView;
        this.historyRecyclerView = historyRecyclerView;
        this.linkRecyclerView = linkRecyclerView;
        this.popularRecyclerView = popularRecyclerView;
        this.historyTitleText = historyTitleText;
        this.popularTitleText = popularTitleText;
        this.linkTitleText = linkTitleText;
    }

    /**
     * The implementation stores the fragment, marks it dirty and schedules a rebind. It does not
     * check for null, and a null fragment turns every bound flag back to false.
     */
    public abstract void setSearchFragment(SearchFragment fragment);
}
