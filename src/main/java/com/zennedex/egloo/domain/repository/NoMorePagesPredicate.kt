package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

// True once the server no longer reports a next page
internal class NoMorePagesPredicate(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : Predicate<Unit> {

    override fun test(it: Unit): Boolean {
        // The Unit argument is ignored; either cursor being null alone stops paging.
        return nextLimit.element == null || nextOffset.element == null
    }
}
