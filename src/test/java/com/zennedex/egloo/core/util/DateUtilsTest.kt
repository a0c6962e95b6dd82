/*
 * Checks DateUtils.getDateRange: from two UTC millisecond times it lists one server-format day
 * string for each calendar day from the start's day through the end's day, and none when the end
 * is not after the start.
 */
package com.zennedex.egloo.core.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The day list that the timeline search asks for (GetDeviceSearchTimelineUseCase). */
class DateUtilsTest {

    /**
     * Parses ISO text and gives its instant as UTC milliseconds.
     */
    private fun utc(text: String) = DateTime.parse(text).withZone(DateTimeZone.UTC).millis

    @Test
    fun dateRangeIncludesTheEndDayFromMidnightOfTheStartDay() {
        val days = DateUtils.getDateRange(utc("2018-08-01T10:00:00Z"), utc("2018-08-03T09:00:00Z"),
            DateUtils.FMT_SERVER_DATE)
        // 10:00 on one day to 09:00 two days later gives three days; the last day counts even
        // though its hour is earlier than the start's.
        assertEquals(listOf("20180801", "20180802", "20180803"), days)
    }

    @Test
    fun emptyOrReversedRangeGivesNoDays() {
        val at = utc("2018-08-01T10:00:00Z")
        assertEquals(emptyList<String>(), DateUtils.getDateRange(at, at, DateUtils.FMT_SERVER_DATE))
        // An end one millisecond before the start counts as a reversed range.
        assertEquals(emptyList<String>(), DateUtils.getDateRange(at, at - 1, DateUtils.FMT_SERVER_DATE))
    }
}
