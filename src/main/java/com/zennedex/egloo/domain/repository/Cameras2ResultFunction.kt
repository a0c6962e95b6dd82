/*
 * Maps a Unit signal to the Camera2 list passed in at construction, returning that same object
 * each time rather than a copy.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.Unit

class Cameras2ResultFunction(private val result: List<SvcpResponse.Camera2>) : Function<Unit, List<SvcpResponse.Camera2>> {
    override fun apply(it: Unit): List<SvcpResponse.Camera2> = result
}
