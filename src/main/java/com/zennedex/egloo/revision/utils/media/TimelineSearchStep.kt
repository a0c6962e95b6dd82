/*
 * Searches day by day: it loads a day's entries, searches them, and repeats from the load with the
 * next day. It stops when a match is found or the date passes the end of the recording range.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.reactivestreams.Publisher

internal class TimelineSearchStep(
    val wrapper: TuyaMediaWrapper,
    val targetDateAt: Ref.ObjectRef<DateTime>,
    val formatter: DateTimeFormatter,
    val at: DateTime,
    val requestSec: Int,
    val result: Ref.ObjectRef<TimelineData?>
) : Function<Unit, Publisher<out Unit>> {

    override fun apply(it: Unit): Publisher<out Unit> {
        // The filter drops unfinished rounds, so the resulting Flowable emits Unit only on the
        // last round, and result may still be null then.
        return Single.just(Unit)
            .flatMap(TimelineDataLoader(this))
            .map(TimelineDataSearcher(this))
            .filter(SearchFinishedFilter(this))
            .repeatUntil(SearchRepeatCondition(this))
    }
}
