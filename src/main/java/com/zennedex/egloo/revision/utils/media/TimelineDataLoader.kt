/*
 * Loads the timeline entries for the day currently held in targetDateAt, formatted with the step's
 * formatter.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class TimelineDataLoader(
    private val step: TimelineSearchStep
) : Function<Unit, SingleSource<out List<TimelineData>>> {

    override fun apply(it: Unit): SingleSource<out List<TimelineData>> {
        // targetDateAt is read again on every repeat, so this picks up the day that
        // TimelineDataSearcher has advanced.
        return step.wrapper.loadTimelineData(
            requestUtcDate = DateUtils.print(step.targetDateAt.element.millis, step.formatter),
            false
        )
    }
}
