package com.ixlalor.store.datastore

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's key-value store on the device (SharedPreferences), so values outlive the process.
 * Objects are kept as Gson JSON.
 */
object EasyDataStore {

    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("easy_data_store", Context.MODE_PRIVATE)
    }

    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getLong(key: String, def: Long = 0L): Long = prefs.getLong(key, def)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean? = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putObject(key: String, value: Any?) = prefs.edit().putString(key, gson.toJson(value)).apply()

    /** The object stored under [key] read as [type], or null when there is none. */
    fun <T> getObject(key: String, type: Type): T? =
        prefs.getString(key, null)?.let { gson.fromJson<T>(it, type) }

    fun <T> remove(key: String) = prefs.edit().remove(key).apply()
}
