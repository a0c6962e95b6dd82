/*
 * Pairs a timeline item type with a Long offset and duration.
 */
package com.zennedex.egloo.libwidget.timeline.model

data class TimelineItem(val type: TimelineItemType, val offset: Long, val duration: Long) {}
