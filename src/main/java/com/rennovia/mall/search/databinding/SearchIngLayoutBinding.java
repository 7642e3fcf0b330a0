/*
 * Holds the in-progress search page's views as public final fields, filled once by the constructor
 * from views the subclass has already found: a progress bar, an empty-state image, a loading row,
 * the result list and a loading label. The subclass implements setSearchFragment and keeps the
 * fragment in mFragment. The fragment's empty and loading flags then drive which of these views is
 * visible.
 */
package com.rennovia.mall.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.mall.search.SearchFragment;

public abstract class SearchIngLayoutBinding extends ViewDataBinding {
    public final CircularProgressBar progressBar;
    public final AppCompatImageView emptyImage;
    public final LinearLayout loadingLayout;
    public final RecyclerView resultRecyclerView;
    public final AppCompatTextView loadingTextView;
    /**
     * Null until setSearchFragment runs. It is read again at each rebind.
     */
    protected SearchFragment mFragment;

    protected SearchIngLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressBar progressBar, AppCompatImageView emptyImage, LinearLayout loadingLayout
        , RecyclerView resultRecyclerView, AppCompatTextView loadingTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.emptyImage = emptyImage;
        this.loadingLayout = loadingLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.loadingTextView = loadingTextView;
    }

    /**
     * The implementation stores the fragment, marks it dirty and requests a rebind; null is not
     * rejected.
     */
    public abstract void setSearchFragment(SearchFragment fragment);
}
