/*
 * Wraps a device's JSON result string; succeed is true only for "succ".
 */
package com.zennedex.egloo.core.model

import com.google.gson.annotations.SerializedName

class DirectResponse {
    data class Result(@SerializedName("result") val result: String) {
        val succeed : Boolean
            get() = result == "succ"
    }
}
