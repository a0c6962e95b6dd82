/*
 * Removes one device through the Tuya SDK and exposes the outcome as a Single that emits Unit. The
 * Single ends only when the SDK callback fires or the call that starts the removal throws.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.Unit

internal class DeleteDeviceSubscribe constructor(
        private val devId: String
) : SingleOnSubscribe<Unit> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        try {
            TuyaHomeSdk.newDeviceInstance(devId)
                .removeDevice(object : IResultCallback {
                    override fun onSuccess() {
                        emitter.onSuccess(Unit)
                    }

                    override fun onError(code: String?, error: String?) {
                        emitter.tryOnError(TuyaException(code, error))
                    }
                })
        } catch (e: Exception) {
            // This catches exceptions thrown synchronously while the removal is being started.
            // Failures reported later by the SDK arrive through onError instead.
            emitter.tryOnError(e)
        }

    }
}
