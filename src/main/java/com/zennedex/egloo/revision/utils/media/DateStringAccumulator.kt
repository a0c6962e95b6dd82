/*
 * Runs once per month in the RecDurationDaysFlow scan. It formats that month's day strings into
 * the shared dateArr, using the month currently held in targetDate, and raises the shared stop
 * flag.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import timber.log.Timber

internal class DateStringAccumulator(
    private val targetDate: Ref.ObjectRef<DateTime>,
    private val checkMonthCount: Ref.IntRef,
    private val stop: Ref.BooleanRef,
    private val dateArr: MutableList<String>
): Function<List<String>, Unit> {
    override fun apply(it: List<String>) {
        Timber.i("[loadRecDuration] ${targetDate.element.year}.${targetDate.element.monthOfYear}, days: $it")
        // Counts consecutive months checked since the last month with days; a month with days
        // resets it to 0.
        checkMonthCount.element++
        // Stop once two months in a row have no recorded days
        if (it.isEmpty()) {
            if (checkMonthCount.element > 1) stop.element = true
        } else {
            checkMonthCount.element = 0
            for (d in it) {
                // Each part is zero-padded, so month 3 and day "5" become "03" and "05"; a
                // non-numeric day makes toInt throw.
                val s = String.format("%04d%02d%02d", targetDate.element.year,
                    targetDate.element.monthOfYear,
                    d.toInt())
                dateArr.add(s)
            }
        }
    }
}
