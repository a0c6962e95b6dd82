package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

// True once the server no longer reports a next page
internal class NoMorePagesSupplier(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : BooleanSupplier {

    override fun getAsBoolean(): Boolean {
        // Reads the shared cursor refs, so it reflects the most recent page.
        return nextLimit.element == null || nextOffset.element == null
    }

}
