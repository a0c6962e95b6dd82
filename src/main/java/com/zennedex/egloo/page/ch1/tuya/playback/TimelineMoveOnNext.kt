/*
 * Timeline-move item callback that logs each integer with the channel name and forwards it to the
 * Flutter sink as a success event when the sink exists.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class TimelineMoveOnNext(
    private val handler: EventChannelStreamHandler,
    private val events: EventChannel.EventSink?
) : Consumer<Int> {
    override fun accept(integer: Int) {
        Timber.i("onNext ${handler.activity.timelineMoveEventChannelName}, $integer")
        events?.success(integer)
    }
}
