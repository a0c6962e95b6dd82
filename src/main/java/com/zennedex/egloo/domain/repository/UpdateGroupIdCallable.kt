/*
 * Defers reading the group id until call time, taking it from the given schedule function.
 */
package com.zennedex.egloo.domain.repository

import java.util.concurrent.Callable

internal class UpdateGroupIdCallable(private val parent: UpdateTuyaDeviceScheduleFunction) : Callable<String> {
    override fun call(): String = parent.groupId
}
