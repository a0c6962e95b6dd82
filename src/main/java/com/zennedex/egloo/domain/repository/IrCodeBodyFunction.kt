/*
 * Returns the IrCode list body of a Retrofit response, throwing HttpException unless the status is
 * 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object IrCodeBodyFunction : Function<Response<List<SvcpResponse.IrCode>>, List<SvcpResponse.IrCode>> {
    override fun apply(it: Response<List<SvcpResponse.IrCode>>): List<SvcpResponse.IrCode> {
        if (it.code() != 200)
            throw HttpException(it)

        // A null body on 200 fails with NullPointerException rather than yielding an empty list.
        return it.body()!!
    }
}
