/*
 * Fills in schedule group names from stored timer configs by matching group ids as strings. The
 * groups are changed in place, and the same list is returned.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import io.reactivex.functions.Function

internal class TuyaScheduleNameBinder(
    private val timers: List<AccpResponse.TuyaSchedGroup>?
) : Function<MutableList<TuyaRemoteTimerConfig>, List<AccpResponse.TuyaSchedGroup>?> {
    override fun apply(configs: MutableList<TuyaRemoteTimerConfig>): List<AccpResponse.TuyaSchedGroup>? {
        // For example, a group with groupId 7 takes the name of the first config whose groupId is
        // "7". With no match its name is set to null, and null timers yields null.
        timers?.onEach { it.apply { name = configs.firstOrNull { config -> groupId.toString() == config.groupId }?.name } }
        return timers
    }
}
