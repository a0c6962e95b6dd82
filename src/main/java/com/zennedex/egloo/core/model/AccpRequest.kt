/*
 * Defines the JSON request bodies this client sends to its server, each as a type nested in
 * AccpRequest. Gson turns them into JSON, and @SerializedName maps each Kotlin property to its
 * snake_case wire key. The types fall into user and account, notice, master-device authorization
 * and Tuya schedule groups. Many of them fill in platform as "android" when the caller gives no
 * value. SharedCameraAuth is the only type with behaviour: it has preset permission maps and a
 * lookup that treats any missing permission as denied.
 */
package com.zennedex.egloo.core.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTimeZone

/**
 * AccpRequest holds no state of its own and only groups the nested request types under one name.
 */
class AccpRequest {

    // user
    data class Login(
        @SerializedName("account") val account: String,
        @SerializedName("passwd") val passwd: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("master_id") val masterId: String,
        @SerializedName("device_info") val deviceInfo: DeviceInfo
    )

    /**
     * Callers supply only name, token and receive. The three properties in the body always get
     * their values from their initializers.
     */
    data class DeviceInfo(
        @SerializedName("device_name") val deviceName: String,
        @SerializedName("token") val token: String,
        @SerializedName("receive") val receive: Boolean
    ) {
        /**
         * Code outside DeviceInfo can read this but cannot assign it, and nothing in DeviceInfo
         * changes it, so it goes out as false.
         */
        @SerializedName("dev_mode")
        var devMode: Boolean = false
            private set

        /**
         * These body properties are not constructor parameters, so Kotlin leaves them out of
         * equals, hashCode, toString and copy. Gson still writes them, because it reads fields
         * directly.
         */
        @SerializedName("platform")
        val platform: String = "android"

        @SerializedName("use_fcm")
        val useFcm = true
    }

    /**
     * Every field is nullable and defaults to null. Under Gson's default settings null fields are
     * left out of the JSON, so only the fields that are set appear.
     */
    data class AccountInfo(
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("zip_code") val zipCode: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("addr1") val addr1: String? = null,
        @SerializedName("addr2") val addr2: String? = null,
        @SerializedName("country") val country: String? = null,
    )

    data class Faq(
        @SerializedName("language") val language: String
    )

    /**
     * account has a default but nickname does not and comes after it, so a caller who skips
     * account must pass nickname and list by name.
     */
    data class SharedInfo(
        @SerializedName("account") val account: String? = null,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("list") val list: List<SharedCameraAuth>
    )

    /**
     * sharedAuth is a var, so the whole permission map can be replaced after construction. Its
     * keys are the six names used by the factory methods below.
     */
    data class SharedCameraAuth(
        @SerializedName("cam_id") val camId: Int,
        @SerializedName("shared_auth") var sharedAuth: Map<String, Boolean>
    ) {
        companion object {
            /**
             * Family access grants all six permissions. Each call returns a new HashMap, so
             * changes to one result do not affect others.
             */
            fun createSharedAuthFamily(): Map<String, Boolean> = hashMapOf(
                Pair("live", true),
                Pair("playback", true),
                Pair("clip", true),
                Pair("event", true),
                Pair("setting", true),
                Pair("view_func", true)
            )

            /**
             * Guest access is the same as family except that "setting" is false.
             */
            fun createSharedAuthGuest(): Map<String, Boolean> = hashMapOf(
                Pair("live", true),
                Pair("playback", true),
                Pair("clip", true),
                Pair("event", true),
                Pair("setting", false),
                Pair("view_func", true)
            )

            /**
             * Only "live" is true.
             */
            fun createSharedAuthLiveOnly(): Map<String, Boolean> = hashMapOf(
                Pair("live", true),
                Pair("playback", false),
                Pair("clip", false),
                Pair("event", false),
                Pair("setting", false),
                Pair("view_func", false)
            )

            /**
             * All six permissions are false, but all keys are present, unlike an empty map.
             */
            fun createSharedAuthNone(): Map<String, Boolean> = hashMapOf(
                Pair("live", false),
                Pair("playback", false),
                Pair("clip", false),
                Pair("event", false),
                Pair("setting", false),
                Pair("view_func", false)
            )
        }

        /**
         * The result is false for an empty map and for any key the map lacks. For example, with
         * the guest map, "live" gives true, "setting" gives false and an unknown key gives false.
         */
        fun checkSharedAuth(auth: String) =
            if (sharedAuth.isNotEmpty()) {
                sharedAuth[auth] ?: false
            } else {
                false
            }
    }

