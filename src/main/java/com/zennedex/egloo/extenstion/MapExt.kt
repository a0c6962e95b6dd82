/*
 * Serializes a string-keyed map to JSON text via JSONObject.
 */
package com.zennedex.egloo.extenstion

import org.json.JSONObject

fun Map<String, Any>.toJson(): String = JSONObject(this).toString()
