/*
 * Wraps the SDK's asynchronous getHomeDetail request in a Single for the given home id. subscribe
 * only starts the request, and the callback later succeeds the emitter with the HomeBean or fails
 * it with a TuyaException carrying the SDK's code and message.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

internal class HomeDetailSingle(private val homeId: Long) : SingleOnSubscribe<HomeBean> {
    override fun subscribe(emitter: SingleEmitter<HomeBean>) {
        try {
            TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
                override fun onSuccess(home: HomeBean?) {
                    // A success without a bean counts as a failure, so downstream never receives
                    // null.
                    if (home == null) {
                        Timber.e("getHomeDetail onSuccess but home is null")
                        emitter.tryOnError(IllegalArgumentException("Home is null"))
                    } else {
                        Timber.i("getHomeDetail onSuccess home_name: ${home.name}")
                        emitter.onSuccess(home)
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    Timber.e("getHomeDetail onError code: $errorCode, error: $errorMsg")
                    emitter.tryOnError(TuyaException(errorCode, errorMsg))
                }
            })
        } catch (e: Exception) {
            // This catch covers only exceptions thrown while starting the request; failures after
            // that arrive through onError.
            emitter.tryOnError(e)
        }
    }
}
