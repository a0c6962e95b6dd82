/*
 * When called, returns the group id held by the given timer mapper.
 */
package com.zennedex.egloo.domain.repository

import java.util.concurrent.Callable

internal class ModifyTimerGroupIdCallable<V>(
    private val mapper: ModifyTimerMapper
) : Callable<String> {

    override fun call() = mapper.groupId
}
