/*
 * Four timeline scales, each carrying a short display label like 10M.
 */
package com.zennedex.egloo.libwidget.timeline.model

enum class TimelineScale(val text: String) {
    M10("10M"),
    H1("1H"),
    H6("6H"),
    H24("24H")
}
