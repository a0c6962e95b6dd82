/*
 * Gson model holding the list read from the DataDays JSON key.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.data

import com.google.gson.annotations.SerializedName

data class DataDays(
    @SerializedName("DataDays")
    val days: List<String>
)
