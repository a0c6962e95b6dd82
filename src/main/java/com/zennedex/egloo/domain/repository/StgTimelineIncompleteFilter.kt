/*
 * Lets a Unit through only while the shared paging holders lack a limit or an offset; it must run
 * after a collector has written them.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class StgTimelineIncompleteFilter(
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>
) : Predicate<Unit> {

    override fun test(element: Unit): Boolean {
        return nextLimit.element == null || nextOffset.element == null
    }
}
