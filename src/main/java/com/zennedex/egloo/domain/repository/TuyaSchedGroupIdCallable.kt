/*
 * Yields the schedule group id as a string, converted with toString when called rather than when
 * built.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import java.util.concurrent.Callable

internal class TuyaSchedGroupIdCallable(private val id: AccpResponse.TuyaSchedGroupId) : Callable<String> {
    override fun call(): String = id.groupId.toString()
}
