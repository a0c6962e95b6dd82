package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Action
import timber.log.Timber

/** Logs completion of the timeline data stream. */
internal class TimelineDataCompleteAction(
    private val owner: TimelineDataStreamHandler
) : Action {

    /**
     * Only logs; the sink is never told that the stream ended.
     */
    override fun run() {
        Timber.i("onComplete ${owner.activity.timelineDataEventChannelName}")
    }

}
