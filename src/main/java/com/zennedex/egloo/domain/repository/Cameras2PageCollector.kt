/*
 * Folds one page of Camera2 results into a shared list. It records that page's paging cursors in
 * holders, which the end checks and the next-page request then read.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class Cameras2PageCollector<T, R> internal constructor(
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>,
        private val result: MutableList<SvcpResponse.Camera2>) : Function<SvcpResponse.MList<SvcpResponse.Camera2>, Unit> {


    /**
     * Runs once per page. A page without meta clears both cursors, which marks paging as finished.
     * A page without a list adds nothing.
     */
    override fun apply(it: SvcpResponse.MList<SvcpResponse.Camera2>) {

        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        it.list?.forEach { v -> result.add(v) }
    }

}
