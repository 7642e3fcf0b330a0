/*
 * Exposes the seven views of the splash overlay as final fields. The generated subclass builds the
 * binding and passes each view once to the constructor, with splashRoot being the layout's root.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.component.feed.video.VideoTextureView;

/** The splash overlay: default and content images, the video, the skip and action buttons. */
public abstract class SplashLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final FrameLayout splashRoot;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final VideoTextureView videoView;

    /**
     * Parameters follow the alphabetical field order, not the slot numbers, so the subclass passes
     * slot 3 first and the root, slot 0, fourth.
     */
    protected SplashLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, ImageView ivDefault, ImageView ivSplash, FrameLayout splashRoot,
            TextView tvAction, TextView tvSkip, VideoTextureView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivDefault = ivDefault;
        this.ivSplash = ivSplash;
        this.splashRoot = splashRoot;
        this.tvAction = tvAction;
        this.tvSkip = tvSkip;
        this.videoView = videoView;
    }
}
