/*
 * Fetches a pairing token for the given home from the Tuya activator and emits it as a
 * Single<String>. SDK failures become a TuyaException, and exceptions thrown while starting the
 * request are forwarded as they are.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class GetActivatorTokenSubscribe constructor(
        private val homeId: Long
) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        try {
            TuyaHomeSdk.getActivatorInstance()
                .getActivatorToken(homeId, object: ITuyaActivatorGetToken {
                    override fun onSuccess(token: String?) {
                        // A null or blank token is rejected, so subscribers only ever receive a
                        // non-blank string. For example, a token of " " fails with an
                        // IllegalArgumentException that includes the token in its message.
                        if (token.isNullOrBlank()) {
                            emitter.tryOnError(IllegalArgumentException("Token is null or blank, token is $token"))
                        } else {
                            emitter.onSuccess(token)
                        }
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        emitter.tryOnError(TuyaException(errorCode, errorMsg))
                    }
                })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
