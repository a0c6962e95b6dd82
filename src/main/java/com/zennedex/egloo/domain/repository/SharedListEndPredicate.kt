package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate
import kotlin.Unit
import kotlin.jvm.internal.Ref

// True once the last page carried no next limit or offset.
internal class SharedListEndPredicate(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : Predicate<Unit> {
    /**
     * Either value being null is enough, so a page with only one counts as the last.
     */
    override fun test(it: Unit): Boolean = nextLimit.element == null || nextOffset.element == null
}
