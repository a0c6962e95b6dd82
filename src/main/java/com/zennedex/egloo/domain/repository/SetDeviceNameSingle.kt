/*
 * Renames one device through the Tuya device API and reports the result as an RxJava Single of
 * Unit, emitting Unit on success and a TuyaException with the SDK's code and message on failure.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Desc : 입력받은 디바이스의 이름을 새로운 이름 값으로 변경합니다.
 */
internal class SetDeviceNameSingle<T> (private val devId: String, private val name: String) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        try {
            TuyaHomeSdk.newDeviceInstance(devId).renameDevice(name, object : IResultCallback {

                override fun onSuccess() {
                    emitter.onSuccess(Unit)
                }

                override fun onError(code: String?, error: String?) {
                    emitter.tryOnError(TuyaException(code, error))
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown while creating the device instance or starting the rename also
            // fail the Single.
            emitter.tryOnError(e)
        }
    }
}
