/*
 * Declares two view handles, a LinearLayout and a TextView. A subclass passes them once through
 * the constructor, along with the root and the local field count for ViewDataBinding.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceToolBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout serviceToolbar;

  @NonNull
  public final TextView tvTitle;

  protected ServiceToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviceToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceToolbar = serviceToolbar;
    this.tvTitle = tvTitle;
  }
}
