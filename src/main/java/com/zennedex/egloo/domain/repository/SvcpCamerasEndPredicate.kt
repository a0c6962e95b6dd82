/*
 * Decides whether camera paging is finished by reading the cursor holders that the camera page
 * collector fills.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

class SvcpCamerasEndPredicate<T> internal constructor(
		private val nextLimit: Ref.ObjectRef<Int?>,
		private val nextOffset: Ref.ObjectRef<Int?>)
	: Predicate<Unit> {

	override fun test(it: Unit): Boolean {
		// True when either cursor is null, for example limit 20 with offset null.
		return nextLimit.element == null || nextOffset.element == null
	}
}
