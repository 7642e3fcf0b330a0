/*
 * Declares a row's title, date and status text views plus the WarrantyResponse it shows. setData
 * is left to the subclass, and getData returns whatever was last stored, null at first.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.data.repo.WarrantyResponse;

public abstract class ItemDeviceWarrantyInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @Nullable
  protected WarrantyResponse mData;

  protected ItemDeviceWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  /**
   * Callers set the row's data through this method, because the subclass's setVariable accepts no
   * ids.
   */
  public abstract void setData(@Nullable WarrantyResponse data);

  @Nullable
  public WarrantyResponse getData() {
    return mData;
  }
}
