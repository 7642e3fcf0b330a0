/*
 * Declares six handles, an icon and five text views, of a layout bound without variables. The
 * subclass passes them once through the constructor, and the root goes to ViewDataBinding with the
 * local field count.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomerServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCsIcon;

  @NonNull
  public final TextView tvGreetings;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvMore;

  /**
   * Parameter order must match the slot order the subclass casts: icon first, then the five text
   * views.
   */
  protected ItemCustomerServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCsIcon, TextView tvGreetings, TextView tvAll, TextView tvButton, TextView btnAction, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCsIcon = ivCsIcon;
    this.tvGreetings = tvGreetings;
    this.tvAll = tvAll;
    this.tvButton = tvButton;
    this.btnAction = btnAction;
    this.tvMore = tvMore;
  }
}
