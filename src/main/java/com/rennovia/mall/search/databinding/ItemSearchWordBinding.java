package com.rennovia.mall.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_search_word. searchIcon is found by its id, while tagText and descText get a
 * font set by the Impl.
 */
public abstract class ItemSearchWordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView descText;

    protected ItemSearchWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView searchIcon, AppCompatTextView tagText,
            AppCompatTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.tagText = tagText;
        this.descText = descText;
    }
}
