/*
 * Builds the per-page step that stores the next camera cursor in the shared holders and appends
 * the page's cameras to the shared result.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import timber.log.Timber

fun CamerasPageCollector(nextLimit: Ref.ObjectRef<Int?>,
                              nextOffset: Ref.ObjectRef<Int?>,
                              result: MutableList<AccpResponse.Camera>
                              ) = Function<AccpResponse.MList<AccpResponse.Camera>, kotlin.Unit> {
    Timber.e("${it.toString()}")
    // A missing meta or field sets the holder to null, ending paging.
    nextLimit.element = it.meta?.nextLimit
    nextOffset.element = it.meta?.nextOffset
    it.list?.forEach {
        
        result.add(it)
    }
}
