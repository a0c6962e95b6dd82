/*
 * Emits the HomeBean for the given home id from the SDK's home instance, synchronously inside
 * subscribe, with no callback involved.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.bean.HomeBean
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

internal class HomeDetailLocalSingle(private val homeId: Long) : SingleOnSubscribe<HomeBean> {
    override fun subscribe(emitter: SingleEmitter<HomeBean>) {
        try {
            val home: ITuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
            // The non-null assertion throws when the home has no bean, and the catch below turns
            // that into an error on the Single.
            val homeBean = home.homeBean!!
            Timber.i("getHomeDetailLocal onSuccess home_name: ${homeBean.name}")
            emitter.onSuccess(homeBean)
        } catch (e: Exception) {
            Timber.i("getHomeDetailLocal onError, error: ${e.localizedMessage}")
            // tryOnError does not deliver the error when the subscriber has already disposed.
            emitter.tryOnError(e)
        }
    }
}
