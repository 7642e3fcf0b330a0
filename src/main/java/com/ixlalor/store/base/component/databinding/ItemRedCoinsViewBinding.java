package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of item_red_coins_view that PadScreenAdaptationUtil lays out for pads; footer exists
 * only in some configurations.
 */
public abstract class ItemRedCoinsViewBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @Nullable
  public final View footer;

  @NonNull
  public final ImageView image;

  protected ItemRedCoinsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, View footer, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.footer = footer;
    this.image = image;
  }
}
