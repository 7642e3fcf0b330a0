/*
 * Declares nine handles of a layout bound without variables: eight text views and one image view.
 * Each is passed once through the constructor and stored in a final field annotated non-null. The
 * root and the local field count go straight to ViewDataBinding.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelfHelpViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelfHelp;

  @NonNull
  public final TextView llBattery;

  @NonNull
  public final TextView llDisplay;

  @NonNull
  public final TextView llHeating;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvBookRepair;

  @NonNull
  public final TextView tvQuickApply;

  @NonNull
  public final TextView tvAll;

  /**
   * Arguments arrive in slot order 1 to 9, with the image view fifth, and the subclass must cast
   * in the same order.
   */
  protected ItemSelfHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelfHelp, TextView llBattery, TextView llDisplay, TextView llHeating, ImageView ivFlash, TextView tvRepair, TextView tvBookRepair, TextView tvQuickApply, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelfHelp = tvSelfHelp;
    this.llBattery = llBattery;
    this.llDisplay = llDisplay;
    this.llHeating = llHeating;
    this.ivFlash = ivFlash;
    this.tvRepair = tvRepair;
    this.tvBookRepair = tvBookRepair;
    this.tvQuickApply = tvQuickApply;
    this.tvAll = tvAll;
  }
}
