package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

// True once the last page carried no next limit or offset.
internal class SharedListEndSupplier(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : BooleanSupplier {
    /**
     * Same test as SharedListEndPredicate, for callers needing a BooleanSupplier.
     */
    override fun getAsBoolean(): Boolean = nextLimit.element == null || nextOffset.element == null
}
