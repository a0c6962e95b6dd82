/*
 * Builds a Tuya camera activator from the pairing token, Wi-Fi credentials and listener, and
 * returns it paired with the QR string held in the shared reference. It reads qr.element, so the
 * step that fills that reference, such as QrCodeTokenMapper, must run earlier in the same chain.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class QrCodeActivatorMapper constructor(
        private val ssid: String,
        private val pwd: String,
        private val listener: ITuyaSmartCameraActivatorListener,
        private val qr: Ref.ObjectRef<String>) :
        Function<String, Pair<ITuyaCameraDevActivator, String>> {
    override fun apply(it: String): Pair<ITuyaCameraDevActivator, String> {
        val builder = TuyaCameraActivatorBuilder()
                .setSsid(ssid)
                .setPassword(pwd)
                .setToken(it)
                .setTimeOut(180)
                .setListener(listener)
        val activator = TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(builder)
        return Pair(activator, qr.element)
    }
}
