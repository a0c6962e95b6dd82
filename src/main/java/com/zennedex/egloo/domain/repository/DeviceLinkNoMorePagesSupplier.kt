package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

// True once the server no longer reports a next page
internal class DeviceLinkNoMorePagesSupplier(
    private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>,
) : BooleanSupplier {
    /**
     * Same condition as DeviceLinkNoMorePagesPredicate, for operators that take a BooleanSupplier.
     */
    override fun getAsBoolean() = nextLimit.element == null || nextOffset.element == null
}
