/*
 * Writes a JSON string with keys s, p and t (SSID, password and incoming token) into the shared
 * reference for a later step. It passes the token through unchanged.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class QrCodeTokenMapper constructor(
        private val ssid: String,
        private val pwd: String,
        private val qr: Ref.ObjectRef<String>) : Function<String, String> {
    override fun apply(it: String): String {
        val json = JSONObject()
        json.put("s", ssid)
        json.put("p", pwd)
        json.put("t", it)
        qr.element = json.toString()
        return it
    }
}
