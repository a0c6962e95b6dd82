/*
 * Flattens one page of a timeline response into TimelineData entries and records where the next
 * page starts. The three Ref holders are shared with the incomplete filter, the supplier and the
 * caller, so each call overwrites them with this page's meta values, or null when meta is absent.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class LoadTimelineDataCollector(
        private val nextStart: Ref.ObjectRef<Any?>,
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>,
        private val result: MutableList<TimelineData>,
        private val type: TimelineItemType
) : Function<SvcpResponse.MList<SvcpResponse.StgTimeline>, Unit?> {

    override fun apply(response: SvcpResponse.MList<SvcpResponse.StgTimeline>): Unit? {
        nextStart.element = response.meta?.nextStart
        nextLimit.element = response.meta?.nextLimit
        nextOffset.element = response.meta?.nextOffset

        // forEach yields Unit, so the elvis applies only to a null list, and the result is Unit
        // either way.
        return response.list?.forEach { stgTimeline ->
            stgTimeline.dataList.forEach { data ->
                val relativeTime = DateUtils.parse(data[0]).millis / 1000
                val relativeDuration = data[1].toInt()
                result.add(TimelineData(type.name.lowercase(), relativeTime.toInt(), relativeDuration))
            }
        } ?: Unit
    }

}
