/*
 * Finds nine views across a root array and binds nothing to them. The static map places each id in
 * slots 1 to 9, mapBindings searches every root view for them, and the private constructor casts
 * the slots into the base fields. The dirty flag starts fully set, is reset to 1 by invalidateAll
 * and is cleared by the empty binding pass.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.service.R;

public class ItemSelfHelpViewBindingImpl extends ItemSelfHelpViewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_self_help, 1);
    sViewsWithIds.put(R.id.ll_battery, 2);
    sViewsWithIds.put(R.id.ll_display, 3);
    sViewsWithIds.put(R.id.ll_heating, 4);
    sViewsWithIds.put(R.id.iv_flash, 5);
    sViewsWithIds.put(R.id.tv_repair, 6);
    sViewsWithIds.put(R.id.tv_book_repair, 7);
    sViewsWithIds.put(R.id.tv_quick_apply, 8);
    sViewsWithIds.put(R.id.tv_all, 9);
  }

  private long mDirtyFlags = -1L;

  public ItemSelfHelpViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // Ten slots: 0 for the root and one per mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ItemSelfHelpViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // Every view in the array is tagged with this binding, not just root[0], which the base class
    // holds.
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
    // No variables, so every id is refused.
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
