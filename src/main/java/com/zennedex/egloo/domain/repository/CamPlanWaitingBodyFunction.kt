/*
 * Builds a mapper that turns a raw Retrofit waiting-plan response into its page body, using the
 * repository's getBody and an unchecked cast.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.Response

fun CamPlanWaitingBodyFunction(repository: AccpRepositoryImpl) =
        Function<Response<AccpResponse.MList<AccpResponse.WaitingPlan>>, AccpResponse.MList<AccpResponse.WaitingPlan>> {
            repository.getBody(it) as AccpResponse.MList<AccpResponse.WaitingPlan>
        }
