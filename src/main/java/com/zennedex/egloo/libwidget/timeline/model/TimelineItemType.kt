/*
 * The four item kinds a TimelineItem carries as its type.
 */
package com.zennedex.egloo.libwidget.timeline.model

enum class TimelineItemType {
    NORMAL,
    MOTION,
    SOUND,
    PUSHBELL
}
