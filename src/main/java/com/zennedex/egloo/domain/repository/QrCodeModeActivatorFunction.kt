/*
 * Turns a token into a camera device activator built with the Wi-Fi ssid, password and listener
 * given at construction.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import io.reactivex.functions.Function

internal class QrCodeModeActivatorFunction(
    private val ssid: String,
    private val pwd: String,
    private val listener: ITuyaSmartCameraActivatorListener
) : Function<String, ITuyaCameraDevActivator> {
    /**
     * Each token gets a fresh builder and activator with 180 as its timeout, and activator events
     * go to the constructor's listener.
     */
    override fun apply(token: String): ITuyaCameraDevActivator {
        val tuyaCameraActivatorBuilder = TuyaCameraActivatorBuilder()
                .setSsid(ssid)
                .setPassword(pwd)
                .setToken(token)
                .setTimeOut(180)
                .setListener(listener)
        return TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(tuyaCameraActivatorBuilder)
    }
}
