package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

// True once the server no longer returns a next page.
class StgEventEndSupplier(private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>) : BooleanSupplier {
    /**
     * Either value being null ends paging, since the fetch needs both to request another page.
     */
    override fun getAsBoolean(): Boolean = (nextLimit.element == null || nextOffset.element == null)
}
