/*
 * Receives timeline scroll start, position and stop, and per-date load requests.
 */
package com.zennedex.egloo.libwidget.timeline

interface OnTimelineListener {
    fun onScrolling(time: Long)
    fun onStart()
    fun onStop(time: Long)
    fun onNeedLoadData(date: String)
}
