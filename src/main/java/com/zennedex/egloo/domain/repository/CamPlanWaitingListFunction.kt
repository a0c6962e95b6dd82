/*
 * Returns a toList copy, so later appends to the source list leave earlier results unchanged.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function

fun CamPlanWaitingListFunction(result: List<AccpResponse.WaitingPlan>) =
        Function<kotlin.Unit, List<AccpResponse.WaitingPlan>> {
            result.toList()
        }
