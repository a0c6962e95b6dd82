/*
 * Logs player buffer levels every 100 ms while started: packet queue sizes, the video decoder
 * buffer count, the audio render queue size, and audio-video pts gaps in milliseconds at render
 * and at receive.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class LoggingWorker(private val mp: MediaPlayer) : PlayerWorker {
    private var worker: Disposable? = null

    override fun start() {
        // Disposing any earlier subscription keeps repeated start() calls from stacking loggers.
        worker?.dispose()
        worker = Flowable
            .interval(100, TimeUnit.MILLISECONDS)
            .subscribe({
                val vRecv = String.format("v_recv_queue: %03d", mp.vPacketQueue.size)
                val vCodec = String.format("v_codec_buffer: %03d", mp.state.vDecoderBufferCount.get())
                val aRecv = String.format("a_recv_queue: %03d", mp.aPacketQueue.size)
                val aRender = String.format("a_render_queue: %03d", mp.aRenderQueue.size)
                // Positive gaps mean the audio pts is ahead of the video pts; %04d zero-pads to at
                // least four digits.
                val aVRenderGap = String.format("a_v_render_gap: %04d",
                    AvPacket.convertPtsToMillis(mp.state.pts.audioPtsRenderCur - mp.state.pts.videoPtsRenderCur))
                val aVRecvGap = String.format("a_v_recv_gap: %04d",
                    AvPacket.convertPtsToMillis(mp.state.pts.audioPtsReceiveCur - mp.state.pts.videoPtsReceiveCur))
                Timber.i("$vRecv, $vCodec, $aRecv, $aRender, $aVRenderGap, $aVRecvGap, ")
            }, { Timber.e(it) })
    }

    override fun stop() {
        worker?.dispose()
    }
}
