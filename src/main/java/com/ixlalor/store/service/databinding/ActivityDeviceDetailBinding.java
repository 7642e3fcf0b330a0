/*
 * Declares two view handles, an AppBarView and a RecyclerView. A subclass passes them once through
 * the constructor, along with the root and the local field count for ViewDataBinding.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlalor.store.base.component.toolbar.AppBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }
}
