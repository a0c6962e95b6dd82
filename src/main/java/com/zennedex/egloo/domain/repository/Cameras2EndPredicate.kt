package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.Unit
import kotlin.jvm.internal.Ref

// True once the server no longer returns a next page.
class Cameras2EndPredicate(private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>) : Predicate<Unit> {
    /**
     * Either value being null ends paging, since the fetch needs both to request another page.
     */
    override fun test(it: Unit): Boolean = (nextLimit.element == null || nextOffset.element == null)
}
