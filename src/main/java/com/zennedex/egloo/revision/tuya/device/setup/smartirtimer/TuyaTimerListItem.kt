/*
 * Wraps a remote timer group for list display. It parses the group's date and time in the group's
 * own time zone into epoch millis, then prints the date, a 12-hour time and an AM/PM marker from
 * that instant. It also expands the repeat string into weekday flags.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.DateUtils
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

data class TuyaTimerListItem(
    val name: String?,
    val remoteTimerGroup: AccpResponse.TuyaSchedGroup
) {
    companion object {
        /**
         * The default zone set here is replaced by tz at each print call below, so all printed
         * fields follow the group's zone.
         */
        private val FMT_DATE = DateTimeFormat.forPattern("yyyy.MM.dd")
            .withZone(DateTimeZone.getDefault())
        /**
         * hh is a 12-hour clock, so halfDayOfDay is needed to tell morning from afternoon.
         */
        private val FMT_TIME = DateTimeFormat.forPattern("hh:mm")
            .withZone(DateTimeZone.getDefault())
        private val FMT_HALF_DAY_OF_DAY = DateTimeFormat.forPattern("a")
            .withZone(DateTimeZone.getDefault())
    }

    private val firstTimerTask = remoteTimerGroup.sched
    private val tz = DateUtils.getTimeZone(remoteTimerGroup.timezone)
    // An all-zero date carries no day, so only the time is parsed on the epoch day
    val at = if (remoteTimerGroup.date == "00000000") {
        // A time of 0930 gives 19700101T093000, parsed in the group's zone.
        val dt = "19700101T${remoteTimerGroup.time}00"
        DateUtils.parse(dt, DateUtils.FMT_SERVER.withZone(tz))
    } else {
        val dt = "${remoteTimerGroup.date}T${remoteTimerGroup.time}00"
        DateUtils.parse(dt, DateUtils.FMT_SERVER.withZone(tz))
    }.millis
    val date = DateUtils.print(at, FMT_DATE.withZone(tz))
    val time = DateUtils.print(at, FMT_TIME.withZone(tz))
    val halfDayOfDay = DateUtils.print(at, FMT_HALF_DAY_OF_DAY.withZone(tz))
    var status = remoteTimerGroup.status
    // One flag per weekday, null when the timer does not repeat
    val loops = if (remoteTimerGroup.loop == "0000000") {
        null
    } else {
        BooleanArray(7) { false }.also {
            var i = 0
            // Each '1' character sets the flag at its index, so 1000001 flags indexes 0 and 6.
            remoteTimerGroup.loop.forEach { c ->
                it[i++] = c == '1'
            }
        }
    }
}
