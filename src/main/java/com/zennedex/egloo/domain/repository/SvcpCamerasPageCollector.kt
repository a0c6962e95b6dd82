/*
 * Folds one page of cameras into a shared list and records that page's cursors, which the end
 * checks read.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class SvcpCamerasPageCollector internal constructor(
		private val nextLimit: Ref.ObjectRef<Int?>,
		private val nextOffset: Ref.ObjectRef<Int?>,
		private val result: MutableList<SvcpResponse.Camera>) : Function<SvcpResponse.MList<SvcpResponse.Camera>, Unit> {
	override fun apply(it: SvcpResponse.MList<SvcpResponse.Camera>) {
		// Missing meta clears both cursors, which ends paging.
		nextLimit.element = it.meta?.nextLimit
		nextOffset.element = it.meta?.nextOffset
		// A page with a null list adds nothing but still updates the cursors.
		it.list?.forEach { v -> result.add(v) }
	}
}
