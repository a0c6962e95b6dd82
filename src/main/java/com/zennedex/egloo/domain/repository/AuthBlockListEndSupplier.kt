package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

/**
 * Same check as AuthBlockListEndPredicate, but as a BooleanSupplier instead of a Predicate.
 */
internal class AuthBlockListEndSupplier(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : BooleanSupplier {
    // True once the last page carried no next limit or offset.
    override fun getAsBoolean(): Boolean {
        return (nextLimit.element == null) || (nextOffset.element == null)
    }
}
