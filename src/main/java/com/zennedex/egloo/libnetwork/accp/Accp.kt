/*
 * Declares the contract for an ACCP client: its API handle, mutable vendor and access-token state,
 * a master-id header setter, a base-URL switch, and builders that turn caller inputs into page
 * URLs.
 */
package com.zennedex.egloo.libnetwork.accp

import com.zennedex.egloo.libnetwork.NetworkConfig

interface Accp {
    val api: AccpApi

    var vendor: String
    var accessToken: String
    var accessTokenExpired: Long

    fun setInfoHeaderMasterId(masterId: String)
    fun changeApiBaseUrl(newApiBaseUrl: String)
    fun generateKcpUrl(kcpType: NetworkConfig.KcpType, email: String?, vendor: String): String
    fun generateNoticeUrl(lang: String, tz: String, vendor: String) : String
    fun generateWebViewUrl(): String
    fun generateLoginHistoryUrl(lang: String): String
    fun generateServiceTermsUrl(vendor: String, lang: String): String
    fun generatePrivacyTermsUrl(vendor: String, lang: String): String
    fun generatePaymentUrl(email: String, devId: Int, model: String, lang: String) : String
    /**
     * Overloads the notice builder above: this form takes a path instead of language, time zone
     * and vendor.
     */
    fun generateNoticeUrl(path: String) : String
}
