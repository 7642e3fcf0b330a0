/*
 * Binds a WarrantyResponse to a row. setData stores it, sets the 0x1 dirty bit and requests a
 * rebind; executeBindings copies the expiry and status texts and colours the status. Flags are
 * read and reset inside one lock, so a setData that runs after that step sets its bit again and
 * schedules another pass.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.service.R;
import com.ixlalor.store.service.data.repo.WarrantyResponse;

public class ItemDeviceWarrantyInfoBindingImpl extends ItemDeviceWarrantyInfoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_date, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
  }

  // 0x1: the variable, 0x2: invalidateAll.
  private long mDirtyFlags = -1L;

  public ItemDeviceWarrantyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, then title, date and status at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemDeviceWarrantyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
  public void setData(WarrantyResponse data) {
    this.mData = data;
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
    WarrantyResponse data = mData;
    // Example: after setData on a bound row the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
    // texts are rewritten and the flags stay 0.
    if ((dirtyFlags & 0x3L) != 0L) {
      tvDate.setText(data == null ? null : data.getExpireDateText());
      tvStatus.setText(data == null ? null : data.getWarrantyStatusText());
      // A null data clears both texts but leaves the status colour as it was.
      if (data != null) {
        // The status colour is a resource id, resolved here.
        tvStatus.setTextColor(getColorFromResource(tvStatus, data.getWarrantyStatusColor()));
      }
    }
  }
}
