/*
 * Adapts the SDK login callback to a Completable emitter: success completes it, and failure errors
 * it with a TuyaException built from the SDK's code and message.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class LoginCallback(private val emitter: CompletableEmitter) : ILoginCallback {
    override fun onSuccess(user: User?) {
        // The user is only logged, read with a safe call because the parameter is nullable.
        Timber.i("login onSuccess ${user?.username}")
        emitter.onComplete()
    }

    override fun onError(code: String?, error: String?) {
        Timber.e("login onError code: $code, error: $error")
        emitter.tryOnError(TuyaException(code, error))
    }
}
