/*
 * Wraps the single enableBlockWhenWatchingDevice flag as an immutable value.
 */
package com.zennedex.egloo.domain.data

data class NotiInfo(val enableBlockWhenWatchingDevice: Boolean)
