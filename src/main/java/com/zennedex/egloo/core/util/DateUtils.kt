/*
 * Shared Joda-Time formatters and helpers that parse and print timestamps, measure distance from
 * the current clock, list the calendar days in a span, and render the device's current UTC offset
 * as a signed "hh:mm" string. Most formatters fix UTC. The *_LOCAL formatters and those built from
 * getDefaultTimeZone read the default zone once, when the object is first initialized, so a later
 * change of the default zone does not reach them. Every print helper goes through formatter.print
 * on epoch millis, so zone conversion happens only inside the chosen formatter.
 */
package com.zennedex.egloo.core.util

import android.os.Build

import java.util.Locale
import java.util.SimpleTimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateUtils {

    /** ex: 20180828T220000 */
    @JvmField
    val FMT_SERVER: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss").withZoneUTC()
    val FMT_SERVER_LOCAL: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss").withZone(DateTimeZone.getDefault())
    /** ex: 20180806 */
    val FMT_SERVER_DATE: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd").withZoneUTC()
    /** ex: 2018.08.28 */
    val FMT_SIMPLE_DATE: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd").withZoneUTC()
    /** ex: 2018.08.28 */
    val FMT_SIMPLE_DATE_LOCAL: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd").withZone(DateTimeZone.getDefault())
    /** ex: 2018-08-28 */
    val FMT_SIMPLE_DATE2: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC()
    /** ex: 2018.08.28 12:00:00 */
    @JvmField
    val FMT_SIMPLE_DATETIME: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").withZoneUTC()
    /** ex: 2018.08.28 12:00:00 */
    val FMT_SIMPLE_DATETIME_LOCAL: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").withZone(DateTimeZone.getDefault())
    /** ex: 12:00:00 */
    @JvmField
    val FMT_SIMPLE_TIME: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm:ss").withZoneUTC()
    /** ex: 2018_08_28 */
    @JvmField
    val FMT_P2P_DATE: DateTimeFormatter = DateTimeFormat.forPattern("yyyy_MM_dd").withZoneUTC()
    /** ex: 20180828040101 */
    val FMT_P2P_DOWNLOAD: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss").withZoneUTC()
    /** ex: 2018.08.28 12:00:00 */
    val FMT_DATE_CLIP_EXPIRED: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").withZoneUTC()
    /** ex: 180828_120000 */
    val FMT_SNAPSHOT: DateTimeFormatter = DateTimeFormat.forPattern("yyMMdd_HHmmss").withZoneUTC()

    /**
     * Uses a 12-hour clock with an AM/PM marker; the marker text follows the formatter's locale,
     * which is not set here.
     */
    val FMT_NOTIFICATION: DateTimeFormatter = DateTimeFormat.forPattern("hh:mm a").withZone(DateTimeZone.getDefault())

    /** ex: 20180828 */
    val FMT_TUYA_SERVER_DATE: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd").withZone(getDefaultTimeZone())
    /** ex: 22:00 */
    val FMT_TUYA_SERVER_TIME: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(getDefaultTimeZone())
    /** ex: 2200 */
    val FMT_TUYA_ACCP_SERVER_TIME: DateTimeFormatter = DateTimeFormat.forPattern("HHmm").withZone(getDefaultTimeZone())
    /** ex: 22 */
    val FMT_HOUR: DateTimeFormatter = DateTimeFormat.forPattern("HH").withZone(getDefaultTimeZone())
    /** ex: 12 */
    val FMT_MINUTE: DateTimeFormatter = DateTimeFormat.forPattern("mm").withZone(getDefaultTimeZone())

    /**
     * ONE_DAY_SEC is 86,400, ONE_DAY_MILLIS is 86,400,000, and ONE_YEAR_MILLIS is a flat 365 days,
     * so leap days are not counted.
     */
    const val ONE_MINUTE_MILLIS   = 60 * 1000L
    const val ONE_HOUR_MILLIS     = 60 * ONE_MINUTE_MILLIS
    const val ONE_DAY_SEC = 24 * 60 * 60L
    const val ONE_DAY_MILLIS      = ONE_DAY_SEC * 1000L
    const val ONE_YEAR_MILLIS     = 365 * ONE_DAY_MILLIS

    /**
     * Throws IllegalArgumentException when the text does not match the pattern; the result carries
     * the formatter's zone.
     */
    @JvmStatic
    fun parse(date: String, formatter: DateTimeFormatter = FMT_SERVER): DateTime
            = formatter.parseDateTime(date)

    @JvmStatic
    fun parseToMillis(date: String, formatter: DateTimeFormatter = FMT_SERVER): Long
            = parse(date, formatter).millis

    /**
     * Division truncates toward zero, and toInt wraps once the seconds pass 2,147,483,647.
     */
    @JvmStatic
    fun parseToSec(date: String, formatter: DateTimeFormatter = FMT_SERVER): Int =
            (parseToMillis(date, formatter) / 1000).toInt()

    @JvmStatic
    fun print(dt: DateTime, formatter: DateTimeFormatter = FMT_SERVER): String
            = print(dt.millis, formatter)

    @JvmStatic
    fun print(timeMillis: Long, formatter: DateTimeFormatter = FMT_SERVER): String
            = formatter.print(timeMillis)

    @JvmStatic
    fun printCur(formatter: DateTimeFormatter = FMT_SERVER): String
            = formatter.print(Instant.now())

    /**
     * The text is parsed with `to` and printed with `from`, so `to` must describe the input and
     * `from` the output.
     */
    @JvmStatic
    fun convertFmt(date: String, to: DateTimeFormatter, from: DateTimeFormatter): String =
        parse(date, to).let { print(it.millis, from) }

    /**
     * The result is positive when the parsed moment lies ahead of now and negative when it has
     * passed.
     */
    @JvmStatic
    fun diffCurMillis(date: String, formatter: DateTimeFormatter): Long =
        parse(date, formatter).millis - curMillis()

    fun diffCurMillis(time: Long) = time - curMillis()

    // Returns DateTime with Hour:Min:Sec:Mills Erased to 0.
    fun removeTimeField(dt: DateTime): DateTime {
        // The copy keeps dt's zone, so the result is midnight of that day in that zone, not in
        // UTC.
        return DateTime(dt)
                .withField(DateTimeFieldType.hourOfDay(), 0)
                .withField(DateTimeFieldType.minuteOfHour(), 0)
                .withField(DateTimeFieldType.secondOfMinute(), 0)
                .withField(DateTimeFieldType.millisOfSecond(), 0)
    }

    @JvmStatic
    fun curMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun curSec(): Int = (System.currentTimeMillis() / 1000).toInt()

    @JvmStatic
    fun cur(zone: DateTimeZone = DateTimeZone.UTC): DateTime = DateTime(curMillis(), zone)

    @JvmStatic
    fun getDateRange(startMillis: Long, endMillis: Long, to: DateTimeFormatter, from: DateTimeFormatter): List<String> {
        // An empty list comes back when end is not after start, so even a zero-length span yields
        // nothing.
        return if (startMillis == endMillis || endMillis < startMillis) listOf()
        else {
            // Both ends are moved into `to`'s zone, so day boundaries follow that zone.
            val start = DateTime(startMillis).withZone(to.zone)
            val end = DateTime(endMillis).withZone(to.zone)

            mutableListOf<String>().apply {
                // Starting from midnight of the first day keeps that day even when start falls
                // mid-day. With start at 22:00 on day 1 and end at 01:00 on day 3, the midnights
                // of days 1, 2 and 3 are all at or before end, giving three entries.
                var date = removeTimeField(start)
                while (date <= end) {
                    // `from` applies its own zone. If it differs from `to`, a midnight can print
                    // as the previous or next date.
                    add(print(date.millis, from))
                    date = date.plusDays(1)
                }
            }.toList()
        }
    }

    @JvmStatic
    fun getDateRange(startMillis: Long, endMillis: Long, fmt: DateTimeFormatter): List<String>
            = getDateRange(startMillis, endMillis, fmt, fmt)

    fun getDefaultTimeZone(): DateTimeZone {
        return DateTimeZone.getDefault() ?: DateTimeZone.UTC
    }

    fun getDefaultTimeZoneId(): String {
        return DateTimeZone.getDefault()?.id ?: DateTimeZone.UTC.id
    }

    fun getDefaultTimeZoneOffset(): String {
        return getTimezoneGCMById(getDefaultTimeZoneId())
    }

    /**
     * On API 24 and above the ICU time zone is used; below that, java.util.TimeZone is reached
     * through SimpleTimeZone, which returns GMT for an unknown id.
     */
    private fun getTimezoneGCMById(timezoneId: String) : String {
        val rawOffset: Int
        val dstSavings: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val tz = android.icu.util.TimeZone.getTimeZone(timezoneId)
            rawOffset = tz.rawOffset
            // Current offset minus the raw offset is the DST saving in effect right now, and it is
            // zero outside DST.
            dstSavings = tz.getOffset(System.currentTimeMillis()) - rawOffset
        } else {
            val tz = SimpleTimeZone.getTimeZone(timezoneId)
            rawOffset = tz.rawOffset
            dstSavings = tz.getOffset(System.currentTimeMillis()) - rawOffset
        }
        // Adds the DST savings only when DST is in effect now. For example, a raw offset
        // of 3600000 with 3600000 savings in effect gives "+02:00"; otherwise savings are 0.
        val timeZone = rawOffset + dstSavings
        return getTimeZoneByRawOffset(timeZone)
    }

    private fun getTimeZoneByRawOffset(rawOffset : Int) : String {
        val sign = if(rawOffset >= 0) "+" else "-"
        // The offset is in milliseconds and integer division truncates toward zero. With
        // -12600000, the hours are 12600 / 3600 = 3 and the minutes are abs(-210 % 60) = 30,
        // giving "-03:30"; the sign is taken before abs.
        val hours = Math.abs(rawOffset / 1000 / 3600)
        val minutes = Math.abs((rawOffset / 1000 / 60) % 60)
        val timeZone = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
        return sign + timeZone
    }

    /**
     * DateTimeZone.forID throws IllegalArgumentException for an id it does not recognize.
     */
    fun getTimeZone(timezoneId: String): DateTimeZone {
        return DateTimeZone.forID(timezoneId)
    }
}
