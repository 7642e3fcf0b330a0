/*
 * Base type for the video page's binding: it declares the close button, player and root as public
 * fields, which the Impl subclass finds and passes up.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedsVideoPlayer;

/** Holds the views of the full-screen video page. */
public abstract class ActivityPhotoVideoBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final FeedsVideoPlayer videoPlayer;
    public final ConstraintLayout videoRoot;

    /**
     * Assigns each view exactly once; the subclass passes 0 for _localFieldCount because it
     * observes nothing.
     */
    protected ActivityPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeButton, FeedsVideoPlayer videoPlayer, ConstraintLayout videoRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.videoPlayer = videoPlayer;
        this.videoRoot = videoRoot;
    }
}
