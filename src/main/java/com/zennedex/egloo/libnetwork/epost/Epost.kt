/*
 * Builds, on first access to the object, one OkHttp client and one Retrofit instance for the Epost
 * address service, and exposes the generated EpostApi. Each request passes through
 * RequestHeaderInterceptor and then the logging interceptor, with timeouts read from
 * NetworkConfig. Response bodies are parsed as XML by SimpleXML and returned as RxJava2
 * observables. regKey can be changed at any time and is read when a call omits its key.
 */
package com.zennedex.egloo.libnetwork.epost

import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.utils.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import timber.log.Timber

object Epost {

    private const val TAG = "Retrofit_Epost"

    /**
     * EpostApi.getFindAddress uses this as its default regkey, so a new value applies to every
     * later call that leaves the key out.
     */
    var regKey: String = "YOUR_EPOST_REG_KEY"

    private val okHttpClient: OkHttpClient

    private val retrofit: Retrofit

    val api: EpostApi

    init {
        // 1. Interceptor
        val loggingInterceptor = HttpLoggingInterceptor(
            logger = object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.tag(TAG).v(message)
                }

                override fun logW(message: String) {
                    Timber.tag(TAG).w(message)
                }
            })

        // 2. OKHttpClient
        okHttpClient = OkHttpClient().newBuilder().apply {
            addInterceptor(RequestHeaderInterceptor())
            addInterceptor(loggingInterceptor)
            // NetworkConfig values are treated as seconds for all three timeouts.
            connectTimeout(NetworkConfig.connectionTimeout.toLong(), TimeUnit.SECONDS)
            writeTimeout(NetworkConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(NetworkConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        }.build()

        // 3. Retrofit
        retrofit = Retrofit.Builder().apply {
            // The system property epost.base.url, when set, replaces the fixed Epost host.
            baseUrl(System.getProperty("epost.base.url") ?: "http://biz.epost.go.kr")
            client(okHttpClient)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(SimpleXmlConverterFactory.create())
        }.build()

        api = retrofit.create(EpostApi::class.java)
    }
}
