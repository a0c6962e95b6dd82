/*
 * Ignores its Unit input and returns the given list itself, without copying it.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function

fun AuthSubListFunction(result: List<AccpResponse.AuthSubInfo>) =
        Function<kotlin.Unit, List<AccpResponse.AuthSubInfo>> {
            result
        }
