/*
 * Calls the Tuya cloud API "tuya.m.ipc.config.get" at version "2.0" for one device and emits the
 * result as a Single<TuyaIpcConfig>. The SDK deserializes the response into the class passed in.
 * Both the success and error paths are logged with Timber before the emitter is signalled.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

internal class GetApiIpcConfigSubscribe constructor(
        private val devId: String
) : SingleOnSubscribe<TuyaIpcConfig> {
    override fun subscribe(emitter: SingleEmitter<TuyaIpcConfig>) {
        try {
            // The only request parameter is devId. toMap() below hands the SDK a new read-only map
            // built from this one.
            val map: MutableMap<String, String> = HashMap()
            map["devId"] = devId
            TuyaHomeSdk.getRequestInstance()
                .requestWithApiName("tuya.m.ipc.config.get", "2.0", map.toMap(), TuyaIpcConfig::class.java, object : ITuyaDataCallback<TuyaIpcConfig> {
                            override fun onSuccess(result: TuyaIpcConfig?) {
                                if (result != null) {
                                    Timber.i("requestWithApiName onSuccess")
                                    emitter.onSuccess(result)
                                } else {
                                    // A null body becomes an error because a Single cannot emit
                                    // null.
                                    emitter.tryOnError(IllegalArgumentException("requestWithApiName onSuccess, But Ipc Config is null"))
                                }
                            }

                            override fun onError(code: String?, error: String?) {
                                Timber.e("requestWithApiName onError code: $code, error: $error")
                                emitter.tryOnError(TuyaException(code, error))
                            }
                        })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
