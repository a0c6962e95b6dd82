/*
 * Runs one background thread named player_recv that reads packets from mp.getFrame() and sorts
 * them into mp.vPacketQueue and mp.aPacketQueue by stream index. Video is dropped until the first
 * I-frame arrives, and audio is dropped until video rendering has begun. Each kept packet has its
 * pts shifted by startPts. Reading pauses while either queue holds 100 or more packets. An
 * end-of-file failure only sets mp.state.signalEOF for the decoder to read, while other failures
 * are reported through the callback. stop() sets a flag and interrupts the thread.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.exception.ReceiveFailException
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo

import timber.log.Timber

/**
 * 패킷 수신
 */
internal class ReceiveWorker(private val mp: MediaPlayer,
                                private val openInfo: OpenInfo,
                                private val startPts: Long): PlayerWorker {

    /**
     * Set by stop() and checked on every pass of the receive loop.
     */
    private var stop = false
    private var worker: Thread? = null


    override fun start() {
        startWorker()
    }

    override fun stop() {
        stop = true
        stopWorker()
    }


    /**
     * 프레임 수신
     */
    private fun startWorker() {
        worker = Thread {
            mp.callback?.onReceiveStart()
            Timber.i("Receiver - start.")

            // Holds the last video pts after the startPts shift; 0 means no video packet has been
            // queued yet.
            var vPts = 0L

            // Holds the last audio pts after the startPts shift; 0 means no audio packet has been
            // queued yet.
            var aPts = 0L

            // Cleared on each start so an end-of-file flag left from an earlier run does not make
            // the video provider finish at once.
            mp.state.signalEOF = false

            // Stays 0 until the first video I-frame, so the video queue always starts with a key
            // frame.
            var iFrameReady = 0

            while(!stop && !Thread.interrupted()) {

                // This is backpressure: no packet is read while either queue is full, and an
                // interrupt during the wait ends the loop.
                if (mp.vPacketQueue.size >= 100 || mp.aPacketQueue.size >= 100) {
                    try {
                        Thread.sleep(100)
                        continue

                    } catch (e: InterruptedException) {
                        Timber.w(e)
                        break

                    }
                }

                try {
                    // Pause per pass: 100 ms when mp.getFrame() gives nothing, 0 ms for a trash packet,
                    // 1 ms for a packet that was handled.
                    var sleep = 100L

                    mp.getFrame()?.let { frame: AvPacket ->
                        sleep = 0L

                        if (!frame.isTrash) {

                            when(frame.streamIndex) {

                                openInfo.video.streamIndex -> {
                                    // Once set to 1, iFrameReady never goes back, so later
                                    // non-I-frames pass through.
                                    if (iFrameReady < 1) {
                                        if (frame.isIFrame)
                                            iFrameReady = 1
                                    }

                                    if (iFrameReady >= 1) {
                                        // A negative pts is replaced by the previous shifted pts
                                        // minus startPts, so after the shift it repeats the last
                                        // value. With startPts 5000 and vPts 8000, pts -1 becomes
                                        // 3000 and then 8000.
                                        if (frame.pts < 0) {
                                            frame.pts = if (vPts == 0L) 0L else vPts - startPts
                                        }

                                        // The first valid pts sets the baseline, for example pts
                                        // 200 with startPts 5000 gives vPts 5200.
                                        if (vPts == 0L && frame.pts >= 0) {
                                            vPts = frame.pts + startPts
                                        }

                                        frame.pts = frame.pts + startPts

                                        // A backwards pts is only logged; the packet is still
                                        // queued.
                                        if (frame.pts - vPts < 0) {
                                            Timber.tag("pts").i("reverse video pts!!!, ${frame.pts}, $vPts")
                                        }

                                        vPts = frame.pts


                                        mp.vPacketQueue.offer(frame)
                                    }
                                }

                                openInfo.audio?.streamIndex -> {
                                    // Audio packets are discarded until video has rendered a frame
                                    // with a positive pts.
                                    if (mp.state.pts.videoPtsRenderCur > 0) {

                                        if (frame.pts < 0) {
                                            frame.pts = if (aPts == 0L) 0L else aPts - startPts
                                        }

                                        if (aPts == 0L && frame.pts >= 0) {
                                            aPts = frame.pts + startPts
                                        }

                                        frame.pts = frame.pts + startPts

                                        if (frame.pts - aPts < 0) {
                                            Timber.tag("pts").i("reverse audio pts!!!, ${frame.pts}, $aPts")
                                        }
                                        aPts = frame.pts


                                        mp.aPacketQueue.offer(frame)

                                    }
                                }
                            }

                            sleep = 1L

                        }
                    }

                    Thread.sleep(sleep)

                } catch (e: Exception) {
                    Timber.w(e)

                    // Every exception ends the loop through the break below. Interrupt-type
                    // receive failures and InterruptedException are handled silently.
                    when(e) {
                        is ReceiveFailException -> {
                            if (e.endOfFile) {
                                mp.state.signalEOF = true

                            } else if (!e.interrupt) {
                                mp.callback?.onError(e)
                            }
                        }

                        is InterruptedException -> {
                        }

                        else -> {
                            mp.callback?.onError(e)
                        }
                    }

                    break
                }
            }

            Timber.i("Receiver - stop.")
            // Called on every exit path, whether from stop, an interrupt, end of file or an error.
            mp.callback?.onReceiveStop()

        }
        worker!!.name = "player_recv"
        worker!!.start()
    }

    private fun stopWorker() {
        // Interrupting wakes the thread from Thread.sleep, and the InterruptedException caught
        // there breaks the loop.
        worker?.interrupt()
    }

}
