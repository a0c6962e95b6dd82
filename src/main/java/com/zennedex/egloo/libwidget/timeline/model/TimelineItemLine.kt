/*
 * Marks a line of LONG or SHORT type at a Long offset.
 */
package com.zennedex.egloo.libwidget.timeline.model

data class TimelineItemLine(val type: TimelineItemLineType, val offset: Long) {}
