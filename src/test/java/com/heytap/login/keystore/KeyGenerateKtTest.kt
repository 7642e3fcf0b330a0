package com.heytap.login.keystore

import org.junit.Assert.assertEquals
import org.junit.Test
import java.security.KeyStore

class KeyGenerateKtTest {

    @Test
    fun theKeyStoreComesLoaded() {
        // An unloaded store throws on size(); a loaded empty one answers 0.
        assertEquals(0, getKeyStore(KeyStore.getDefaultType()).size())
    }
}
