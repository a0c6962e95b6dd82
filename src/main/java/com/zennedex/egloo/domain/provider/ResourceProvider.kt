/*
 * Declares read access to app metadata, string resources and color resources.
 */
package com.zennedex.egloo.domain.provider

interface ResourceProvider {
    fun getAppVersion(): String
    fun getPackageName(): String
    fun getLastUpdateDate(): String
    fun getString(id: Int): String
    fun getString(id: Int, vararg args: Any): String
    fun getColor(id: Int): Int
}
