/*
 * Unwraps a StgEvent page from a Retrofit response by delegating to the repository's getBody,
 * reached through the fetch function that created it.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.Response

class StgEventBodyFunction(val fetch: StgEventFetchFunction) : Function<Response<SvcpResponse.MList<SvcpResponse.StgEvent>>, SvcpResponse.MList<SvcpResponse.StgEvent>> {
    /**
     * The cast throws ClassCastException if getBody returns another type.
     */
    override fun apply(it: Response<SvcpResponse.MList<SvcpResponse.StgEvent>>): SvcpResponse.MList<SvcpResponse.StgEvent> =
            fetch.repository.getBody(it) as SvcpResponse.MList<SvcpResponse.StgEvent>
}
