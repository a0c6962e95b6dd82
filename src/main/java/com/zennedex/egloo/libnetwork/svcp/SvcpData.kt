/*
 * Defines the svcp service's JSON models and builds its request bodies. The nested data classes
 * map snake_case JSON keys to Kotlin properties through @SerializedName. Each companion function
 * returns a new JsonObject, so a body is never shared between calls.
 */
package com.zennedex.egloo.libnetwork.svcp

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libnetwork.NetworkConfig

class SvcpData {
    data class Token(
            @SerializedName("api_token") val apiToken: String,
            @SerializedName("expired") val expired: String
    ) {
        /**
         * Computed on every read by passing the expired string to DateUtils.parseToMillis. Nothing
         * is cached, and the raw string stays as it was filled in.
         */
        val expiredTime: Long
            get() = DateUtils.parseToMillis(expired)
    }

    data class BwdUrl(
            @SerializedName("backward_rtmps") val backwardRtmps: String? = null
    )

    /**
     * The defaults, including fcmProjectName read from NetworkConfig.appType at construction time,
     * apply only when the object is built through the Kotlin constructor. A null assign and false
     * are distinct values.
     */
    data class NotiMobile(
            @SerializedName("device_id") val deviceId: String? = null,
            @SerializedName("assign") val assign: Boolean? = null,
            @SerializedName("fcm_proj_name") val fcmProjectName: String = NetworkConfig.appType
    )

    data class Stun(
            @SerializedName("signal_id") val signalId: String,
            @SerializedName("address") val address: String,
            @SerializedName("port") val port: Int
    )

    data class MedialUrl(
            @SerializedName("live_rtmps") val liveRtmps: String? = null,
            @SerializedName("playback_rtmps") val playbackRtmps: String? = null
    )

    data class CertInfo(
            @SerializedName("model") val model: String,
            @SerializedName("cert_agency") val certAgency: String,
            @SerializedName("cert_num") val certNum: String,
            @SerializedName("cert_date") val certDate: String? = null,
            @SerializedName("cert_type") val certType: Int
    )

    data class CamStatus(
            @SerializedName("status_cam") val statusCam: String? = null,
            @SerializedName("status_rec") val statusRec: String? = null,
            @SerializedName("stream_delay") val streamDelay: Int? = null,
            @SerializedName("aec") val aec: Int? = null
    )

    companion object {
        /**
         * Returns a fresh {} for calls that must send a body with no fields.
         */
        fun generateBodyEmpty() = JsonObject()

        fun generateBodyRequestBwdUrl(bwdUrl: String) = JsonObject().apply {
            addProperty("backward_rtmps", bwdUrl)
        }

        /**
         * Produces a flat object with five keys. port and duration become JSON numbers and lte
         * becomes a JSON boolean.
         */
        fun generateBodyRequestStunStatus(
                port: Int,
                status: String,
                os: String,
                lte: Boolean,
                duration: Int
        ) = JsonObject().apply {
            addProperty("port", port)
            addProperty("status", status)
            addProperty("os", os)
            addProperty("lte", lte)
            addProperty("duration", duration)
        }

        fun generateBodyRequestCertInfo(camModel: String) = JsonObject().apply {
            addProperty("model", camModel)
        }

        /**
         * Copies flags in list order into an array under the single key flag. For example,
         * listOf("a","b") gives {"flag":["a","b"]}, and an empty list gives {"flag":[]}.
         */
        fun generateBodyRequestCamSetting(flags: List<String>) = JsonObject().apply {
            val arr = JsonArray()
            flags.forEach { arr.add(it) }
            add("flag", arr)
        }
    }
}
