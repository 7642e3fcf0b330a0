package com.ixlalor.lib.animator;

import android.app.Activity;

final
class ActivityTransition$1 implements Runnable {
    Activity activity;


    ActivityTransition$1() {

    }


    /**
     * Finishing with a 0, 0 transition suppresses the default exit animation. The activity field
     * must be set before run().
     */
    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
