package com.ixlalor.lib.animator;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixlalor.lib.util.AnimatorUtils;

final
class ActivityTransition$3 implements ViewTreeObserver.OnPreDrawListener {
    MyScene scene;
    View view;


    ActivityTransition$3() {

    }


    @Override
    public boolean onPreDraw() {
        // The listener removes itself, so the scene runs once per registration.
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        // The initial state is applied before animate(), so the animation starts from it.
        AnimatorUtils.applyInitialState(view, scene.initialState);
        view.animate().alpha(scene.alpha).translationY(scene.translationY).translationX(scene.translationX).scaleX(scene.scaleX).scaleY(scene.scaleY).setDuration(scene.duration).setInterpolator(scene.interpolator).withLayer();
        return true;
    }
}
