/*
 * Groups push settings, with both a numeric and an optional string blocked-device id.
 */
package com.zennedex.egloo.domain.data

data class PushInfo(
    val enableWakeLock: Boolean,
    val enableBlockWhenWatchingDevice: Boolean,
    val blockDevId: Int,
    val tuyaBlockedDevId: String?)
