/*
 * Builds the Retrofit interface for the cloud OpenAPI and holds the credentials that sign its
 * calls. createApi puts together an OkHttp client. The client's first interceptor stamps each
 * request with the signing headers, and a logging interceptor that writes through Timber follows
 * it. Retrofit is then pointed at the base URL with RxJava2 and Gson support. accessToken is
 * shared mutable state that the interceptor reads on every request.
 */
package com.zennedex.egloo.libnetwork.utils

import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.tuyacloud.HmacCalculator
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the Tuya Cloud OpenAPI. Every request is signed: headers client_id, t (epoch
 * millis), sign_method "HMAC-SHA256", access_token (when set) and sign =
 * HMAC-SHA256(client_id + access_token + t, secret) in uppercase hex. With no token yet (the token
 * request itself) the token part is empty.
 */
class TuyaCloudServerGenerator(
    apiBaseUrl: String,
    private val clientId: String,
    private val secretKey: String
) {
    /**
     * Read when each request is sent, not when the client is built. Once a caller sets it after
     * the token call, the next request's header and signature use it without rebuilding api.
     */
    var accessToken: String = ""
    var accessTokenExpired: Long = 0L

    /**
     * changeApiBaseUrl replaces the whole object, so a reference taken earlier keeps the old base
     * URL.
     */
    var api: TuyaCloudApi = createApi(apiBaseUrl)
        private set

    fun changeApiBaseUrl(newApiBaseUrl: String) {
        api = createApi(newApiBaseUrl)
    }

    private fun createApi(apiBaseUrl: String): TuyaCloudApi {
        // The timestamp is taken once per request, so the t header and the signed string carry the
        // same value.
        val signInterceptor = Interceptor { chain ->
            val t = System.currentTimeMillis().toString()
            val builder = chain.request().newBuilder()
                .header("client_id", clientId)
                .header("t", t)
                .header("sign_method", "HMAC-SHA256")
                .header("sign", HmacCalculator.createSignature(clientId + accessToken + t, secretKey))
            if (accessToken.isNotEmpty()) builder.header("access_token", accessToken)
            chain.proceed(builder.build())
        }
        val loggingInterceptor = HttpLoggingInterceptor(
            logger = object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.tag("TuyaCloud").v(message)
                }

                override fun logW(message: String) {
                    Timber.tag("TuyaCloud").w(message)
                }
            })
        // Interceptors run in the order they are added, so the logger sees the request after the
        // signing headers are attached.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(signInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(NetworkConfig.connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(NetworkConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.writeTimeout, TimeUnit.SECONDS)
            .build()
        // Retrofit rejects a base URL without a trailing slash, so one is added: ".../v1" becomes
        // ".../v1/".
        return Retrofit.Builder()
            .baseUrl(if (apiBaseUrl.endsWith("/")) apiBaseUrl else "$apiBaseUrl/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TuyaCloudApi::class.java)
    }
}
