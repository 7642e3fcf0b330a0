/*
 * Declares four handles of a layout: a container, a list, a pull-to-refresh layout and a toolbar.
 * A subclass passes them once through the constructor, and they are stored in final fields
 * annotated non-null.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.service.view.NewServiceToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NewServiceToolBar toolBar;

  /**
   * Argument order here is container, list, refresh layout, toolbar, which differs from the slot
   * order the subclass reads them from.
   */
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      NewServiceToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyContainer = llyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }
}
