/*
 * Returns the given list itself, so later appends stay visible to the caller.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function

fun EmergencyCallListFunction(result: List<AccpResponse.Emergency>) =
        Function<kotlin.Unit, List<AccpResponse.Emergency>> {
            result
        }
