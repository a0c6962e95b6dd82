/*
 * Bridges the activity's timeline data subject to a Flutter event channel. Each listen subscribes
 * on the computation scheduler and delivers on the UI thread. Every item goes to the sink as a
 * success event, and an error goes to it as code "-1" with the error's message. The disposable is
 * stored on the activity so that cancel can reach it.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.core.util.SchedulersHelper
import io.flutter.plugin.common.EventChannel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class TimelineDataStreamHandler(
    private val activity: Ch1TuyaPlaybackActivity
) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        activity.timelineDataDisposable = activity.timelineDataSubject
            .subscribeOn(SchedulersHelper.computation())
            .observeOn(SchedulersHelper.ui())
            .subscribe(Consumer {
                Timber.i("onNext ${activity.timelineDataEventChannelName}, $it")
                events?.success(it)
            }, Consumer {
                Timber.i("onError ${activity.timelineDataEventChannelName}")
                Timber.e(it)
                events?.error("-1", it.message, null)
            }, Action {
                Timber.i("onComplete ${activity.timelineDataEventChannelName}")
            })
    }

    override fun onCancel(arguments: Any?) {
        // The ?. call lets cancel run before any listen without failing, and nulling the field
        // marks that no subscription is active.
        activity.timelineDataDisposable?.dispose()
        activity.timelineDataDisposable = null
    }

}
