/*
 * This is the onNext callback from TimelineDataStreamHandler.onListen, so it runs on the UI
 * scheduler and passes each string to the sink.
 */
package com.zennedex.egloo.page.ch1

import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Forwards each timeline data item to the event sink. */
internal class TimelineDataNextConsumer(
    private val owner: TimelineDataStreamHandler,
    private val events: EventChannel.EventSink?
) : Consumer<String> {

    override fun accept(data: String) {
        Timber.i("onNext ${owner.activity.timelineDataEventChannelName}, $data")
        // With a null sink the item is only logged.
        events?.success(data)
    }

}
