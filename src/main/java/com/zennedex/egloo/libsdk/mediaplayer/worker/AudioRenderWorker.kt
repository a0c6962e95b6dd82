/*
 * Plays render packets from mp.aRenderQueue on one thread and adjusts playback speed to keep audio
 * near the video clock. Each pass first restarts the audio track if the open stream's channel
 * count changed. It then renders one packet, or sleeps 1 ms when the queue is empty. Rendered
 * samples are also handed to mp.mobileAec, and the audio render pts and wall time are stored in
 * mp.state.pts.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import android.os.Build

import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.model.AudioRenderPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket

import timber.log.Timber

class AudioRenderWorker(private val mp: MediaPlayer) : PlayerWorker {

    private var stop: Boolean = false
    private var workerThread: Thread? = null
    private var curChannels = 0

    override fun start() {
        startWorker()
    }

    override fun stop() {
        stop = true
        stopWorker()
    }

    private fun startWorker() {
        workerThread = Thread {
            Timber.i("Audio render - start.")

            while (!stop && !Thread.interrupted()) {
                mp.state.openInfo?.audio?.let { openAudio ->
                    if (curChannels == 0) {
                        curChannels = openAudio.channels
                    } else if (curChannels != openAudio.channels) {
                        Timber.i("change audio track")
                        curChannels = openAudio.channels

                        mp.audioTrack.stop()
                        // Restarts with the current audioMode, so a mode change takes effect only
                        // together with a channel change.
                        mp.audioTrack.start(openAudio, mp.state.audioMode)
                    }
                }

                // Sleeping only when the queue is empty lets queued packets drain back to back.
                val dt = mp.aRenderQueue.poll()
                if (dt != null) {
                    render(dt)
                } else {
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        break
                    }
                }
            }

            Timber.i("Audio render - stop.")
        }
        workerThread?.name = "player_ar"
        workerThread?.start()
    }

    private fun stopWorker() {
        workerThread?.interrupt()
    }

    private fun render(pkt: AudioRenderPacket) {
        // A positive value means audio is ahead of the video frame last rendered.
        val timeGap = AvPacket.convertPtsToMillis(pkt.pts - mp.state.pts.videoPtsRenderCur)

        // 오디오/비디오 간격이 범위를 벗어나면 재생 속도를 조절
        val s = 0.toLong()
        val e  = 330.toLong()
        var gap = 1.0F //1.0(기본)
        // Within 0..330 ms the speed stays 1.0. Audio behind video (e.g. -50 ms) plays at 1.5, and
        // audio more than 330 ms ahead (e.g. 400 ms) plays at 0.5.
        if (timeGap < s || e < timeGap) {
            gap = when {
                timeGap < s -> 1.5F
                else -> 0.5F
            }
        }

        try {
            if (mp.config.enableSpk) {
                // setSpeed is called only on API 23 and up; older devices keep whatever speed the
                // track has.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.audioTrack.setSpeed(gap)
                }
                mp.audioTrack.write(pkt.data)

                try {
                    // Failures here are ignored, so echo-canceller errors never stop speaker
                    // output.
                    mp.mobileAec.farendBuffer(pkt.data, pkt.data.size)
                } catch (e: java.lang.Exception) {// lgtm[kotlin/empty-catch-block]
                }
            }

            // Runs even with the speaker disabled, so the audio clock still advances.
            mp.state.pts.updateAudioRenderPts(pkt.pts)
            mp.state.pts.updateAudioRender(System.currentTimeMillis())
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
