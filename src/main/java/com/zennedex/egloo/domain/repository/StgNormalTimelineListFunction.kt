/*
 * Takes the StgTimeline list out of an MList page, and a null list throws NullPointerException
 * through !! instead of becoming empty.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

object StgNormalTimelineListFunction : Function<SvcpResponse.MList<SvcpResponse.StgTimeline>, List<SvcpResponse.StgTimeline>> {
    override fun apply(it: SvcpResponse.MList<SvcpResponse.StgTimeline>): List<SvcpResponse.StgTimeline> = it.list!!
}
