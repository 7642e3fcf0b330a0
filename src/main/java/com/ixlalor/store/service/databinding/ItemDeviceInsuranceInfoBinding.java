/*
 * Declares the title, date, status and divider handles plus the InsuranceResponse they show.
 * setItem is left to the subclass, which stores the item and schedules a rebind, while getItem
 * returns the stored field.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.data.repo.InsuranceResponse;

public abstract class ItemDeviceInsuranceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDivider;

  /**
   * Null until setItem is called; the binding pass treats null as an empty row.
   */
  @Nullable
  protected InsuranceResponse mItem;

  protected ItemDeviceInsuranceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDate, TextView tvStatus, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.vDivider = vDivider;
  }

  public abstract void setItem(@Nullable InsuranceResponse item);

  @Nullable
  public InsuranceResponse getItem() {
    return mItem;
  }
}
