/*
 * Holds a single CarouselView handle, which is the layout's root itself, passed once through the
 * constructor along with the root and field count.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import com.ixlalor.store.base.component.carousel.CarouselView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSlideshowBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView carouselItem;

  protected ItemSlideshowBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CarouselView carouselItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselItem = carouselItem;
  }
}
