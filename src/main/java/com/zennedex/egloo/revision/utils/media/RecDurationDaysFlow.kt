/*
 * Builds a Flowable that scans recorded days backward from the current month and emits them once,
 * sorted. Each pass queries one month, accumulates its days and steps targetDate back. Passes
 * repeat until the stop flag is set. The Ref objects are the state these steps share.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.reactivestreams.Publisher

internal class RecDurationDaysFlow(val wrapper: TuyaMediaWrapper): Function<Int, Publisher<out List<String>>> {
    override fun apply(it: Int): Publisher<out List<String>> {
        val dateArr = mutableListOf<String>()
        // Fresh state is made per apply call, so separate results never share dates, month or
        // flags.
        val targetDate = Ref.ObjectRef<DateTime>().apply { element = DateUtils.cur(DateUtils.getDefaultTimeZone()) }
        val stop = Ref.BooleanRef().apply { element = false }
        val checkMonthCount = Ref.IntRef().apply { element = 0 }
        // Walks back month by month; only the final pass (after stop) emits the sorted dates
        return Flowable.just(0)
            .flatMapSingle(MonthDaysSingle(this, targetDate))
            .map(DateStringAccumulator(targetDate, checkMonthCount, stop, dateArr))
            .map(PreviousMonthStep(targetDate))
            .repeatUntil(StopSupplier(stop))
            .filter(StopPredicate(stop))
            .map(SortedDates(dateArr))
    }
}
