/*
 * Gson payloads for direct device commands: Request defaults to the "mqtt" command with the "all"
 * option, Cmd carries a bare command, and IrInfo pairs a code string and its name with a Header of
 * infrared fields, all nullable strings except name.
 */
package com.zennedex.egloo.core.model

import com.google.gson.annotations.SerializedName

class DirectRequest {
    data class Request(
        @SerializedName("cmd") val cmd: String = CMD_MQTT,
        @SerializedName("opt") val opt: List<String> = OPT_ALL
    ) {
        companion object {
            const val CMD_MQTT = "mqtt"
            val OPT_ALL = listOf("all")
            /**
             * Alternative option list asking for memcard status, passed as opt in place of the
             * OPT_ALL default.
             */
            val OPT_MEM_STATUS = listOf("memcard")
        }
    }

    data class Cmd(@SerializedName("cmd") val cmd: String)

    data class IrInfo(
        @SerializedName("header") val header: Header,
        @SerializedName("code") val code: String,
        @SerializedName("code_name") val codeName: String
    )

    data class Header(
        @SerializedName("aeps") val aeps: String?,
        @SerializedName("eps") val eps: String?,
        @SerializedName("flags") val flags: String?,
        @SerializedName("bits") val bits: String?,
        @SerializedName("name") val name: String,
        @SerializedName("header") val header: String?,
        @SerializedName("one") val one: String?,
        @SerializedName("zero") val zero: String?,
        @SerializedName("ptrail") val ptrail: String?,
        @SerializedName("pre_data") val preData: String?,
        @SerializedName("pre_data_bits") val preDataBits: String?,
        @SerializedName("gap") val gap: String?
    )
}
