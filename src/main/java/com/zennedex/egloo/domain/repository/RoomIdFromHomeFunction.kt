/*
 * Uses the HomeBean only as a trigger: it ignores the home and switches to a new room-id Single
 * from the wrapped RoomIdAction.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.bean.HomeBean
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class RoomIdFromHomeFunction(private val roomIdAction: RoomIdAction) : Function<HomeBean, SingleSource<out Long>> {
    override fun apply(home: HomeBean): SingleSource<out Long> {
        return roomIdAction()
    }
}
