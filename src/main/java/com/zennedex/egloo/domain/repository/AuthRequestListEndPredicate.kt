package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * Reads the same cursor refs that the collector overwrites after every page.
 */
internal class AuthRequestListEndPredicate(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : Predicate<Unit> {
    // True once the last page carried no next limit or offset.
    override fun test(it: Unit): Boolean {
        return (nextLimit.element == null) || (nextOffset.element == null)
    }
}
