/*
 * Binds item_search_history, which has no variables, so the only binding work is setting a regular
 * sans font on the text view after each invalidation.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Has all bits set until the constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Uses one slot; the root is the text view itself, so slot 0 becomes historyText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the font is applied on the first pass after each
        // invalidation and skipped on other passes.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.historyText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here; every id gets true and is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
                );
        // Clears the tag that was used to locate the view while mapping.
        this.historyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
