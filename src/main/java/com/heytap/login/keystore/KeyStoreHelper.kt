/*
 * Holds one AndroidKeyStore instance, created and loaded on first access under a lock.
 */
package com.heytap.login.keystore

import java.security.KeyStore

internal object KeyStoreHelper {

    private val keyStore: KeyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKeyStore("AndroidKeyStore")
    }

}
