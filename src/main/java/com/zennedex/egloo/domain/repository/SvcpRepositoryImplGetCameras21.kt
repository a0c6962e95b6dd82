/*
 * Builds the getCameras2 request for one page, taking limit and offset from the shared cursor
 * holders. The response is then mapped to its body through the repository.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class SvcpRepositoryImplGetCameras21<T, R> internal constructor(
        internal val repository: SvcpRepositoryImpl,
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>) : Function<Unit, SingleSource<out SvcpResponse.MList<SvcpResponse.Camera2>>> {

    override fun apply(it: Unit): SingleSource<out SvcpResponse.MList<SvcpResponse.Camera2>> {
        // Both cursors must be non-null when this runs; a null cursor throws NullPointerException
        // before any request is sent.
        return this.repository.svcp.api.getCameras2(
                nextLimit.element!!,
                nextOffset.element!!).map<SvcpResponse.MList<SvcpResponse.Camera2>>(SvcpRepositoryImplGetCameras211<T, R>(this))
    }
}
