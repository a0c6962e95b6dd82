/*
 * Ignores its Unit input and returns the same list object it was built with, so items a collector
 * added earlier are included.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libwidget.timeline.model.TimelineItem

import io.reactivex.functions.Function

import kotlin.Unit

internal class StgTimelineResultProvider(
        private val result: List<TimelineItem>
) : Function<Unit, List<TimelineItem>> {

    override fun apply(unit: Unit): List<TimelineItem> {
        return result
    }

}
