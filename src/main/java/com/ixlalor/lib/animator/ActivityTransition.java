/*
 * Bundles three callbacks used around activity transitions, each a plain holder whose
 * package-private fields are filled in before it is handed to the framework.
 * FinishWithoutAnimation finishes an activity with no exit animation. The two pre-draw listeners
 * each remove themselves on their first call, so they run once, then set a starting pose on their
 * view and animate it to a resting one.
 */
package com.ixlalor.lib.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixlalor.lib.util.AnimatorUtils;

/**
 * Holds the transition callbacks as nested classes.
 */
public class ActivityTransition {

    static final class FinishWithoutAnimation implements Runnable {
        Activity activity;

        @Override
        public void run() {
            // Calling overridePendingTransition(0, 0) straight after finish() replaces the exit
            // animation with none.
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    static final class ShareElementEnterListener implements ViewTreeObserver.OnPreDrawListener {
        ShareElementViewAttrs attrs;
        long duration;
        TimeInterpolator interpolator;
        Animator.AnimatorListener listener;
        View view;

        @Override
        public boolean onPreDraw() {
            // Removed before any work so the animation starts only once, on the first frame after
            // layout, when the view's size and position are known.
            view.getViewTreeObserver().removeOnPreDrawListener(this);

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A top-left pivot makes scale and translation line up with the recorded rectangle;
            // for example recorded x 100 and on-screen x 300 give translationX -200, which
            // animates back to 0.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(attrs.width / view.getWidth());
            view.setScaleY(attrs.height / view.getHeight());
            view.setTranslationX(attrs.x - location[0]);
            view.setTranslationY(attrs.y - location[1]);
            view.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(duration).setInterpolator(interpolator).setListener(listener).withLayer();
            // Returning true lets the current frame draw.
            return true;
        }
    }

    static final class SceneEnterListener implements ViewTreeObserver.OnPreDrawListener {
        MyScene scene;
        View view;

        @Override
        public boolean onPreDraw() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);

            // The initial state is applied before animate() so the view starts from it rather than
            // its laid-out pose.
            AnimatorUtils.applyInitialState(view, scene.initialState);
            view.animate().alpha(scene.alpha).translationY(scene.translationY).translationX(scene.translationX).scaleX(scene.scaleX).scaleY(scene.scaleY).setDuration(scene.duration).setInterpolator(scene.interpolator).withLayer();
            return true;
        }
    }
}
