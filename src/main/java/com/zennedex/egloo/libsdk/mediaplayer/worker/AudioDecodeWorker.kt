/*
 * Decodes queued audio packets and turns the decoded PCM into render packets. A provider thread
 * moves packets from mp.aPacketQueue into free codec input buffers. A consumer thread drains codec
 * output, reshapes it and offers it to mp.aRenderQueue, which AudioRenderWorker reads. Both
 * threads poll with 1 ms sleeps and end when stop is set or they are interrupted. Only the
 * consumer touches extraBuf and extraSize, which carry leftover bytes from one output buffer to
 * the next.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import android.media.MediaCodec

import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.model.AudioRenderPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.mobileaec.audio.MobileAEC

import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder

import timber.log.Timber

class AudioDecodeWorker(private val mp: MediaPlayer) : PlayerWorker {

    /**
     * Set by stop() and not cleared anywhere here, so once stopped, later loops of this instance
     * exit at their first check.
     */
    private var stop: Boolean = false

    private var provider: Thread? = null
    private var consumer: Thread? = null

    /**
     * Holds the tail of the previous output buffer that did not fill a whole 320-byte frame (160
     * 16-bit samples); extraSize says how many of its bytes are valid.
     */
    private var extraBuf = ByteArray(320)
    private var extraSize = 0

    /**
     * Channel count of the last packet fed to the codec; 0 means none seen yet, so the first
     * packet only records it and does not restart the codec.
     */
    private var curChannels = 0

    override fun start() {
        // Dropping leftover bytes here keeps a previous session's tail from being prepended to new
        // decoder output.
        extraBuf = ByteArray(320)
        extraSize = 0
        startProvider()
        startConsumer()
    }

    override fun stop() {
        stop = true
        stopProvider()
        stopConsumer()
    }

    private fun startProvider() {
        provider = Thread {
            Timber.i("Audio decoder(Provider) - start.")

            while (!stop && !Thread.interrupted()) {
                // 스피커 지연이 설정된 경우 디코딩하지 않음
                if (!mp.config.enableSpkDelay) {
                    // Peek rather than poll, so the packet stays queued when the codec has no free
                    // input buffer; it is removed only after an index is obtained.
                    val pkt = mp.aPacketQueue.peek()
                    if (pkt != null) {
                        mp.state.openInfo?.audio?.let { openAudio ->
                            if (curChannels == 0) {
                                curChannels = pkt.channels
                            } else if (curChannels != pkt.channels) {
                                Timber.i("change audio codec")
                                curChannels = pkt.channels

                                // A channel change restarts the codec with the current open audio
                                // settings before this packet is queued.
                                mp.audioCodec.stop()
                                mp.audioCodec.start(openAudio)
                            }
                        }

                        // A negative index means no input buffer is free right now; the same
                        // packet is retried after the sleep.
                        val ii = mp.audioCodec.dequeueInputBuffer(1)
                        if (ii >= 0) {
                            mp.aPacketQueue.poll()
                            doDecodePacket(ii, pkt)
                        }
                    }
                }

                try {
                    // An interrupt during the sleep ends the loop, which is how stopProvider wakes
                    // this thread promptly.
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    break
                }
            }

            Timber.i("Audio decoder(Provider) - stop.")
        }
        provider?.name = "player_ad_p"
        provider?.start()
    }

    private fun stopProvider() {
        provider?.interrupt()
    }

    private fun doDecodePacket(index: Int, pkt: AvPacket) {
        // Copies the whole packet into the input buffer and queues pkt.size bytes at pkt.pts; if
        // the data does not fit, put throws before queueInputBuffer, so that index is not queued.
        mp.audioCodec.getInputBuffer(index)?.let { buffer ->
            try {
                buffer.put(pkt.data)
                mp.audioCodec.queueInputBuffer(index, 0, pkt.size, pkt.pts, 0)
                buffer.clear()
            } catch (e: BufferOverflowException) {
                Timber.e(e)
            }
        }
    }

    private fun startConsumer() {
        consumer = Thread {
            Timber.i("Audio decoder(Consumer) - start.")

            val info = MediaCodec.BufferInfo()
            while (!stop && !Thread.interrupted()) {
                val oi = mp.audioCodec.dequeueOutputBuffer(info, 1)
                if (oi >= 0) {
                    // offerAudioRenderQueue copies the bytes out first, so the output buffer can
                    // be released as soon as it returns.
                    mp.audioCodec.getOutputBuffer(oi)?.let { buffer ->
                        offerAudioRenderQueue(buffer, info.size, info.presentationTimeUs)
                    }
                    mp.audioCodec.releaseOutputBuffer(oi, false)
                }

                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    break
                }
            }

            Timber.i("Audio decoder(Consumer) - stop.")
        }
        consumer?.name = "player_ad_c"
        consumer?.start()
    }

    private fun stopConsumer() {
        consumer?.interrupt()
    }

    /**
     * 녹음 <-> 무전/양방향 만 AEC 실행
     */
    private fun offerAudioRenderQueue(buffer: ByteBuffer, size: Int, audioPts: Long) {
        // Copies the decoded bytes into a heap array, so all later work is independent of the
        // codec buffer.
        val remaining = buffer.remaining()
        val bufb = ByteArray(remaining)
        buffer.get(bufb, 0, remaining)
        buffer.clear()

        // Playback, music mode or speaker AGC turned off pass the samples through as one packet;
        // otherwise the output is cut into 160-sample frames for the AEC library.
        if (mp.state.playMode == MediaState.PlayMode.PLAYBACK
            || mp.state.audioMode == MediaState.AudioMode.MUSIC
            || !mp.config.enableSpkAgc
        ) {
            //AGC로직 처리안함........................................................

            mp.state.audioSplitCount = 1
            //short 변환
            val p = remaining / 2
            // Two little-endian bytes make one 16-bit sample; for example, 1024 bytes give 512
            // samples, and an odd trailing byte is dropped.
            var s = ShortArray(p)
            ByteBuffer.wrap(bufb, 0, remaining)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(s, 0, p)
            // If the render queue refuses the packet, the whole backlog is discarded and this
            // packet is not offered again, so rendering resumes from newer output.
            if (!mp.aRenderQueue.offer(AudioRenderPacket(s, p, audioPts))) {
                mp.aRenderQueue.clear()
            }
        } else {
            // Prepends the saved tail so frames stay aligned across output buffers. Example:
            // extraSize 100 and size 700 give 800 bytes, loop 2, frames at offsets 0 and 320, and
            // 800 % 320 = 160 bytes saved for next time.
            val index = extraSize
            var b: ByteArray
            var loop: Int
            if (index > 0) {
                b = ByteArray(extraSize + size)
                System.arraycopy(extraBuf, 0, b, 0, extraSize)
                System.arraycopy(bufb, 0, b, extraSize, size)
                loop = (extraSize + size) / 320
            } else {
                b = ByteArray(size)
                System.arraycopy(bufb, 0, b, 0, size)
                loop = (size / 320)
            }

            // Records how many render packets this output buffer became (1 on the pass-through
            // path).
            mp.state.audioSplitCount = loop
            //등분
            for (i in 0 until loop) {
                try {
                    var s = ShortArray(160)
                    ByteBuffer.wrap(b, i * 320, 320)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .asShortBuffer().get(s, 0, 160)

                    //스피커 처리
                    val aec: MobileAEC = mp.mobileAec
                    var sOut = ShortArray(160)
                    if (mp.config.enableSpkAgc) {
                        // Gain control writes the processed frame to sOut; sOut, not s, is what
                        // gets queued for rendering.
                        aec.AgcOnly(s, null, sOut, 160.toShort(), 50.toShort(), null)
                    } else {
                        aec.nsOnlySpk(s, sOut)
                    }
                    val arDataTemp2 = AudioRenderPacket(sOut, 160, audioPts + (i * loop.toLong()))

                    if (!mp.aRenderQueue.offer(arDataTemp2)) {
                        mp.aRenderQueue.clear()
                    }
                } catch (e: java.lang.Exception) {
                    // A failing frame is skipped and the loop continues with the next one, so
                    // later frames of the same buffer still reach the queue.
                    e.printStackTrace()
                }
            }
            // Uses the old extraSize with size, so the count matches exactly the bytes in b after
            // loop * 320.
            extraSize = ((extraSize + size) % 320) //나머지...
            if (0 != extraSize) {
                //나머지가 남은경우!
                System.arraycopy(b, loop * 320, extraBuf, 0, extraSize)
            }
        }
    }
}
