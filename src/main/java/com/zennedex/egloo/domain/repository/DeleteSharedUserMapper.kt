/*
 * Maps a list of share recipients to a Completable that revokes the share of the user whose
 * userName matches the given name. As an RxJava Function returning a CompletableSource, it slots
 * in after a step that emits the user list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.sdk.api.IResultCallback
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class DeleteSharedUserMapper constructor(
        private val deleteUsername: String
) : Function<List<SharedUserInfoBean>, CompletableSource> {
    override fun apply(users: List<SharedUserInfoBean>): CompletableSource {
        return Completable.create { emitter ->
            try {
                // Only the first match is used. If several entries have the same name, the others
                // keep their share.
                val bean = users.firstOrNull { it.userName == deleteUsername }

                if (bean != null) {
                    TuyaHomeSdk.getDeviceShareInstance().removeUserShare(bean.memeberId, object: IResultCallback {
                        override fun onSuccess() {
                            emitter.onComplete()
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            emitter.tryOnError(TuyaException(errorCode, errorMsg))
                        }
                    })
                } else {
                    // No match counts as success: the Completable completes without calling the
                    // SDK, so an absent user does not fail the chain.
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }
}
