/*
 * Binds the title row layout: the public constructor maps the root and its one text view out of
 * the inflated tree, and the private one stores them, records this binding on the root and marks
 * it dirty. Its only binding work is applying a fixed font to the title. That runs in
 * executeBindings whenever dirty bit 0x1 is set, which happens after construction and after each
 * invalidateAll.
 */
package com.ixlalor.store.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemTitleMessageBindingImpl extends ItemTitleMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTitleMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array; the private constructor reads slot 0 as the root
        // layout and slot 1 as the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with bit 0x1 and schedules the first
        // rebind, so the font is applied without any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock that invalidateAll uses, so a bit set
        // while binding runs survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
