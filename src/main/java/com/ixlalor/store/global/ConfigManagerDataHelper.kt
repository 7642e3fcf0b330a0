package com.ixlalor.store.global

import com.ixlalor.store.datastore.EasyDataStore

object ConfigManagerDataHelper {
    /** How long after start to ask for the notification permission; 0 (never) once asked. */
    fun getNotificationPermissionDelay(): Long =
        if (EasyDataStore.getBoolean(ConfigManager.NOTIFICATION_REQUESTED_KEY, false) == true) 0L
        else ConfigManager.getConfig()?.notificationPermissionDelay ?: 0L
}
