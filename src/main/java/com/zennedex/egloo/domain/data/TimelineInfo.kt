/*
 * Pairs a date in milliseconds with its timeline items. createError leaves the list null, while
 * createEmpty gives an empty list, so callers can tell the two apart. getDate formats the date
 * through DateUtils.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import org.joda.time.format.DateTimeFormatter

data class TimelineInfo(val dateMillis:Long, val timeline: List<TimelineItem>?) {

    companion object {
        fun createError(dateMillis: Long): TimelineInfo {
            return TimelineInfo(dateMillis, null)
        }

        fun createEmpty(dateMillis: Long): TimelineInfo {
            return TimelineInfo(dateMillis, listOf())
        }
    }

    fun getDate(fmt: DateTimeFormatter): String {
        return DateUtils.print(dateMillis, fmt)
    }

}
