/*
 * Sets a name on each timer group by matching its id against stored timer configs, changing the
 * given timers in place.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig

import io.reactivex.functions.Function

internal class TimerGroupNameApplier(
    private val timers: List<TuyaCloudResponse.Infrared.RemoteTimer>
) :
    Function<List<TuyaRemoteTimerConfig>, List<TuyaCloudResponse.Infrared.RemoteTimer>> {

    // Names each timer group from its stored config, or clears it when none matches.
    override fun apply(configs: List<TuyaRemoteTimerConfig>): List<TuyaCloudResponse.Infrared.RemoteTimer> {
        timers.forEach { timer ->
            timer.groups.forEach { group ->
                group.apply {
                    // The first matching config wins if several share a groupId; no match sets the
                    // name to null.
                    name = configs.firstOrNull { group.id == it.groupId }?.name
                }
            }
        }
        // Returns the list object passed to the constructor, not a copy.
        return timers
    }
}
