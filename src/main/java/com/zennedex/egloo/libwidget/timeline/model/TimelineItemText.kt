/*
 * Pairs a text string with the Long offset it belongs at.
 */
package com.zennedex.egloo.libwidget.timeline.model

data class TimelineItemText(val text: String, val offset: Long) {}
