/*
 * Shares a list of a home's devices with another user, identified by country code and user name,
 * through the Tuya device-share API, as an RxJava Completable source. The SharedUserInfoBean
 * returned on success is discarded, and SDK errors become a TuyaException.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Desc : 홈 ID 기준으로 입력받은 디바이스들을 다른 사용자에게 공유합니다.
 */
internal class PutSharedCompletable(
        private val devIds: List<String>,
        private val homeId: Long?,
        private val countryCode: String,
        private val userName: String
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // An empty device list completes at once without calling the SDK, so sharing nothing is a
        // successful no-op.
        if (devIds.isEmpty()) {
            emitter.onComplete()
            return
        }

        try {
            TuyaHomeSdk.getDeviceShareInstance()
                    .addShareWithHomeId(homeId, countryCode, userName, devIds, object : ITuyaResultCallback<SharedUserInfoBean> {
                        override fun onSuccess(result: SharedUserInfoBean?) {
                            emitter.onComplete()
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            emitter.tryOnError(TuyaException(errorCode, errorMsg))
                        }
                    })
        } catch (e: Exception) {
            // Exceptions thrown synchronously by the SDK call are reported as stream errors too.
            emitter.tryOnError(e)
        }
    }
}
