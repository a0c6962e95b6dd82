/*
 * On subscribe, sends the "tuya.m.ipc.config.get" request (version "2.0") with the device id, and
 * IpcConfigCallback ends the Single.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.tuya.smart.home.sdk.TuyaHomeSdk
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class IpcConfigSingle(private val devId: String): SingleOnSubscribe<TuyaIpcConfig> {
    override fun subscribe(emitter: SingleEmitter<TuyaIpcConfig>) {
        try {
            val paramMap = mutableMapOf<String, String>()
            paramMap["devId"] = devId
            TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.ipc.config.get", "2.0",
                    paramMap.toMap(), TuyaIpcConfig::class.java, IpcConfigCallback(emitter))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
