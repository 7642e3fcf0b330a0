package com.heytap.store.platform.tools

import android.app.Application
import android.content.Context

/** The application, for code that has no context of its own. The Application calls init first. */
object ContextGetterUtils {
    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApplication(): Application = app

    @JvmStatic
    fun getContext(): Context = app
}
