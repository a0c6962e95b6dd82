/*
 * This is the onNext callback from TimelineMoveStreamHandler.onListen, so it runs on the UI
 * scheduler and passes each Int to the sink.
 */
package com.zennedex.egloo.page.ch1

import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Forwards each timeline move value to the event sink. */
internal class TimelineMoveNextConsumer(
    private val owner: TimelineMoveStreamHandler,
    private val events: EventChannel.EventSink?
) : Consumer<Int> {

    override fun accept(data: Int) {
        Timber.i("onNext ${owner.activity.timelineMoveEventChannelName}, $data")
        // With a null sink the value is only logged.
        events?.success(data)
    }

}
