/*
 * Returns a copy of the accumulated shared list, so later appends to the buffer do not change the
 * list a caller already holds.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import kotlin.Unit

internal class SharedListSnapshot(
    private val result: MutableList<AccpResponse.SharedInfo>
) : Function<Unit, List<AccpResponse.SharedInfo>> {
    override fun apply(t: Unit): List<AccpResponse.SharedInfo> = result.toList()
}
