/*
 * Implements the client contract by delegating to one TuyaCloudServerGenerator, built at
 * construction from fixed credentials and a base URL. The API, token and expiry accessors read and
 * write that generator's state, so every user of one instance shares it.
 */
package com.zennedex.egloo.libnetwork.tuyacloud

import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.utils.TuyaCloudServerGenerator

class TuyaCloudImpl : TuyaCloud {
    private val tuyaClientId: String = "YOUR_TUYA_CLIENT_ID"
    private val tuyaSecretKey: String = "YOUR_TUYA_SECRET_KEY"
    // The system property tuyacloud.base.url, when set, replaces the host (a run points the app
    // at a local server).
    private val tuyaCloudUrl: String = System.getProperty("tuyacloud.base.url") ?: "https://openapi.tuyaus.com"

    private val server =
        TuyaCloudServerGenerator(
            tuyaCloudUrl,
            tuyaClientId,
            tuyaSecretKey
        )

    /**
     * The vendor is read once from NetworkConfig at construction, so later changes on either side
     * don't propagate.
     */
    override var vendor: String = NetworkConfig.accpVendor

    override val api: TuyaCloudApi
        get() = server.api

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

    override fun changeApiBaseUrl(newApiBaseUrl: String) {
        server.changeApiBaseUrl(newApiBaseUrl)
    }
}
