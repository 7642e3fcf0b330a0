/*
 * Base binding for item_search_history, whose only mapped view is historyText, the
 * AppCompatTextView at the layout's root.
 */
package com.rennovia.mall.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView historyText;

    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView historyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyText = historyText;
    }
}
