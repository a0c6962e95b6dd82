/*
 * Closes the camera paging chain by mapping its Unit signal to the collected cameras.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

class SvcpCamerasResultFunction<T, R> internal constructor(
		private val result: List<SvcpResponse.Camera>
) : Function<Unit, List<SvcpResponse.Camera>> {
	override fun apply(it: Unit): List<SvcpResponse.Camera> {
		// toList makes a snapshot, so later additions to the result list do not change the emitted
		// list.
		return result.toList()
	}
}
