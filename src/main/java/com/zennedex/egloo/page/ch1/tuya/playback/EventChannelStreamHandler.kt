/*
 * Bridges the activity's timeline-move subject to a Flutter event channel. When Flutter listens,
 * it subscribes on the computation scheduler and delivers on the UI thread to the event sink.
 * Cancelling disposes that subscription.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.core.util.SchedulersHelper
import io.flutter.plugin.common.EventChannel

class EventChannelStreamHandler(
    val activity: Ch1TuyaPlaybackActivity
) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // The next and error handlers get the sink so they can forward values to Flutter, while
        // the completion handler gets only this handler.
        activity.timelineMoveDisposable = activity.timelineMoveSubject
            .subscribeOn(SchedulersHelper.computation())
            .observeOn(SchedulersHelper.ui())
            .subscribe(TimelineMoveOnNext(this, events),
                TimelineMoveOnError(this, events),
                TimelineMoveOnComplete(this))
    }

    override fun onCancel(arguments: Any?) {
        activity.timelineMoveDisposable?.dispose()
        activity.timelineMoveDisposable = null
    }
}
