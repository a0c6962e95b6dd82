/*
 * Wraps the Tuya SDK's callback-based UID login as an RxJava Completable source: each subscription
 * starts one login call with the stored country code, UID and password, and the callback completes
 * or fails the emitter.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Desc : Tuya UID 회원 정보로 로그인을 수행합니다.
 */
internal class LoginWithUidCompletable(
        private val countryCode: String,
        private val uid: String,
        private val pwd: String
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        TuyaHomeSdk.getUserInstance().loginWithUid(countryCode, uid, pwd, object : ILoginCallback {
            override fun onSuccess(user: User?) {
                // The returned User is ignored, so callers only learn that login succeeded.
                emitter.onComplete()
            }

            override fun onError(code: String?, error: String?) {
                emitter.tryOnError(TuyaException(code, error))
            }
        })
    }
}
