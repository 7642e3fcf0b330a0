/*
 * Encrypts text with AES/CBC/PKCS5Padding and returns it as standard Base64; encrypt passes a
 * fixed key and IV to encryptWithKey, which builds the cipher.
 */
package com.ixlalor.mall.productdetail.impl

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    fun encrypt(clearText: String): String? {
        val key = "YOUR_AES_KEY_16B"
        val iv = "wb7FYcfYj0vfnoce"

        return encryptWithKey(clearText, key, iv)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun encryptWithKey(clearText: String, aesKey: String, iv: String): String? {
        return try {
            // The key and IV are the strings' UTF-8 bytes, so the key must be 16, 24 or 32 bytes
            // long and the IV exactly 16.
            val secretKeySpec = SecretKeySpec(aesKey.toByteArray(charset("UTF-8")), "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(iv.toByteArray(charset("UTF-8"))),
            )

            val encrypted = cipher.doFinal(clearText.toByteArray(charset("UTF-8")))
            // java.util.Base64 needs API 26, which is why both methods carry RequiresApi.
            Base64.getEncoder().encodeToString(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            clearText
        }
    }
}
