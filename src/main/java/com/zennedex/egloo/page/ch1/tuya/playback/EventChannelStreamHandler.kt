package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.core.util.SchedulersHelper
import io.flutter.plugin.common.EventChannel

class EventChannelStreamHandler(
    private val activity: Ch1TuyaPlaybackActivity
) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // Events reach the Flutter sink on the UI thread, as the sink requires; the disposable is
        // kept on the activity so onCancel can end it.
        activity.timelineMoveDisposable = activity.timelineMoveSubject
            .subscribeOn(SchedulersHelper.computation())
            .observeOn(SchedulersHelper.ui())
            .subscribe(TimelineMoveConsumer(this, events),
                TimelineMoveErrorConsumer(this, events),
                TimelineMoveCompleteAction(this))
    }

    override fun onCancel(arguments: Any?) {
        activity.timelineMoveDisposable?.dispose()
        activity.timelineMoveDisposable = null
    }
}
