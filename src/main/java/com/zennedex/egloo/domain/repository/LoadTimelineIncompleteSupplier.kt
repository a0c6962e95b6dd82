/*
 * Returns true when the shared paging holders lack a limit or an offset, so the result depends on
 * the last page a collector recorded.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

internal class LoadTimelineIncompleteSupplier(
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>
) : BooleanSupplier {

    override fun getAsBoolean(): Boolean {
        return nextLimit.element == null || nextOffset.element == null
    }

}
