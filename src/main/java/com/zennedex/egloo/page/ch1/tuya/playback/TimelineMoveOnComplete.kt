/*
 * Completion callback for the timeline-move stream that only logs the channel name.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Action
import timber.log.Timber

internal class TimelineMoveOnComplete(
    private val handler: EventChannelStreamHandler
) : Action {
    override fun run() {
        Timber.i("onComplete ${handler.activity.timelineMoveEventChannelName}")
    }
}
