/*
 * Describes a cloud client that exposes a Retrofit API, mutable access-token and expiry state, and
 * a way to switch the base URL.
 */
package com.zennedex.egloo.libnetwork.tuyacloud

interface TuyaCloud {
    var vendor: String

    val api: TuyaCloudApi

    var accessToken: String

    var accessTokenExpired: Long

    fun changeApiBaseUrl(newApiBaseUrl: String)
}
