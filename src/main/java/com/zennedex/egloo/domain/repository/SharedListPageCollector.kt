/*
 * Handles one page of a paged SharedInfo list. It writes the page's next limit and offset into
 * refs that SharedListEndPredicate and SharedListEndSupplier read to decide when paging stops, and
 * it appends the page's items to a shared result list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class SharedListPageCollector(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>,
    private val result: MutableList<AccpResponse.SharedInfo>
) : Function<AccpResponse.MList<AccpResponse.SharedInfo>, Unit> {
    override fun apply(it: AccpResponse.MList<AccpResponse.SharedInfo>) {
        // Every page is logged at error level.
        Timber.e(it.toString())
        // A page with null meta sets both refs to null, so the end checks report that paging is
        // done.
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        val list = it.list
        // A page with a null list still updates the cursor but adds no items.
        if (list != null) {
            list.forEach { item ->
                result.add(item)
            }
        }
    }
}
