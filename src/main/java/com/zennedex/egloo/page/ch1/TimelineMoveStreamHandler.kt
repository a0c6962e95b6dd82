/*
 * Connects a Flutter event channel to the activity's timeline move subject. onListen subscribes
 * and stores the Disposable on the activity, and onCancel disposes it and clears it.
 */
package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.core.util.SchedulersHelper
import io.flutter.plugin.common.EventChannel

class TimelineMoveStreamHandler(
    internal val activity: Ch1Activity
) : EventChannel.StreamHandler {

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // Subscription happens on the computation scheduler, while every callback, including the
        // ones that call the sink, runs on the UI scheduler.
        activity.timelineMoveDisposable = activity.timelineMoveSubject.subscribeOn(SchedulersHelper.computation())
            .observeOn(SchedulersHelper.ui())
            .subscribe(TimelineMoveNextConsumer(this, events),
                TimelineMoveErrorConsumer(this, events),
                TimelineMoveCompleteAction(this)
            )
    }

    override fun onCancel(arguments: Any?) {
        activity.timelineMoveDisposable?.dispose()
        // After the field is cleared, a repeated onCancel does nothing because of the safe call.
        activity.timelineMoveDisposable = null
    }

}
