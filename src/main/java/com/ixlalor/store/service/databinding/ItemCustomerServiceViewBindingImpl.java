/*
 * Binds a layout whose root arrives as an array of views. mapBindings searches the whole array for
 * the six ids in the static map, the first root becomes the binding's root, and every root is
 * tagged with this binding. No variable or field is watched, so the binding pass just clears the
 * dirty flag.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.service.R;

public class ItemCustomerServiceViewBindingImpl extends ItemCustomerServiceViewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cs_icon, 1);
    sViewsWithIds.put(R.id.tv_greetings, 2);
    sViewsWithIds.put(R.id.tv_all, 3);
    sViewsWithIds.put(R.id.tv_button, 4);
    sViewsWithIds.put(R.id.btn_action, 5);
    sViewsWithIds.put(R.id.tv_more, 6);
  }

  private long mDirtyFlags = -1L;

  public ItemCustomerServiceViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // Seven slots: 0 for the root, then 1 to 6 for icon, greetings, all, button, action and more,
    // matching the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemCustomerServiceViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The base class takes a single root, so root[0] is passed, while setRootTag below receives
    // the whole array.
    super(bindingComponent, root[0], 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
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
