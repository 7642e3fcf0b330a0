/*
 * Finds the app bar and the list in an inflated root and binds nothing else. The static map gives
 * mapBindings the slot for each view id, and the private constructor casts those slots into the
 * base fields. The dirty flag tracks whether the one empty binding pass has run.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlalor.store.base.component.toolbar.AppBarView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.service.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.ixlalor.store.R.id.app_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass;
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 the app bar and 2 the list, as set in the static map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarView) bindings[1], (RecyclerView) bindings[2]);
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
