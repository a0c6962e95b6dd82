/*
 * Handles one page of cam clips in a paging loop: it stores the server's next-page cursor in
 * shared refs and appends the clips to a shared list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.CamClip
import com.zennedex.egloo.core.model.SvcpResponse.MList

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class CamClipPageCollector(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>,
    private val result: MutableList<CamClip>,
) : Function<MList<CamClip>, Unit?> {

    // Returns Unit even when the page carries no list
    override fun apply(it: MList<CamClip>): Unit? {
        // A page with no meta nulls both refs, which the no-more-pages checks read as the end of
        // paging.
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        return it.list?.let { lst -> lst.forEach { result.add(it) } } ?: Unit
    }
}
