/*
 * Holds a typed time span in seconds, with endSec derived once.
 */
package com.zennedex.egloo.libwidget.timeline.model

data class TimelineData(val type: String, val startSec: Int, val durationSec: Int) {
    val endSec: Int = startSec + durationSec
}
