/*
 * Adapts Tuya account logout into an RxJava Completable source shared as one object. Success
 * completes the stream and then tears down the SDK. A session-loss error code also counts as
 * completion, while any other error code or a synchronous exception fails the stream.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import timber.log.Timber

/**
 * Desc : Tuya 계정 로그아웃을 수행합니다.
 */
internal object LogoutCompletable : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
                override fun onSuccess() {
                    Timber.i("logout onSuccess")
                    emitter.onComplete()
                    // Runs after onComplete, so downstream observers are notified before the SDK
                    // is destroyed.
                    TuyaHomeSdk.onDestroy()
                }

                override fun onError(code: String?, error: String?) {
                    // A lost session counts as already logged out
                    when (code) {
                        "105", "USER_SESSION_LOSS" -> {
                            Timber.e("logout onSuccess code: $code, error: $error")
                            emitter.onComplete()
                        }

                        else -> {
                            Timber.e("logout onError code: $code, error: $error")
                            // tryOnError drops the error instead of passing it to RxJava's global
                            // handler if the subscriber has already disposed.
                            emitter.tryOnError(TuyaException(code, error))
                        }
                    }
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
