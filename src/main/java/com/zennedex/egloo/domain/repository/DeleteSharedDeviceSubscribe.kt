/*
 * Removes a device that was shared with the current account and reports the result through a
 * Completable. The Completable completes when the SDK reports success, or errors with a
 * TuyaException carrying the SDK code and message.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class DeleteSharedDeviceSubscribe constructor(
    private val devId: String
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, object : IResultCallback {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onError(code: String?, error: String?) {
                    // tryOnError means a failure that arrives after the subscriber has disposed is
                    // dropped rather than sent to the global RxJava error handler.
                    emitter.tryOnError(TuyaException(code, error))
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

}
