/*
 * Signs a string with HMAC-SHA256 under a string key and returns the 32-byte digest as 64
 * uppercase hex characters.
 */
package com.zennedex.egloo.libnetwork.tuyacloud

import com.google.android.gms.common.util.Hex

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacCalculator {

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun createSignature(data: String, key: String): String {
        val localMac = Mac.getInstance("HmacSHA256")
        // Both key and data are encoded as UTF-8, the Kotlin default for toByteArray with no
        // argument.
        val secret = SecretKeySpec(key.toByteArray(), "HmacSHA256")
        localMac.init(secret)
        return Hex.bytesToStringUppercase(localMac.doFinal(data.toByteArray()))
    }
}
