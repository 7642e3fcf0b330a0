/*
 * Binds a layout whose root is the carousel. With no id map, mapBindings fills one slot with the
 * root, and the constructor hands that slot to the base class as carouselItem before the root is
 * tagged with this binding. Nothing else is bound, so executeBindings just resets the dirty flag.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.ixlalor.store.base.component.carousel.CarouselView;

import androidx.databinding.DataBindingComponent;

public class ItemSlideshowBannerLayoutBindingImpl extends ItemSlideshowBannerLayoutBinding {
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemSlideshowBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ItemSlideshowBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 serves as both the root and carouselItem.
    super(bindingComponent, root, 0, (CarouselView) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
