/*
 * Owns the Retrofit proxy for one server and the state its requests read. The header interceptor
 * reads accessToken and infoHeaderMasterId on every request, so setting them takes effect on the
 * existing api without a rebuild. Only changeApiBaseUrl builds a new OkHttp client and Retrofit
 * instance, and callers that kept an earlier api keep the old base URL.
 */
package com.zennedex.egloo.libnetwork.utils

import com.zennedex.egloo.libnetwork.NetworkConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client of one of the app's servers and rebuilds it when the base URL changes.
 * Headers on every request: User-Agent (NetworkConfig.headerUserAgent), Api-Version (apiVersion),
 * Authorization "Bearer <accessToken>" once a token is set, Master-Id once setInfoHeaderMasterId ran.
 */
class EglooServerGenerator<T>(
    private val apiClass: Class<T>,
    apiBaseUrl: String,
    private val apiVersion: String
) {
    /**
     * An empty value means no Authorization header is sent.
     */
    var accessToken: String = ""
    /**
     * Only stored here; nothing in this class reads it.
     */
    var accessTokenExpired: Long = 0L

    private var infoHeaderMasterId: String? = null

    /**
     * Must be initialised before api, because createApi reads baseUrl and Kotlin runs these
     * initialisers in declaration order.
     */
    var baseUrl: HttpUrl = generateBaseUrl(apiBaseUrl)
        private set

    var api: T = createApi()
        private set

    fun setInfoHeaderMasterId(masterId: String) {
        infoHeaderMasterId = masterId
    }

    /**
     * Both fields are replaced in turn; requests made through the old api still target the old
     * host.
     */
    fun changeApiBaseUrl(newApiBaseUrl: String) {
        baseUrl = generateBaseUrl(newApiBaseUrl)
        api = createApi()
    }

    // Retrofit needs a base URL that ends with "/".
    private fun generateBaseUrl(url: String): HttpUrl =
        (if (url.endsWith("/")) url else "$url/").toHttpUrl()

    private fun createApi(): T {
        val headerInterceptor = Interceptor { chain ->
            val builder = chain.request().newBuilder()
                .header("User-Agent", NetworkConfig.headerUserAgent)
                .header("Api-Version", apiVersion)
            // For example, accessToken "abc" sends "Authorization: Bearer abc", and once it is
            // reset to "" the header is dropped from the next request.
            if (accessToken.isNotEmpty()) builder.header("Authorization", "Bearer $accessToken")
            infoHeaderMasterId?.let { builder.header("Master-Id", it) }
            chain.proceed(builder.build())
        }
        // Only request lines and reply codes are logged, since headers and bodies are off by
        // default.
        val loggingInterceptor = HttpLoggingInterceptor(
            logger = object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    // The tag is the API interface's simple name, for example AccpApi for the
                    // account client.
                    Timber.tag(apiClass.simpleName).v(message)
                }

                override fun logW(message: String) {
                    Timber.tag(apiClass.simpleName).w(message)
                }
            })
        // The header interceptor is added first, so the logging interceptor sees the request with
        // those headers already set. NetworkConfig gives the three timeouts in seconds.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(NetworkConfig.connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(NetworkConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.writeTimeout, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(apiClass)
    }
}
