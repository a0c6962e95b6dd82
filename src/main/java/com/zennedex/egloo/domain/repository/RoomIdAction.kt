/*
 * Produces a Single that looks up a device's room id from the SDK's local data.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.TuyaHomeSdk
import io.reactivex.Single
import kotlin.jvm.functions.Function0

internal class RoomIdAction(private val devId: String) : Function0<Single<Long>> {
    override fun invoke(): Single<Long> {
        // Single.create defers the lookup until subscription and repeats it on each subscription.
        return Single.create { emitter ->
            try {
                val device = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId)
                // A device without a room bean yields 0 instead of an error, so callers must treat
                // 0 as no room.
                if (device == null) {
                    emitter.onSuccess(0)
                } else {
                    emitter.onSuccess(device.roomId)
                }
            } catch (error: Exception) {
                emitter.tryOnError(error)
            }
        }
    }
}
