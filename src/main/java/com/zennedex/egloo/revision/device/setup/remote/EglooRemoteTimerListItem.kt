/*
 * Turns one remote timer group from a service response into fields ready for display. Everything
 * is derived once, in the init block: the group's date and time strings are parsed into epoch
 * millis in the given zone, then printed back as a date, a 12-hour time and an AM/PM marker, and
 * the repeat string is expanded into flags. The field `at` must be set before the three printed
 * strings, because each of them is formatted from it. Only `status` can change after construction.
 */
package com.zennedex.egloo.revision.device.setup.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

data class EglooRemoteTimerListItem(
    val name: String,
    val remoteTimerGroup: SvcpResponse.IrSchedGroup,
    val timeZone: DateTimeZone) {

    private val firstTimerTask: List<SvcpResponse.IrSched>

    /**
     * Epoch millis of the timer's start; its value depends on timeZone as well as on the date and
     * time strings.
     */
    val at: Long
    val date: String
    val time: String
    val halfDayOfDay: String
    val loops: BooleanArray?
    var status: Boolean

    init {
        firstTimerTask = remoteTimerGroup.sched

        // A date of "00000000" carries only a time, anchored on 1970-01-01.
        this.at =
            if (remoteTimerGroup.date == "00000000") {
                // "00" is appended to the group's time string before it is parsed.
                DateUtils.parse(
                    "19700101T" + remoteTimerGroup.time + "00",
                    DateUtils.FMT_SERVER.withZone(timeZone))
                    .millis
            } else {
                DateUtils.parse(
                    remoteTimerGroup.date + "T" + remoteTimerGroup.time + "00",
                    DateUtils.FMT_SERVER.withZone(timeZone))
                    .millis
            }

        // at was parsed in the group's timeZone, and these formatters print in that same zone, so
        // the shown date and time match the stored ones.
        this.date = DateUtils.print(at, FMT_DATE.withZone(timeZone))
        this.time = DateUtils.print(at, FMT_TIME.withZone(timeZone))
        this.halfDayOfDay = DateUtils.print(at, FMT_HALF_DAY_OF_DAY.withZone(timeZone))
        this.status = remoteTimerGroup.status

        // "0000000" means no repeat; otherwise each '1' character sets its flag.
        this.loops =
            if (remoteTimerGroup.loop == "0000000") {
                null
            } else {
                // idx advances by one for each character of the loop string.
                var idx = 0
                // Every slot starts false, so a loop string shorter than seven characters leaves
                // the later days unset; for example, "1010100" sets slots 0, 2 and 4.
                BooleanArray(7).apply {
                    (0 until 7).forEach {
                        this[it] = false
                    }

                    for (char in remoteTimerGroup.loop) {
                        this[idx++] = char == '1'
                    }
                }
            }
    }

    companion object {
        /**
         * The "hh" pattern gives a 12-hour clock, so the "a" formatter below supplies the AM/PM
         * marker that tells the halves of the day apart.
         */
        private val FMT_TIME: DateTimeFormatter = DateTimeFormat.forPattern("hh:mm").withZone(DateTimeZone.getDefault())
        private val FMT_DATE: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd").withZone(DateTimeZone.getDefault())
        private val FMT_HALF_DAY_OF_DAY: DateTimeFormatter = DateTimeFormat.forPattern("a").withZone(DateTimeZone.getDefault())
    }
}
