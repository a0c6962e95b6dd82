/*
 * Wraps the SDK's asynchronous query for a home's shared users in a Single for the given home id.
 * The Single completes from the callback, not from subscribe itself. SDK failures become a
 * TuyaException with the SDK's code and message, and exceptions thrown while starting the query
 * error the Single directly.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class SharedUserListSingle(private val homeId: Long) : SingleOnSubscribe<List<SharedUserInfoBean>> {
    override fun subscribe(emitter: SingleEmitter<List<SharedUserInfoBean>>) {
        try {
            TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(homeId, object : ITuyaResultCallback<List<SharedUserInfoBean>> {
                override fun onSuccess(model: List<SharedUserInfoBean>?) {
                    // Null and empty results both emit an empty list, so downstream never receives
                    // null and simply finds no entries.
                    if (model == null || model.isEmpty()) {
                        emitter.onSuccess(emptyList())
                    } else {
                        emitter.onSuccess(model)
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    emitter.tryOnError(TuyaException(errorCode, errorMessage))
                }
            })
        } catch (error: Exception) {
            emitter.tryOnError(error)
        }
    }
}
