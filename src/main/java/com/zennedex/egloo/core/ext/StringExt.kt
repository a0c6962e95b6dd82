/*
 * String helpers for AES-GCM encryption keyed by a password, URL decoding, and email and password
 * format checks.
 */
package com.zennedex.egloo.core.ext

import android.util.Base64
import android.util.Patterns
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.regex.Pattern
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val GCM_IV_LENGTH = 12
private const val GCM_TAG_BITS = 128

fun String.encrypt(password: String): String {
    // The password's UTF-8 bytes are used directly as the key, so their length must be a valid AES
    // key size or init throws.
    val key = SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")
    val iv = ByteArray(GCM_IV_LENGTH).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv))
    // The stored layout is the 12-byte IV followed by the ciphertext and 128-bit tag. A 5-byte
    // plaintext gives 12 + 5 + 16 = 33 bytes before Base64.
    val encryptedValue = iv + cipher.doFinal(toByteArray(Charsets.UTF_8))
    return Base64.encodeToString(encryptedValue, Base64.DEFAULT)
}

fun String.decrypt(password: String): String {
    val key = SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")
    val data = Base64.decode(this, Base64.DEFAULT)
    // Tries the IV-prefixed layout first. Data of 12 bytes or fewer cannot hold it and goes
    // straight to the fallback.
    if (data.size > GCM_IV_LENGTH) {
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, data, 0, GCM_IV_LENGTH))
            return String(cipher.doFinal(data, GCM_IV_LENGTH, data.size - GCM_IV_LENGTH))
        } catch (e: AEADBadTagException) {
            // value written in the earlier layout without a stored IV
        }
    }
    // The fallback IV is built from the password's characters, each truncated to one byte.
    val ivParameterSpec = IvParameterSpec(ByteArray(password.length) { password[it].toByte() })
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
    return String(cipher.doFinal(data))
}

fun String.urlDecode(enc: String = "utf-8"): String {
    return URLDecoder.decode(this, enc)
}

fun String.isValidEmail(): Boolean {
    return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPwd(): Boolean {
    // Requires 8 to 16 characters drawn only from letters, digits and !@$%^&*, with at least one
    // of each group.
    return Pattern.compile("^(?=.*[a-zA-Z])(?=.*[\\d])(?=.*[!@\$%^&*])[a-zA-Z\\d!@\$%^&*]{8,16}\$").matcher(this).matches()
}
