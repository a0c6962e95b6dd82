/*
 * Timeline-move error callback that logs the throwable, then sends code "-1" with its message to
 * the Flutter sink when the sink is non-null.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class TimelineMoveOnError(
    private val handler: EventChannelStreamHandler,
    private val events: EventChannel.EventSink?
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.i("onError ${handler.activity.timelineMoveEventChannelName}")
        Timber.e(e)
        events?.error("-1", e.message, null)
    }
}
