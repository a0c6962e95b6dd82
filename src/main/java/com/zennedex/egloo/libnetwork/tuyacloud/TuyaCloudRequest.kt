/*
 * Request-body models whose properties Gson writes as JSON under the snake_case keys in each
 * @SerializedName, so Kotlin property names can be renamed freely but the annotation strings fix
 * the wire format. Nothing here holds state or logic. Callers build an instance and hand it to a
 * serializer. Some bodies nest others: RemoteLeaning and RemoteLearningCodes carry lists of
 * RemoteLearningCodeInfo, and RemoteTimerTask carries a list of RemoteTimerInstruct.
 */
package com.zennedex.egloo.libnetwork.tuyacloud

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and only groups the nested Infrared types under one name.
 */
class TuyaCloudRequest {
    class Infrared {
        /**
         * brand_name and remote_name default to null, so callers can pass only the required ids;
         * with Gson's default settings a null field is left out of the JSON instead of being
         * written as null.
         */
        data class Remote(
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("brand_id") val brandId: String,
                @SerializedName("brand_name") val brandName: String? = null,
                @SerializedName("remote_index") val remoteIndex: String,
                @SerializedName("remote_name") val remoteName: String? = null
        )

        data class RemoteModify(
                @SerializedName("remote_id") val remoteId: String,
                @SerializedName("remote_name") val remoteName: String
        )

        data class RemoteCommand(
                @SerializedName("key") val key: String
        )

        /**
         * raw_key is an Int while RemoteCommand.key is a String, so this body sends a JSON number
         * where the other sends a quoted string.
         */
        data class RemoteRawCommand(
                @SerializedName("raw_key") val rawKey: Int
        )

        data class RemoteTestCommand(
                @SerializedName("remote_index") val remoteIndex: String,
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("key") val key: String
        )

        /**
         * The property is called index, yet it is written under remote_index, the same key
         * RemoteTestCommand uses for remoteIndex.
         */
        data class RemoteTestRawCommand(
                @SerializedName("remote_index") val index: String,
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("raw_key") val rawKey: Int
        )

        /**
         * Only pre_token is optional; category_id and code must always be supplied.
         */
        data class RemoteMatching(
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("pre_token") val preToken: String? = null,
                @SerializedName("code") val code: String
        )

        /**
         * Repeats the Remote fields and adds operator and area fields, of which only operator_id
         * is required.
         */
        data class RemoteBox(
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("brand_id") val brandId: String,
                @SerializedName("brand_name") val brandName: String? = null,
                @SerializedName("remote_index") val remoteIndex: String,
                @SerializedName("remote_name") val remoteName: String? = null,
                @SerializedName("iptv_type") val iptvType: Int? = null,
                @SerializedName("operator_id") val operatorId: String,
                @SerializedName("operator_name") val operatorName: String? = null,
                @SerializedName("area_id") val areaId: String? = null,
                @SerializedName("area_name") val areaName: String? = null
        )

        data class RemoteBoxChannel(
                @SerializedName("remote_id") val remoteId: String,
                @SerializedName("channel_num") val channelNum: String
        )

        data class RemoteAcCommand(
                @SerializedName("code") val code: String,
                @SerializedName("value") val value: Int
        )

        data class RemoteAcTestCommand(
                @SerializedName("remote_index") val remoteIndex: String,
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("code") val code: String,
                @SerializedName("value") val value: Int
        )

        /**
         * Every field is nullable with a null default, so any subset can be sent; for example
         * RemoteAcSceneCommand(temp = 24) serializes to {"temp":24} under Gson's defaults.
         */
        data class RemoteAcSceneCommand(
                @SerializedName("power") val power: Int? = null,
                @SerializedName("mode") val mode: Int? = null,
                @SerializedName("temp") val temp: Int? = null,
                @SerializedName("wind") val wind: Int? = null
        )

        data class RemoteLearningCode(
                @SerializedName("code") val code: String
        )

        /**
         * All fields except codes may be omitted; codes is required but may be an empty list,
         * which serializes as [].
         */
        data class RemoteLeaning(
                @SerializedName("brand_id") val brandId: String? = null,
                @SerializedName("brand_name") val brandName: String? = null,
                @SerializedName("remote_index") val remoteIndex: String? = null,
                @SerializedName("remote_name") val remoteName: String? = null,
                @SerializedName("codes") val codes: List<RemoteLearningCodeInfo>
        )

        /**
         * name and code are required, key_name is optional.
         */
        data class RemoteLearningCodeInfo(
                @SerializedName("name") val name: String,
                @SerializedName("key_name") val keyName: String? = null,
                @SerializedName("code") val code: String
        )

        data class RemoteLearningCodes(
                @SerializedName("codes") val codes: List<RemoteLearningCodeInfo>
        )

        /**
         * A plain class rather than a data class, so instances compare by identity and have no
         * copy(); timezone_id and time_zone are two separate required strings.
         */
        class RemoteTimerTask(
                @SerializedName("category_id") val categoryId: String,
                @SerializedName("remote_index") val remoteIndex: String,
                @SerializedName("loops") val loops: String,
                @SerializedName("timezone_id") val timeZoneId: String,
                @SerializedName("time_zone") val timeZone: String,
                @SerializedName("instruct") val instruct: List<RemoteTimerInstruct>
        )

        /**
         * date is nullable but has no default, so every caller must pass it explicitly, even when
         * passing null.
         */
        class RemoteTimerInstruct(
                @SerializedName("time") val time: String,
                @SerializedName("date") val date: String?,
                @SerializedName("key") val key: String
        )

        class RemoteTimerStatus(
                @SerializedName("value") val value: Int
        )
    }
}
