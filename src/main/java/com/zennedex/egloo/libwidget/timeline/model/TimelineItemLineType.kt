/*
 * The two line kinds, LONG and SHORT, carried by TimelineItemLine.
 */
package com.zennedex.egloo.libwidget.timeline.model

enum class TimelineItemLineType {
    LONG,
    SHORT
}
