/*
 * Ignores its Unit input and returns the same list object it was built with, so entries added to
 * that list earlier are included.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libwidget.timeline.model.TimelineData

import io.reactivex.functions.Function

import kotlin.Unit

internal class LoadTimelineResultProvider(
        private val result: List<TimelineData>
) : Function<Unit, List<TimelineData>> {

    override fun apply(unit: Unit): List<TimelineData> {
        return result
    }

}
