/*
 * Turns one page of a timeline response into TimelineItem entries, timed relative to
 * requestTimeMillis, and appends them to the shared result list. Each call overwrites all three
 * Ref holders with this page's meta values, or with null when meta is missing; the incomplete
 * filter and supplier read those holders afterwards.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class StgTimelineItemCollector(
        private val nextStart: Ref.ObjectRef<Any?>,
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>,
        private val requestTimeMillis: Long,
        private val result: MutableList<TimelineItem>,
        private val type: TimelineItemType
) : Function<SvcpResponse.MList<SvcpResponse.StgTimeline>, Unit?> {

    override fun apply(response: SvcpResponse.MList<SvcpResponse.StgTimeline>): Unit? {
        nextStart.element = response.meta?.nextStart
        nextLimit.element = response.meta?.nextLimit
        nextOffset.element = response.meta?.nextOffset

        // A null list adds nothing and returns Unit.
        response.list?.forEach { stgTimeline ->
            stgTimeline.dataList.forEach { data ->
                val relativeTime = DateUtils.parse(data[0]).millis - requestTimeMillis
                // The 1000L makes the product a Long, so "30" becomes 30000. data[1] must be
                // integer text, or toInt throws.
                val relativeDuration = data[1].toInt() * 1000L
                result.add(TimelineItem(type, relativeTime, relativeDuration))
            }
        }
        return Unit
    }

}
