/*
 * Binds the photo page's views without variables or expressions. mapBindings fills a four-slot
 * array, with the root at 0 and the three views with ids at the slots sViewsWithIds gives them,
 * and the constructor hands those to the base fields. mDirtyFlags only records whether
 * invalidateAll has run since the last executeBindings.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.R;

public class ActivityPhotoImageBindingImpl extends ActivityPhotoImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.close_button, 1);
        ActivityPhotoImageBindingImpl.sViewsWithIds.put(R.id.download_button, 2);
        ActivityPhotoImageBindingImpl.sViewsWithIds.put(R.id.photo_image, 3);
    }

    public ActivityPhotoImageBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root plus three views with ids; sIncludes is null, so nothing is
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityPhotoImageBindingImpl.sIncludes, ActivityPhotoImageBindingImpl.sViewsWithIds));
    }

    private ActivityPhotoImageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (AppCompatImageView)array[1], (AppCompatImageView)array[2], (AppCompatImageView)array[3], (FrameLayout)array[0]);
        this.mDirtyFlags = -1L;
        // The root's layout tag has served the mapper's check and is cleared; setRootTag then
        // links the root to this binding.
        this.photoRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and dropped, as this binding has no variable fields.
        return true;
    }
}
