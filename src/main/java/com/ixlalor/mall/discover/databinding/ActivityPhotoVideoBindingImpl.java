/*
 * Binds the video page's views without variables. mapBindings fills a three-slot array with the
 * root ConstraintLayout at 0, the close button at 1 and the player at 2, and the constructor casts
 * them into the base fields. No expressions exist, so executeBindings only clears mDirtyFlags.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.R;
import com.ixlalor.store.base.component.feed.FeedsVideoPlayer;

public class ActivityPhotoVideoBindingImpl extends ActivityPhotoVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.close_button, 1);
        // These slot numbers must match the casts of array[1] and array[2] in the private
        // constructor.
        ActivityPhotoVideoBindingImpl.sViewsWithIds.put(R.id.video_player, 2);
    }

    public ActivityPhotoVideoBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityPhotoVideoBindingImpl.sIncludes, ActivityPhotoVideoBindingImpl.sViewsWithIds));
    }

    private ActivityPhotoVideoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (AppCompatImageView)array[1], (FeedsVideoPlayer)array[2], (ConstraintLayout)array[0]);
        // All bits stay set until invalidateAll, just below, narrows them to 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        // The layout tag used by the mapper is cleared before setRootTag links the root to this
        // binding.
        this.videoRoot.setTag((Object)null);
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
        // Any variable id is accepted and ignored.
        return true;
    }
}
