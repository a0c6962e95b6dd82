/*
 * Decodes queued video packets with two threads that share mp.videoCodec. The provider thread
 * takes packets from mp.vPacketQueue, copies them into codec input buffers, and restarts the codec
 * when a packet's size differs from the current resolution. The consumer thread dequeues decoded
 * output, and render() waits according to the pts interval and playback speed before releasing
 * each buffer for display. mp.state.vDecoderBufferCount rises for each packet fed in and falls for
 * each buffer released. Both threads stop after 30 s without a render, using lastRenderTimeMillis.
 * The provider also finishes when signalEOF is set and the queue is empty.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import android.media.MediaCodec

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket

import timber.log.Timber

/**
 * 영상 디코딩
 */
internal class VideoDecodeWorker(private val mp: MediaPlayer): PlayerWorker {

    private var stop = false
    private var provider: Thread? = null        // 입력 공급
    private var consumer: Thread? = null        // 출력 소비

    /**
     * 0 until the first render. render() uses it to send onPlayFirstIFrame once and to measure
     * elapsed time for onPlayTime.
     */
    private var firstPlayTimeMillis = 0L        // 첫 렌더링 시간
    /**
     * 0 means no frame has been rendered since start or since a codec restart, which turns off
     * both 30 s stall checks.
     */
    private var lastRenderTimeMillis = 0L       // 렌더링 타임 체크

    /**
     * This is the resolution the codec was last started with. A packet of 1280x720 needs no
     * restart before the first decode.
     */
    private var preW = 1280
    private var preH = 720

    /**
     * This is the resolution last reported to the callback. render() compares it with preW/preH to
     * decide whether to call onChangeResolution.
     */
    private var lastNotifyW = 1280
    private var lastNotifyH = 720


