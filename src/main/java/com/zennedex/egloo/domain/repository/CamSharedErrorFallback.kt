/*
 * Acts as a Single error fallback: an HttpException with status 204 becomes a successful false,
 * and any other throwable is emitted again unchanged.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.HttpException

internal object CamSharedErrorFallback : Function<Throwable, SingleSource<out Boolean>> {
    override fun apply(it: Throwable): SingleSource<out Boolean> = if (it is HttpException && it.code() == 204) {
        Single.just(false)
    } else {
        Single.error(it)
    }
}
