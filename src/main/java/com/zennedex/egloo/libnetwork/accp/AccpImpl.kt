/*
 * Adapts one EglooServerGenerator to the Accp interface and talks to the server with API version
 * "1". The api, the token fields, the master id and base URL changes all pass straight through to
 * it. The URL builders read server.baseUrl at each call, so after changeApiBaseUrl they point at
 * the new host too. vendor is held only here and starts from NetworkConfig.accpVendor.
 */
package com.zennedex.egloo.libnetwork.accp

import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.utils.EglooServerGenerator
import okhttp3.HttpUrl

/**
 * The account-server client. The web pages it links to (KCP, notice, terms, login history,
 * payment) live under /web/ on the same host as the API; the pages that need the user carry the
 * access token as the key parameter, as the camera-service thumbnails do.
 */
class AccpImpl : Accp {
    private val server = EglooServerGenerator<AccpApi>(AccpApi::class.java, NetworkConfig.accpApiBaseUrl, "1")

    /**
     * Read through on each access because changeApiBaseUrl replaces the server's api object.
     */
    override val api: AccpApi
        get() = server.api

    override var vendor: String = NetworkConfig.accpVendor

    override var accessToken: String
        get() = server.accessToken
        set(value) {
            server.accessToken = value
        }

    override var accessTokenExpired: Long
        get() = server.accessTokenExpired
        set(value) {
            server.accessTokenExpired = value
        }

    override fun setInfoHeaderMasterId(masterId: String) {
        server.setInfoHeaderMasterId(masterId)
    }

    override fun changeApiBaseUrl(newApiBaseUrl: String) {
        server.changeApiBaseUrl(newApiBaseUrl)
    }

    private fun generateWebUrl(path: String): HttpUrl.Builder {
        return server.baseUrl.newBuilder().encodedPath("/web/$path")
    }

    override fun generateKcpUrl(kcpType: NetworkConfig.KcpType, email: String?, vendor: String): String {
        return generateWebUrl("kcp").apply {
            // The enum constant's name in lower case.
            addQueryParameter("type", kcpType.name.lowercase())
            // The email parameter is added only when email is non-null.
            email?.let { addQueryParameter("email", it) }
            addQueryParameter("vendor", vendor)
        }.build().toString()
    }

    override fun generateNoticeUrl(lang: String, tz: String, vendor: String): String {
        return generateWebUrl("notice").apply {
            addQueryParameter("lang", lang)
            addQueryParameter("tz", tz)
            addQueryParameter("vendor", vendor)
        }.build().toString()
    }

    /**
     * Unlike the other builders, this resolves path against the base URL the way a link would. A
     * relative path is joined to the base path, one starting with "/" replaces it, and a full URL
     * replaces the host as well.
     */
    override fun generateNoticeUrl(path: String): String {
        return server.baseUrl.resolve(path).toString()
    }

    /**
     * An empty path yields the /web/ root with a trailing slash and no query.
     */
    override fun generateWebViewUrl(): String {
        return generateWebUrl("").build().toString()
    }

    override fun generateLoginHistoryUrl(lang: String): String {
        return generateWebUrl("login_history").apply {
            addQueryParameter("lang", lang)
            addQueryParameter("key", accessToken)
        }.build().toString()
    }

    override fun generateServiceTermsUrl(vendor: String, lang: String): String {
        return generateWebUrl("terms/service").apply {
            addQueryParameter("vendor", vendor)
            addQueryParameter("lang", lang)
        }.build().toString()
    }

    override fun generatePrivacyTermsUrl(vendor: String, lang: String): String {
        return generateWebUrl("terms/privacy").apply {
            addQueryParameter("vendor", vendor)
            addQueryParameter("lang", lang)
        }.build().toString()
    }

    override fun generatePaymentUrl(email: String, devId: Int, model: String, lang: String): String {
        return generateWebUrl("payment").apply {
            addQueryParameter("email", email)
            addQueryParameter("cam_id", devId.toString())
            addQueryParameter("model", model)
            addQueryParameter("lang", lang)
            addQueryParameter("key", accessToken)
        }.build().toString()
    }
}
