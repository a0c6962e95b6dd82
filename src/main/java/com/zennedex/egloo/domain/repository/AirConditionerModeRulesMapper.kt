/*
 * Unwraps a Retrofit response holding IR air-conditioner modes inside an Rx map step, so any
 * status other than 200 becomes an HttpException that errors the stream.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.IrAirConditionerMode

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object AirConditionerModeRulesMapper : Function<Response<List<IrAirConditionerMode>>, List<IrAirConditionerMode>> {

    override fun apply(it: Response<List<IrAirConditionerMode>>): List<IrAirConditionerMode> {
        if (it.code() != 200) {
            throw HttpException(it)
        }

        return it.body()!!
    }
}
