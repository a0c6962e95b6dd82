/*
 * Registers a push token with the Tuya push service under the channel name "fcm", as an RxJava
 * Completable source that completes on the success callback and fails with a TuyaException
 * carrying the SDK's code and message.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Desc : FCM 푸시 토큰을 Tuya에 등록합니다.
 */
internal class RegisterPushTokenCompletable(
        private val token: String
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            TuyaHomeSdk.getPushInstance().registerDevice(token, "fcm", object : IResultCallback {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    emitter.tryOnError(TuyaException(errorCode, errorMsg))
                }
            })
        } catch (e: Exception) {
            // Synchronous failures from the SDK call take the same error path.
            emitter.tryOnError(e)
        }
    }
}
