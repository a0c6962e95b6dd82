/*
 * Maps a Unit signal to the StgEvent list given at construction, returning that same list object
 * each time, not a copy.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.Unit

class StgEventResultFunction(private val result: List<SvcpResponse.StgEvent>) : Function<Unit, List<SvcpResponse.StgEvent>> {
    override fun apply(it: Unit): List<SvcpResponse.StgEvent> = result
}
