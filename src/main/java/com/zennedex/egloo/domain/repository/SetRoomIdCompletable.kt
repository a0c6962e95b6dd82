/*
 * Moves a device into a room or, when roomId is 0, removes it from the room it is currently in,
 * through the Tuya room API as an RxJava Completable source. Both branches complete on the SDK
 * success callback and fail with a TuyaException otherwise.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Desc : 디바이스를 방에 추가합니다. roomId가 0이면 현재 방에서 제거합니다.
 */
internal class SetRoomIdCompletable (
        private val roomId: Long,
        private val devId: String
) : CompletableOnSubscribe{

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            if (roomId == 0L){
                // This local roomId shadows the field and holds the device's current room from the
                // SDK's data instance. If no room bean is found, !! throws a NullPointerException,
                // which the catch below turns into a stream error.
                val roomId = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId)!!.roomId

                TuyaHomeSdk.newRoomInstance(roomId).removeDevice(devId, object : IResultCallback {
                    override fun onSuccess() {
                        emitter.onComplete()
                    }

                    override fun onError(code: String?, error: String?) {
                        emitter.tryOnError(TuyaException(code, error))
                    }
                })
            }else {
                TuyaHomeSdk.newRoomInstance(roomId).addDevice(devId, object : IResultCallback {
                    override fun onSuccess() {
                        emitter.onComplete()
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        emitter.tryOnError(TuyaException(errorCode, errorMsg))
                    }
                })
            }


        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

}
