/*
 * Replays a beep on one MediaPlayer by stopping and re-preparing it after each completion. The
 * play count and the pause timer's Disposable are kept on Ch1Activity, where they can be reset or
 * disposed.
 */
package com.zennedex.egloo.page.ch1

import android.media.MediaPlayer
import com.zennedex.egloo.core.util.SchedulersHelper
import io.reactivex.Single
import java.util.concurrent.TimeUnit

// Replays the beep up to 5 times, then waits 5 seconds before starting a new round.
internal class BeepCompletionListener(private val mp: MediaPlayer, private val activity: Ch1Activity) :
        MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        // Starting from 0, completions one to four replay at once; the fifth reaches 5 and
        // schedules the pause instead.
        activity.beepLoopCount++
        if (activity.beepLoopCount < 5) {
            mp.stop()
            mp.setOnPreparedListener(BeepStartOnPrepared)
            mp.prepareAsync()
        } else {
            activity.beepLoopDisposable = Single.timer(5, TimeUnit.SECONDS)
                    .observeOn(SchedulersHelper.ui())
                    .map {
                        // The count is reset on the UI thread before re-preparing, so the next
                        // round counts from 0 again.
                        activity.beepLoopCount = 0
                        mp.stop()
                        mp.setOnPreparedListener(BeepLoopStartOnPrepared)
                        mp.prepareAsync()
                    }
                    .subscribe(BeepTimerNoOp, BeepTimerErrorLogger)
        }
    }
}
