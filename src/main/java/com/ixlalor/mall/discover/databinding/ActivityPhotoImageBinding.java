/*
 * Base type for the photo page's binding: it declares the four views as public fields, and the
 * Impl subclass finds them and passes them up.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Holds the views of the full-screen photo page. */
public abstract class ActivityPhotoImageBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView downloadButton;
    public final AppCompatImageView photoImage;
    public final FrameLayout photoRoot;

    /**
     * Stores each view once; _localFieldCount tells the data-binding base how many observable
     * fields to track.
     */
    protected ActivityPhotoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeButton, AppCompatImageView downloadButton
        , AppCompatImageView photoImage, FrameLayout photoRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.photoImage = photoImage;
        this.photoRoot = photoRoot;
    }
}
