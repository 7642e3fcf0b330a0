/*
 * Binds an InsuranceResponse to a row. setItem stores the item, marks it dirty and asks for a
 * rebind. executeBindings then copies the item's name, expiry text and status text into the three
 * text views, shows or hides the date and status, and styles the status colour and font. The item
 * is reached through setItem, since setVariable refuses every id.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.service.R;
import com.ixlalor.store.service.data.repo.InsuranceResponse;

public class ItemDeviceInsuranceInfoBindingImpl extends ItemDeviceInsuranceInfoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_date, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.v_divider, 4);
  }

  // 0x1: the variable, 0x2: invalidateAll.
  private long mDirtyFlags = -1L;

  public ItemDeviceInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0, then title, date, status and divider at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemDeviceInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public void setItem(InsuranceResponse item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    InsuranceResponse item = mItem;
    // Either bit passes this mask: a new item (0x1) or invalidateAll (0x2); with neither set, the
    // pass changes nothing.
    if ((dirtyFlags & 0x3L) != 0L) {
      tvTitle.setText(item == null ? null : item.getInsuranceName());
      tvDate.setText(item == null ? null : item.getExpirationTimeText());
      // A null item, or one without an expiry time, hides the date with GONE so it takes no space.
      tvDate.setVisibility(item != null && item.hasExpirationTime() ? View.VISIBLE : View.GONE);
      tvStatus.setText(item == null ? null : item.getWarrantyStatusText());
      tvStatus.setVisibility(item != null && item.hasWarrantyStatus() ? View.VISIBLE : View.GONE);
      // With a null item the texts are cleared and hidden, but colour and font keep whatever was
      // set before.
      if (item != null) {
        // The status colour is a resource id, resolved here.
        tvStatus.setTextColor(getColorFromResource(tvStatus, item.getWarrantyStatusColor()));
        FontBindingAdapter.setFont(tvStatus, item.getWarrantyStatusFont());
      }
    }
  }
}
