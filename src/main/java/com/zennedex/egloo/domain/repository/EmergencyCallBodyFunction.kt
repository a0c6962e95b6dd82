package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Builds a mapper that turns a raw emergency response into its page body through the repository's
 * getBody, using an unchecked cast.
 */
fun EmergencyCallBodyFunction(repository: AccpRepositoryImpl) =
        Function<Response<AccpResponse.MList<AccpResponse.Emergency>>, AccpResponse.MList<AccpResponse.Emergency>> {
            repository.getBody(it) as AccpResponse.MList<AccpResponse.Emergency>
        }
