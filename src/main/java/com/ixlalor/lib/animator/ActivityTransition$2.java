package com.ixlalor.lib.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewTreeObserver;

final
class ActivityTransition$2 implements ViewTreeObserver.OnPreDrawListener {
    ShareElementViewAttrs attrs;
    long duration;
    TimeInterpolator interpolator;
    Animator.AnimatorListener listener;
    View view;


    ActivityTransition$2() {

    }


    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the setup runs only once, on the first pre-draw
        // after layout.
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        int paramArrayOfInt[] = new int[2];
        view.getLocationOnScreen(paramArrayOfInt);
        // A top-left pivot makes scale and translation together place the view over the rect
        // recorded in attrs.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(attrs.width / view.getWidth());
        view.setScaleY(attrs.height / view.getHeight());
        // This is the offset from the current screen position to the recorded one. For example,
        // attrs.x 100 with the view at 40 gives 60.
        view.setTranslationX(attrs.x - paramArrayOfInt[0]);
        view.setTranslationY(attrs.y - paramArrayOfInt[1]);
        // The view then animates back to its natural size and place.
        view.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(duration).setInterpolator(interpolator).setListener(listener).withLayer();
        return true;
    }
}
