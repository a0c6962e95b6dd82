/*
 * Yields the group id from the add-timer result held as the pair's second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import java.util.concurrent.Callable

internal class AddTimerGroupIdCallable<V>(
    private val ret: Pair<*, *>
) : Callable<String> {

    override fun call() =
        (ret.second as TuyaCloudResponse.Infrared.RemoteTimerAddResult).groupId
}
