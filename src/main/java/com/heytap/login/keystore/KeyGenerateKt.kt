/*
 * Builds a key store of the given provider type and loads it with a null parameter so it is usable
 * straight away.
 */
@file:JvmName("KeyGenerateKt")

package com.heytap.login.keystore

import java.security.KeyStore
import javax.security.auth.x500.X500Principal

private val x500Principal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    X500Principal("CN=Example Login Module, O=Example Inc.")
}

fun getKeyStore(type: String): KeyStore = KeyStore.getInstance(type).apply {
    load(null)
}
