/*
 * Plain holder of the animation targets, duration, interpolator and initial-state code read by
 * SceneEnterListener.
 */
package com.ixlalor.lib.animator;

import android.animation.TimeInterpolator;

public class MyScene {
    public int duration;
    public TimeInterpolator interpolator;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public int initialState;
}