    override fun start() {
        // Reset before the threads start so the stall checks and the first-frame notice begin
        // fresh.
        lastRenderTimeMillis = 0L
        firstPlayTimeMillis = 0L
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
            Timber.i("Video decoder(Provider) - start.")

            while(!stop && !Thread.interrupted()) {

                when {

                    // 더이상 수신될 파일이 없는 경우
                    mp.state.signalEOF -> {
                        // If 1 to 100 packets are still queued, onAvailableNextFile fires on every
                        // 1 ms pass until the queue drains. With more than 100 queued, neither
                        // callback fires.
                        if (mp.vPacketQueue.size == 0) {
                            mp.callback?.onEndOfFile()
                            Timber.e("Video decoder(Provider) - Receive signal End of File!!!")

                            break

                        } else if (mp.vPacketQueue.size <= 100) {
                            mp.callback?.onAvailableNextFile()
                        }
                    }

                    // 30초 이상 렌더된 프레임이 없는 경우
                    lastRenderTimeMillis != 0L && DateUtils.curMillis() - lastRenderTimeMillis > 30000 -> {
                        mp.callback?.onError(IllegalStateException("Rendering interval time is too long. 30000"))
                        break
                    }
                }

                // Stays -1 when no input buffer is free, so the packet remains at the head of the
                // queue for the next pass.
                var inIndex = -1

                // The packet is peeked, not polled. On a resolution change, the same packet is
                // retried on the next pass against the updated preW/preH.
                mp.vPacketQueue.peek()?.let { packet: AvPacket ->
                    if (preW != packet.width || preH != packet.height) {
                        // 해상도 변경

                        Timber.i("detect change resolution.")
                        Timber.i("restart video codec.")

                        try {
                            mp.videoCodec?.stop()               // 코덱 (입)출력 버퍼 무시하고 중지
                            mp.videoCodec?.start(packet.width, packet.height)    // 재시작

                            preW = packet.width
                            preH = packet.height

                        } catch (e: Exception) {
                            mp.callback?.onCodecError(e)
                        }

                        // Resetting this pauses the stall checks until the restarted codec renders
                        // a frame.
                        lastRenderTimeMillis = 0L   // 렌더링 시간 초기화

                    } else {    // 순차 재생
                        inIndex = mp.videoCodec?.dequeueInputBuffer(1L) ?: -1

                        if (inIndex >= 0) {
                            // 프레임 수신되었을 때, Codec 인스턴스가 정상적으로 생성되었음을 의미함
                            mp.state.vDecoderBufferCount.incrementAndGet()
                            mp.vPacketQueue.poll()
                        }
                    }

                    // This is skipped on a resolution-change pass because inIndex is still -1
                    // there.
                    if (inIndex >= 0) {
                        doDecodePacket(inIndex, packet)
                    }
                }

                try {
                    Thread.sleep(1L)

                } catch (e: InterruptedException) {
                    Timber.w(e)
                    break
                }
            }

            Timber.i("Video decoder(Provider) - stop.")

        }
        provider!!.name = "player_vd_p"
        provider!!.start()
    }

    private fun stopProvider() {
        provider?.interrupt()
    }

    /**
     * Copies the packet into the given input buffer and queues it with its pts and an I-frame
     * flag. It also records the resolution in mp.state and forwards any BPM data to the callback.
     */
    private fun doDecodePacket(inIndex: Int, packet: AvPacket) {
        mp.videoCodec?.getInputBuffer(inIndex)?.let { inputBuffer ->
            inputBuffer.put(packet.data)

            mp.state.updateResolution(packet.width, packet.height)

            val isKeyFrame = if (packet.isIFrame) 1 else 0

            mp.videoCodec?.queueInputBuffer(inIndex, 0, packet.size, packet.pts, isKeyFrame)

            packet.bpmInfo?.let { bpmInfo ->
                mp.callback?.onDetectBpm(bpmInfo.status, bpmInfo.bpm, bpmInfo.left, bpmInfo.top, bpmInfo.right, bpmInfo.bottom)
            }
            inputBuffer.clear()
        }
    }

    private fun startConsumer() {
        consumer = Thread {

            Timber.i("Video decoder(Consumer) - start.")

            val info = MediaCodec.BufferInfo()

            while(!stop && !Thread.interrupted()) {
                // This is the same 30 s stall check as in the provider, run here on the consumer
                // thread.
                if (lastRenderTimeMillis != 0L && (lastRenderTimeMillis + 30000L <= System.currentTimeMillis())) {
                    mp.callback?.onError(IllegalStateException("Rendering interval time is too long."))
                    break
                }

                // A negative result, whether from no codec or no ready output, leads to a 1 ms
                // sleep before the next try.
                val outIndex = mp.videoCodec?.dequeueOutputBuffer(info, 1L) ?: -1
                if (outIndex >= 0) {
                    // The decode pts is recorded before the pacing wait in render().
                    mp.state.pts.videoPtsDecodeCur = info.presentationTimeUs

                    render(info, outIndex)

                } else {
                    try {
                        Thread.sleep(1L)

                    } catch (e: InterruptedException) {
                        Timber.w(e)
                        break
                    }
                }

            }

            Timber.i("Video decoder(Consumer) - stop.")
        }
        consumer!!.name = "player_vd_c"
        consumer!!.start()
    }

    private fun stopConsumer() {
        consumer?.interrupt()
    }

    /**
     * The render flag is passed straight to releaseOutputBuffer; the consumer always uses the
     * default true.
     */
    private fun render(info: MediaCodec.BufferInfo, outIndex: Int, render: Boolean = true) {
        if (firstPlayTimeMillis == 0L) {
            firstPlayTimeMillis = System.currentTimeMillis()
            mp.callback?.onPlayFirstIFrame(preW, preH)          // 플레이 후 처음 I Frame 이 거쳐갈 때의 시간

            lastNotifyW = preW
            lastNotifyH = preH

        } else if (lastNotifyW != preW || lastNotifyH != preH) {
            mp.callback?.onChangeResolution(preW, preH)

            lastNotifyW = preW
            lastNotifyH = preH
        }

        // On the first frame lastRenderTimeMillis is 0, so renderDiffTimeMillis is the whole
        // current time, the computed wait is negative, and no wait happens.
        val firstIFrameDeltaTimeMillis = System.currentTimeMillis() - firstPlayTimeMillis
        val renderDiffTimeMillis = System.currentTimeMillis() - lastRenderTimeMillis
        var clap = 1

        // 실시간만 적용
        if (mp.state.playMode == MediaState.PlayMode.LIVE) {
            // In LIVE mode a backlog shortens the wait. For example, 12 queued packets and 6 codec
            // buffers give (12 + 3) / 5 = 3. In other modes clap stays 1.
            clap = (mp.vPacketQueue.size + (mp.state.vDecoderBufferCount.get() / 2)) / 5
        }

        mp.state.pts.updateVideoRenderPts(info.presentationTimeUs)

        // The wait is the pts interval in ms divided by speed, minus the time since the last
        // render. For example, 33 ms at speed 1 with 10 ms elapsed gives 23 ms; with clap 3 it is
        // divided by 3.
        val divideMills =
            if (clap <= 1) {
                (AvPacket.convertPtsToMillis(mp.state.pts.videoPtsRenderInterval) / mp.state.speed) - renderDiffTimeMillis
            } else {
                ((AvPacket.convertPtsToMillis(mp.state.pts.videoPtsRenderInterval) / mp.state.speed) - renderDiffTimeMillis) / clap
            }

        try {
            // A value of zero or less means playback is behind, so the frame is released at once.
            if (divideMills > 0) {
                Thread.sleep(divideMills.toLong())

            }

            mp.callback?.onPlayTime(info.presentationTimeUs, firstIFrameDeltaTimeMillis)

            // Render output buffer
            mp.videoCodec?.releaseOutputBuffer(outIndex, render)
            // This pairs with the increment made when the provider fed the packet.
            mp.state.vDecoderBufferCount.decrementAndGet()

            lastRenderTimeMillis = System.currentTimeMillis()

        } catch (e: InterruptedException) {
            // An interrupt during the wait skips the release, the count decrement and the
            // render-time update for this buffer.
            Timber.e(e)

        }
    }
}
