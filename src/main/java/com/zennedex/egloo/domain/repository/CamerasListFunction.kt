/*
 * Returns a toList copy of the collected cameras, ignoring the Unit input.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function

fun CamerasListFunction(result: List<AccpResponse.Camera>) =
        Function<kotlin.Unit, List<AccpResponse.Camera>> {
            result.toList()
        }
