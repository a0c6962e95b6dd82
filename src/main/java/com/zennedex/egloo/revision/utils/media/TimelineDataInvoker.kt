/*
 * Given a day, loads its record info, optionally bypassing the cache. It appends that day's clips
 * to the shared ret list through TimelineDataMapper and completes without a value.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.Completable
import org.joda.time.DateTime

internal class TimelineDataInvoker(
    private val wrapper: TuyaMediaWrapper,
    private val refresh: Boolean,
    val ret: MutableList<TimelineData>
) : (DateTime) -> Completable {
    override fun invoke(at: DateTime): Completable {
        return wrapper.loadRecordInfo(at.year, at.monthOfYear, at.dayOfMonth, refresh)
            .map(TimelineDataMapper(this))
            .ignoreElement()
    }
}
