/*
 * This is the error callback from TimelineMoveStreamHandler.onListen: it logs the channel name and
 * the throwable, then forwards the error.
 */
package com.zennedex.egloo.page.ch1

import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Reports timeline move stream errors to the event sink. */
internal class TimelineMoveErrorConsumer(
    private val owner: TimelineMoveStreamHandler,
    private val events: EventChannel.EventSink?
) : Consumer<Throwable> {

    override fun accept(ex: Throwable) {
        Timber.i("onError ${owner.activity.timelineMoveEventChannelName}")
        Timber.e(ex)
        // Sends the code "-1" with the exception message and no details; with a null sink the
        // error is only logged.
        events?.error("-1", ex.message, null)
    }

}
