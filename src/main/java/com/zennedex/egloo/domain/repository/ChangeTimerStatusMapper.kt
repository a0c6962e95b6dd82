/*
 * Turns a pair's Boolean outcome into a Completable that either completes or fails.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.util.ErrorUtils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object ChangeTimerStatusMapper :
    Function<Pair<Long, Boolean>, CompletableSource> {

    /**
     * True completes; false errors with the shared HTTP 500 exception; the Long first value is
     * ignored.
     */
    override fun apply(it: Pair<Long, Boolean>) = if (it.second) {
        Completable.complete()
    } else {
        Completable.error(ErrorUtils.HTTP_EXCEPTION_500)
    }
}
