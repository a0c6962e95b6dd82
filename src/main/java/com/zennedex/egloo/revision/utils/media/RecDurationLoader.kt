/*
 * Maps a list of date strings to a recording duration by parsing the first and last dates in the
 * given timezone. It loads the record info for the first day, then for the last day. The chained
 * steps write the start and end millis into shared Ref holders, and the final RecDurationResult
 * step reads both holders along with the date list.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.RecDuration
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class RecDurationLoader(val wrapper: TuyaMediaWrapper, private val timezone: String) :
    Function<List<String>, SingleSource<out RecDuration>> {
    override fun apply(dateList: List<String>): SingleSource<out RecDuration> {
        Timber.i("[loadRecDuration] result: $dateList")

        // An empty list ends in an error Single here, because first() and last() below would
        // otherwise throw.
        if (dateList.isEmpty()) return Single.error(NullPointerException("Date list is null"))
        val dtf = DateUtils.FMT_SERVER_DATE.withZone(DateUtils.getTimeZone(timezone))
        val startTime = DateUtils.parse(dateList.first(), dtf)
        val endTime = DateUtils.parse(dateList.last(), dtf)
        // Shared with the chained steps, which fill them in
        val startMillis = Ref.LongRef()
        // -1 marks a holder that the chain has not yet filled in.
        startMillis.element = -1L
        val endMillis = Ref.LongRef()
        endMillis.element = -1L

        // The steps run in sequence, so the start millis are captured before the last day is
        // loaded, and both Refs are written before RecDurationResult builds the result.
        return wrapper.loadRecordInfo(startTime.year, startTime.monthOfYear, startTime.dayOfMonth)
            .map(FirstRecordStartMillis(startMillis))
            .flatMap(LastDayRecordLoader(this, endTime))
            .map(LastRecordEndMillis(endMillis))
            .map(RecDurationResult(this, startMillis, endMillis, dateList))
    }
}
