/*
 * Passes a start-stream response's HTTP status code on unchanged, leaving the decision to the
 * caller; it never throws and never reads the body.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.Response

object CamStartStreamResponseMapper : Function<Response<ResponseBody>, Int> {
    override fun apply(it: Response<ResponseBody>): Int {
        return it.code()
    }
}
