/*
 * Polls call and headset state every two seconds on an RxJava interval, picks an audio route
 * through AudioUtils on each tick, and reports changes to an optional listener. start() disposes
 * any earlier poll before subscribing, and the previous flags live in locals captured by that one
 * subscription, so each start reports afresh. stop() disposes the poll, then calls
 * AudioUtils.stopCall and changeToNormal.
 */
package com.zennedex.egloo.revision.receiver

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager
import com.zennedex.egloo.revision.utils.AudioUtils
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AudioStateManager(private val context: Context) {

    private val am: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val tm: TelephonyManager by lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    private var audioStateCheckTask: Disposable? = null

    fun start(onChangedAudioStateListener: OnChangedAudioStateListener? = null) {
        audioStateCheckTask?.dispose()
        var preIsCall: Boolean? = null
        var preIsOnHeadSet: Boolean? = null
        // onBackpressureLatest keeps only the newest tick when a map run is slow, and retry()
        // resubscribes after any exception thrown in the map. The captured previous flags survive
        // a retry.
        audioStateCheckTask = Flowable.interval(0, 2, TimeUnit.SECONDS).onBackpressureLatest().map {
            val isWiredHeadsetOn: Boolean = am.isWiredHeadsetOn
            val isBluetoothA2dpOn: Boolean = am.isBluetoothA2dpOn
            val isCall: Boolean = tm.callState == TelephonyManager.CALL_STATE_OFFHOOK
            val isOnHeadSet: Boolean = isWiredHeadsetOn || isBluetoothA2dpOn
            // The route is reapplied on every tick, not only on changes. Wired headset wins over
            // Bluetooth; Bluetooth alone, or a call with no headset, goes to changeToHeadset.
            if (!isOnHeadSet && !isCall) AudioUtils.changeToSpeaker(context)
            else if (isWiredHeadsetOn) AudioUtils.changeToReceiver(context)
            else AudioUtils.changeToHeadset(context)

            // Null previous values mean the first tick, so the listener always gets one initial
            // report. Going from wired to Bluetooth keeps isOnHeadSet true and reports nothing.
            if (preIsCall == null || preIsOnHeadSet == null || preIsCall != isCall || preIsOnHeadSet != isOnHeadSet) {
                Timber.i("Change audio state: isCall: $isCall, isWiredHeadsetOn: $isWiredHeadsetOn, isBluetoothA2dpOn: $isBluetoothA2dpOn")
                // Runs on the interval's scheduler thread, not the main thread.
                onChangedAudioStateListener?.onChangedAudioState(isOnHeadSet, isCall)
            }
            preIsCall = isCall
            preIsOnHeadSet = isOnHeadSet
        }.retry().subscribe()
    }

    fun stop() {
        audioStateCheckTask?.dispose()
        AudioUtils.stopCall(context)
        AudioUtils.changeToNormal(context)
    }


    interface OnChangedAudioStateListener {
        fun onChangedAudioState(isOnHeadSet: Boolean, isCall: Boolean)
    }
}
