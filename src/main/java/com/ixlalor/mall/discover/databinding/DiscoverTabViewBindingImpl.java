/*
 * Connects the discover/review tab header layout to its two tab text views and two indicator
 * views. It has no variables and no observed fields. Its only bound work is setting a font on both
 * tab texts, which happens when invalidateAll sets bit 0x1. The constructor maps a 5-slot view
 * array, clears the mapping tags and schedules that first bind.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DiscoverTabViewBindingImpl extends DiscoverTabViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Only invalidateAll sets bit 0x1, and executeBindings clears it.
     */
    private long mDirtyFlags;

    private final ConstraintLayout mboundView0;

    static {
        // The layout has no included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.indicator_discover, 3);
        DiscoverTabViewBindingImpl.sViewsWithIds.put(R.id.indicator_review, 4);
    }

    public DiscoverTabViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Slots 1 and 2 are the tab texts found through layout tags, and slots 3 and 4 are the
        // indicators from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DiscoverTabViewBindingImpl.sIncludes, DiscoverTabViewBindingImpl.sViewsWithIds));
    }

    private DiscoverTabViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 0 means no observed local fields. Casts follow the superclass parameter order.
        super(bindingComponent, root, 0, (View)array[3], (View)array[4], (AppCompatTextView)array[1], (AppCompatTextView)array[2]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        // Clears the tag that mapBindings used to locate this view.
        this.tabDiscover.setTag((Object)null);
        this.tabReview.setTag((Object)null);
        this.setRootTag(root);
        // Narrows the initial -1 to 0x1 and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fonts are set only on a full invalidation. With no variables, nothing else ever dirties
        // this binding.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            FontBindingAdapter.setFont(this.tabDiscover, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tabReview, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ignores every variable and still reports it as handled.
        return true;
    }
}
