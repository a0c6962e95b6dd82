/*
 * Declares the Retrofit calls for a camera, each addressed by a full URL. Extension functions
 * below take a CommonRequest.Api instead and use its url. Their reified variants turn the raw body
 * into T with convertBody, so callers get a typed Response from the same raw calls.
 */
package com.zennedex.egloo.libnetwork.direct

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennedex.egloo.core.model.CommonRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Every call takes a full URL (UrlInfo builds it, with the camera's key). The Cam-Id header only
 * names the camera in the logs.
 */
interface DirectApi {
    /**
     * Unlike getHttpSoftApApi, this call adds the Cam-Id header.
     */
    @GET
    fun getHttpApi(@Url url: String, @Header("Cam-Id") devId: Int): Single<Response<String>>

    @GET
    fun getHttpSoftApApi(@Url url: String): Single<Response<String>>

    @GET
    fun get(@Url url: String): Single<Response<ResponseBody>>

    @GET
    fun getHttp(@Url url: String): Single<Response<ResponseBody>>

    @POST
    fun postHttp(@Url url: String, @Body body: Any): Single<Response<ResponseBody>>

    @PUT
    fun putHttp(@Url url: String, @Body body: Any): Single<Response<ResponseBody>>

    @DELETE
    fun deleteHttp(@Url url: String): Single<Response<ResponseBody>>
}

/**
 * The overloads without a type parameter keep the raw body.
 */
fun DirectApi.getHttp(api: CommonRequest.Api): Single<Response<ResponseBody>> = getHttp(api.url)

/**
 * JvmName gives the typed overload its own JVM name. Without it, both getHttp extensions would
 * have the same JVM signature, since the type argument of the return type is erased.
 */
@JvmName("getHttpAs")
inline fun <reified T> DirectApi.getHttp(api: CommonRequest.Api): Single<Response<T>> =
    getHttp(api.url).map { it.convertBody<T>() }

fun DirectApi.postHttp(api: CommonRequest.Api, body: Any = Any()): Single<Response<ResponseBody>> =
    postHttp(api.url, body)

@JvmName("postHttpAs")
inline fun <reified T> DirectApi.postHttp(api: CommonRequest.Api, body: Any = Any()): Single<Response<T>> =
    postHttp(api.url, body).map { it.convertBody<T>() }

fun DirectApi.putHttp(api: CommonRequest.Api, body: Any = Any()): Single<Response<ResponseBody>> =
    putHttp(api.url, body)

fun DirectApi.deleteHttp(api: CommonRequest.Api): Single<Response<ResponseBody>> = deleteHttp(api.url)

/**
 * A 2xx body is read as JSON into T; any other reply keeps its error body.
 */
inline fun <reified T> Response<ResponseBody>.convertBody(): Response<T> =
    if (isSuccessful) Response.success(body()?.let { Gson().fromJson<T>(it.charStream(), object : TypeToken<T>() {}.type) }, raw())
    else Response.error(errorBody()!!, raw())
