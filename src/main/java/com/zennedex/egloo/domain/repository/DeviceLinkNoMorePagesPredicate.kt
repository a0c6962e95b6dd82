package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

// True once the server no longer reports a next page
internal class DeviceLinkNoMorePagesPredicate(
    private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>,
) : Predicate<Unit> {
    /**
     * Ignores its Unit input; one null cursor is enough to stop.
     */
    override fun test(it: Unit) = nextLimit.element == null || nextOffset.element == null
}
