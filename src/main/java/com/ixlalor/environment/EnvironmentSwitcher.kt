package com.ixlalor.environment

import android.app.Application
import android.content.Context

/**
 * The environment values a debug tool has switched on this device (for example CLIENT_SECRET),
 * kept in their own preferences file; null when nothing is switched.
 */
object EnvironmentSwitcher {
    fun getEnvironmentConfig(application: Application): Map<String, Any?>? =
        application.getSharedPreferences("environment_switcher", Context.MODE_PRIVATE).all
            .takeIf { it.isNotEmpty() }
}
