/*
 * Sets whether one Tuya push type is enabled, as an RxJava Completable source wrapping the SDK's
 * push-status callback.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.push.PushType

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Desc : 푸시 유형별 수신 여부를 설정합니다.
 */
internal class SetEnablePushCompletable (
        private val pushType: PushType,
        private val enabled: Boolean
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            TuyaHomeSdk.getPushInstance().setPushStatusByType(pushType, enabled, object : ITuyaDataCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    // The Boolean result is not inspected: any success callback completes the
                    // stream, even when it carries false or null.
                    emitter.onComplete()
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    // SDK errors carry their code and message into a TuyaException.
                    emitter.tryOnError(TuyaException(errorCode, errorMsg))
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
