/*
 * Ends a cam-clip paging chain by emitting the shared list the page collector filled, ignoring its
 * Unit input.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.CamClip

import io.reactivex.functions.Function

internal class CamClipResultMapper(
    private val result: List<CamClip>
) : Function<Unit, List<CamClip>> {

    override fun apply(it: Unit): List<CamClip> {
        return result
    }

}
