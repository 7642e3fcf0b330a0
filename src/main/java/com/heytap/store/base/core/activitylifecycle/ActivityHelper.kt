package com.heytap.store.base.core.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.ComponentActivity

/** The live activities, oldest first; the last one resumed is moved to the end. */
object ActivityHelper {
    private val activities = mutableListOf<Activity>()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** Called once by the Application. */
    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun allActivity(): List<ComponentActivity> = activities.filterIsInstance<ComponentActivity>()

    /** The activity the user last saw, or null when none is alive. */
    @JvmStatic
    fun currentActivity(): Activity? = activities.lastOrNull()
}