    /**
     * This is a plain class, not a data class, so it has no value-based equals or copy.
     */
    class TuyaUserInfo(
        @SerializedName("account") val account: String
    )

    data class ChangePasswd(
        @SerializedName("old") val oldPw: String,
        @SerializedName("new") val newPw: String
    )

    data class ChangePasswdAuth(
        @SerializedName("account") val account: String,
        @SerializedName("passwd") val passwd: String,
        @SerializedName("ci") val ci: String,
        @SerializedName("di") val di: String
    )

    /**
     * If account is left as null, Gson's default settings write an empty JSON object.
     */
    data class ResetPasswd(
        @SerializedName("account") val account: String? = null
    )

    data class CheckLanguage(
        @SerializedName("account") val account: String
    )

    data class RegTokenStatus(
        @SerializedName("token") val token: String
    )

    data class EmergencyList(
        @SerializedName("list") val list: List<Emergency>
    )

    data class Emergency(
        @SerializedName("name") val name: String,
        @SerializedName("phone") val phone: String
    )

    // notice
    data class NoticeInfo(
        @SerializedName("language") val language: String,
        @SerializedName("platform") val platform: String = "android",
        @SerializedName("timezone") val timezone: String = DateTimeZone.getDefault().id,
        @SerializedName("vendor") val vendor: String
    )

    // auth
    data class AuthMasterInfo(
        @SerializedName("account") val account: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("master_id") val masterId: String,
        @SerializedName("platform") val platform: String = "android"
    )

    data class AuthSetting(
        @SerializedName("device_access") val deviceAccess: String,
        @SerializedName("web_access") val webAccess: String,
        @SerializedName("notify_login") val notifyLogin: String
    )

    /**
     * masterId is optional and, when null, is dropped from the JSON under Gson's default settings.
     */
    data class AuthMasterChange(
        @SerializedName("account") val account: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("token") val token: String,
        @SerializedName("master_id") val masterId: String? = null,
        @SerializedName("platform") val platform: String = "android"
    )

    data class AuthCertEmail(
        @SerializedName("account") val account: String,
        @SerializedName("passwd") val passwd: String,
        @SerializedName("language") val language: String
    )

    /**
     * platform has a default but token comes after it, so a caller who omits platform must pass
     * token and masterId by name.
     */
    data class AuthRequest(
        @SerializedName("account") val account: String,
        @SerializedName("message") val message: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("platform") val platform: String = "android",
        @SerializedName("token") val token: String,
        @SerializedName("master_id") val masterId: String? = null
    )

    data class AuthSubModify(
        @SerializedName("nickname") val nickname: String
    )

    data class AuthRequestAllow(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("nickname") val nickname: String
    )

    data class AuthRequestReject(
        @SerializedName("device_id") val deviceId: String
    )

    // tuya
    data class TuyaSched(
        @SerializedName("id") val idx: Int,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String,
        @SerializedName("body") val body: String
    )

    /**
     * Each TuyaSched in sched is written as a nested object, with its idx property sent under the
     * key "id". The property timeZone goes out as "timezone".
     */
    data class TuyaSchedGroup(
        @SerializedName("remote_id") val remoteId: String,
        @SerializedName("loop") val loop: String,
        @SerializedName("date") val date: String,
        @SerializedName("time") val time: String,
        @SerializedName("status") val status: Boolean,
        @SerializedName("timezone") val timeZone: String,
        @SerializedName("sched") val sched: List<TuyaSched>
    )

}
