/*
 * Given a home's shared-user list, finds the entry whose userName equals the constructor's name
 * and returns the ids of the devices shared with that user. The result comes asynchronously from
 * the SDK callback. It is an empty list when no user matches or no detail comes back, and a
 * TuyaException on SDK errors.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SharedUserFunction(private val userName: String) : Function<List<SharedUserInfoBean>, SingleSource<out List<String>>> {
    override fun apply(model: List<SharedUserInfoBean>): SingleSource<out List<String>> {
        return Single.create { emitter: SingleEmitter<List<String>> ->
            try {
                // Only the first match is used, so later entries with a duplicate name are
                // ignored, and an empty model never matches.
                val shareUserInfo = model.firstOrNull { it.userName == userName }
                if (shareUserInfo == null) {
                    emitter.onSuccess(emptyList())
                    // Returning from the create lambda means no SDK request is made for a user who
                    // is not in the list.
                    return@create
                }
                TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(shareUserInfo.memeberId, object : ITuyaResultCallback<ShareSentUserDetailBean> {
                    override fun onSuccess(shareSentUserDetailBean: ShareSentUserDetailBean?) {
                        if (shareSentUserDetailBean == null) {
                            emitter.onSuccess(emptyList())
                        } else {
                            // Device ids are copied in the order the SDK lists them, so two shared
                            // devices give a two-element list.
                            val list = ArrayList<String>()
                            shareSentUserDetailBean.devices.forEach { device ->
                                list.add(device.devId)
                            }
                            emitter.onSuccess(list)
                        }
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        emitter.tryOnError(TuyaException(errorCode, errorMessage))
                    }
                })
            } catch (e: Exception) {
                // This catch covers only exceptions while starting the request; callback failures
                // take onError instead.
                emitter.tryOnError(e)
            }
        }
    }
}
