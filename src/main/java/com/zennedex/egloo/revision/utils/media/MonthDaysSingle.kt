/*
 * Queries recorded days for the month held in the shared targetDate, read fresh on each call so
 * that each repeat sees the month set by PreviousMonthStep. Errors become an empty list.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class MonthDaysSingle(
    private val outer: RecDurationDaysFlow,
    private val targetDate: Ref.ObjectRef<DateTime>
): Function<Int, SingleSource<out List<String>>> {

    override fun apply(it: Int): SingleSource<out List<String>> {
        return outer.wrapper.queryRecordDaysByMonth(targetDate.element.year,
            targetDate.element.monthOfYear)
            .map(DaysMapper)
            .onErrorReturn(EmptyListOnError)
    }
}
