/*
 * Scans one day's timeline entries in list order for the entry to play at requestSec. It writes
 * that entry into the shared result cell, or moves the target date forward one day when no entry
 * fits.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.functions.Function
import timber.log.Timber

internal class TimelineDataSearcher(
    private val step: TimelineSearchStep
) : Function<List<TimelineData>, Unit> {

    override fun apply(it: List<TimelineData>) {
        run {
            it.forEach { timeline ->
                Timber.i(
                    "Searching. ${DateUtils.print(step.at)}, ${
                        DateUtils.print(timeline.startSec * 1000L)
                    }~${DateUtils.print(timeline.endSec * 1000L)}"
                )

                // With requestSec 100, entries 50 to 90 then 95 to 120 pick 95 to 120, because it
                // contains 100. Entries 50 to 90 then 130 to 150 pick 130 to 150, as the first
                // entry that starts later.
                when {
                    // 1. 검색 대상 시간이 타임라인의 앞에 포함되는 경우
                    timeline.startSec <= step.requestSec && timeline.endSec > step.requestSec -> {
                        step.result.element = timeline
                    }

                    // 2. 검색 대상 시간보다 큰 시간 중 가장 작은 것
                    // 3. 검색 대상을 포함하는 값이 없는 경우
                    timeline.startSec > step.requestSec -> {
                        step.result.element = timeline
                    }
                }
                if (step.result.element != null) {
                    // The scan stops at the first match, so a later entry cannot replace it.
                    return@run
                }
            }

            if (step.result.element == null) {
                step.targetDateAt.element = step.targetDateAt.element.plusDays(1)
            }
        }
    }
}
