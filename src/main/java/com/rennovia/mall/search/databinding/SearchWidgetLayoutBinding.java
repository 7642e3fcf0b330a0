/*
 * Exposes the search bar's views as public final fields assigned once by the constructor: the text
 * field, input container, back and clear icons, and the search label. The subclass keeps the
 * fragment given to setSearchFragment in mFragment. It reads the has-text flag from that fragment
 * and forwards clicks to it.
 */
package com.rennovia.mall.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.search.SearchFragment;

public abstract class SearchWidgetLayoutBinding extends ViewDataBinding {
    public final AppCompatEditText searchEditText;
    public final LinearLayout inputRoot;
    public final AppCompatImageView backImage;
    public final AppCompatImageView clearImage;
    public final AppCompatTextView searchText;
    /**
     * Null until setSearchFragment runs. The subclass ignores clicks made while it is null.
     */
    protected SearchFragment mFragment;

    protected SearchWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText searchEditText, LinearLayout inputRoot, AppCompatImageView backImage
        , AppCompatImageView clearImage, AppCompatTextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.inputRoot = inputRoot;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.searchText = searchText;
    }

    /**
     * The implementation stores the fragment, marks it dirty and requests a rebind.
     */
    public abstract void setSearchFragment(SearchFragment fragment);
}
