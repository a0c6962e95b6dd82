package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Action
import timber.log.Timber

/** Logs completion of the timeline move stream. */
internal class TimelineMoveCompleteAction(
    private val owner: TimelineMoveStreamHandler
) : Action {

    /**
     * Only logs; the sink is never told that the stream ended.
     */
    override fun run() {
        Timber.i("onComplete ${owner.activity.timelineMoveEventChannelName}")
    }

}
