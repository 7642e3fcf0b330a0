/*
 * Binds item_search_word, a ConstraintLayout row with a search icon and two text views and no
 * variables; each binding pass after an invalidation sets a regular sans font on both text views.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennovia.mall.search.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemSearchWordBindingImpl extends ItemSearchWordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the icon is found by id and mapped to slot 3; the two text views fill slots 1 and 2
        // by tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 3);
    }

    /**
     * Holds the root row privately; the base class does not expose it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Has all bits set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Uses four slots: root 0, descText 1, tagText 2 and the icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fonts are applied together, and only on passes where invalidateAll's bit 1 is set.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.tagText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.descText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemSearchWordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The cast order follows the super parameters: icon from slot 3, tagText from slot 2,
        // descText from slot 1.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the views that were located by tag; the icon, which was found by id,
        // is left as is.
        this.rootLayout.setTag(null);
        this.tagText.setTag(null);
        this.descText.setTag(null);
        // Tags the root so the binding can later be looked up from the view, then invalidateAll
        // queues the first font pass.
        setRootTag(root);
        invalidateAll();
    }
}
