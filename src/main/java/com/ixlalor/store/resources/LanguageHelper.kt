/*
 * Declares a class that cannot be created from outside, with a listener that supplies a default
 * locale and takes locales to cache.
 */
package com.ixlalor.store.resources

import java.util.Locale

class LanguageHelper private constructor() {
    companion object

    interface OnLanguageChangeListener {
        fun onLoadDefaultLanguage(): Locale
        fun onCacheLanguageLocale(currentLocale: Locale)
    }
}
