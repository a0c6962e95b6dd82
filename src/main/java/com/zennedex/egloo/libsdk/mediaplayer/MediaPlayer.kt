/*
 * Wraps a native player handle and drives live or recorded playback into a ZoomableTextureView.
 * open resets everything, opens the stream natively, then starts a receiver worker and the video
 * decoder, audio decoder and audio render workers. Those workers are built by Config factories
 * that take this player, so they can reach its internal packet queues, codecs and the shared
 * MediaState. close stops the workers before the native stream is closed, and destroy also
 * terminates the handle, after which open throws until init is called. A separate backward audio
 * channel (openBwd/writeBwd/closeBwd) records the microphone and feeds a sender worker.
 */
package com.zennedex.egloo.libsdk.mediaplayer

import android.graphics.Bitmap
import android.view.Surface
import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.libsdk.mediaplayer.audio.AudioCodec
import com.zennedex.egloo.libsdk.mediaplayer.audio.AudioRecord
import com.zennedex.egloo.libsdk.mediaplayer.audio.AudioTrack
import com.zennedex.egloo.libsdk.mediaplayer.base.FFmpegOperator
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker
import com.zennedex.egloo.libsdk.mediaplayer.exception.NotYetAvailableSurfaceException
import com.zennedex.egloo.libsdk.mediaplayer.exception.OpenFailException
import com.zennedex.egloo.libsdk.mediaplayer.model.AudioRenderPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import com.zennedex.egloo.libsdk.mediaplayer.queue.MediaQueue
import com.zennedex.egloo.libsdk.mediaplayer.video.VideoCodec
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.libsdk.mediaplayer.worker.LoggingWorker
import com.zennedex.egloo.mobileaec.audio.MobileAEC
import io.reactivex.Single
import timber.log.Timber

class MediaPlayer(
    val view: ZoomableTextureView,
    val callback: MediaCallback?,
    val config: MediaConfig
) : FFmpegOperator() {
    companion object {
        private const val TAG = "MediaPlayer"
    }

    /**
     * Handle to the native instance. Null means it was never created or was terminated by destroy,
     * and every native call below is guarded so it becomes a no-op (or returns a fallback) in that
     * case.
     */
    private var nativeInst: Long? = nativeInit()

    private var logger: PlayerWorker? = null
    internal var videoCodec: VideoCodec? = null

    private var receiver: PlayerWorker? = null

    private var videoDecoder: PlayerWorker? = null
    private var audioDecoder: PlayerWorker? = null
    private var audioRender: PlayerWorker? = null
    private var audioSender: PlayerWorker? = null

    internal val state = MediaState()
    private var surface: Surface? = null


    /**
     * The two packet queues hold up to 100 packets each. The audio render queue holds up to 18300
     * entries. They are cleared on each open so packets from a previous stream are never decoded.
     */
    internal val vPacketQueue by lazy { MediaQueue<AvPacket>(100) }
    internal val aPacketQueue by lazy { MediaQueue<AvPacket>(100) }
    internal val aRenderQueue by lazy { MediaQueue<AudioRenderPacket>(18300) }
    internal val audioCodec by lazy { AudioCodec() }
    internal val audioTrack by lazy { AudioTrack() }
    internal val audioRecorder by lazy { AudioRecord() }
    /**
     * Built eagerly at construction, unlike the lazy members above, and put into aggressive mode
     * before prepare.
     */
    internal val mobileAec = MobileAEC(null).apply {
        setAecmMode(MobileAEC.AggressiveMode.AGGRESSIVE).prepare()
    }

    val snapshot: Bitmap?
        get() {
            // -1 marks an unknown dimension, so no snapshot is taken until both are known. The
            // bitmap is requested at the stream's size, not the view's.
            if (state.width != -1 && state.height != -1) {
                return view.getBitmap(state.width, state.height)
            }
            return null
        }

    /**
     * Releases any earlier Surface before wrapping the texture again, so only one Surface over it
     * is kept. Throws if the view's texture is not available yet, which startProcess turns into
     * onCodecError.
     */
    private fun getDisplaySurface(): Surface {
        val surfaceTexture = view.surfaceTexture ?: throw NotYetAvailableSurfaceException()

        surface?.release()
        surface = null
        surface = Surface(surfaceTexture)
        return surface!!
    }

    fun open(
        path: String,
        tmpVideoPath: String?,
        seekSec: Int,
        playMode: MediaState.PlayMode,
        standardMode: MediaState.StandardMode,
        audioMode: MediaState.AudioMode,
        startMillis: Long = 0,
        playSpeed: Double = 1.0,
        rtspTransport: String?
    ): Single<OpenInfo> {
        Timber.i("[PLAYER] Trying open. {path: $path, seek_sec: $seekSec, playSpeed: $playSpeed")

        // These checks run when open is called, so they throw directly instead of failing the
        // returned Single.
        if (nativeInst == null) {
            throw OpenFailException("Native instance is null")
        }

        if (path.isBlank()) {
            throw OpenFailException("open path is null")
        }

        // Nothing below runs until the Single is subscribed. interrupt comes first so a blocked
        // native call can return before close stops workers and closes the stream. Then state and
        // all queues are emptied.
        return Single.just(Unit)
            .map {
                // cause interrupt and close, reset data
                interrupt()
                close()
                state.clear()
                vPacketQueue.clear()
                aPacketQueue.clear()
                aRenderQueue.clear()
                Unit
            }
            .map {
                // open
                nativeOpen(nativeInst!!, path, tmpVideoPath, seekSec, rtspTransport, playSpeed)!!
            }
            .map {
                // A null result from nativeOpen has already failed the Single through the !!
                // above, so here the info is always present.
                state.openInfo = it
                state.setMode(playMode, standardMode, audioMode, playSpeed)

                // The url is set before any worker starts, so the workers see the path that was
                // opened.
                it.url = path
                // run threads
                startReceiver(it, AvPacket.convertMillisToPts(startMillis))
                // The receiver is started before the codecs and decoders, with startMillis
                // converted to a pts.
                startProcess(it)

                state.openInfo!!
            }
    }

    /**
     * Swaps only the source stream: the receiver is stopped, the native stream is closed and
     * reopened, and a new receiver is started. The decoders, codecs and queues keep running.
     * Returns null when there is no native instance or the open fails.
     */
    fun openNext(path: String, startMillis: Long): OpenInfo? {
        Timber.i("[PLAYER] Trying open next. path is $path")
        nativeInst?.let {
            // close current
            if (null != state.openInfo) nativeInst?.let {
                stopReceiver()
                nativeClose(it)
                state.openInfo = null
            }

            // try open
            nativeInst?.let {
                nativeOpen(it, path, null, 0)?.let {
                    state.openInfo = it
                    state.openInfo?.url = path

                    startReceiver(it, AvPacket.convertMillisToPts(startMillis))
                }
            }

            if (null != state.openInfo) Timber.i("[PLAYER] Succeed open next. ${state.openInfo}")
            else Timber.e("[PLAYER][ERROR] Failed open next.")

            return state.openInfo
        }

        return null
    }

    fun init() {
        nativeInst = nativeInit()
    }

    /**
     * Order matters: the stream is interrupted and closed, then codecs stop, the Surface is
     * released, the backward channel closes, and the handle is terminated last.
     */
    fun destroy() {
        interrupt()
        close()
        stopCodec()
        surface?.release()
        surface = null
        closeBwd()
        // nativeTerm runs only for a live handle, but the handle is set to null either way.
        nativeInst?.let(::nativeTerm).also {
            nativeInst = null
        }
    }

    fun interrupt() {
        Timber.i("[PLAYER] Cause interrupt")
        nativeInst?.let {
            nativeInterrupt(it)
        }
    }

    /**
     * Recording and all workers stop before nativeClose. nativeClose is called only when a stream
     * is open, while state is cleared in every case.
     */
    fun close() {
        Timber.i("[PLAYER] close")
        stopRec()
        stopReceiver()
        stopProcess()

        state.openInfo?.let {
            nativeInst?.let {
                nativeClose(
                    it
                )
            }
            state.openInfo = null
        }

        state.clear()
    }

    /**
     * Not part of close. Codecs otherwise stop only when startProcess restarts them or destroy
     * runs.
     */
    fun stopCodec() {
        videoCodec?.stop()
        audioCodec.stop()
        audioTrack.stop()
    }

    fun startRec(dirPath: String, fileName: String): Boolean {
        return nativeInst?.let {
            nativeStartRec(it, dirPath, fileName)
        } ?: false
    }

    fun stopRec() {
        nativeInst?.let {
            nativeStopRec(it)
        }
    }

    /**
     * Refused in PLAYBACK mode. On a native result of 0, the recorder is restarted, the mic flag
     * is set and the sender worker starts. Any other result, or no handle, returns false.
     */
    fun openBwd(bwdUrl: String): Boolean {
        if (state.playMode == MediaState.PlayMode.PLAYBACK) {
            Timber.e("[OPEN_BWD][ERROR] Backward supports only live mode.")
            return false
        }
        val ret = nativeInst?.let { nativeOpenBwd(it, bwdUrl) }
        if (ret != null && ret == 0) {
            audioRecorder.stop()
            audioRecorder.start()
            config.enabledMic = true
            startBwdProcess()
        }

        return if (ret != null && ret == 0) true else false
    }

    fun closeBwd() {
        config.enabledMic = false
        audioRecorder.stop()
        stopBwdProcess()
        nativeInst?.let {
            nativeCloseBwd(it)
        }
    }

    /**
     * Returns -1 without a native instance, otherwise the native result.
     */
    fun writeBwd(data: ByteArray): Int {
        return nativeInst?.let { nativeWriteBwd(it, data, data.size) } ?: -1
    }

    /**
     * Each start* helper stops the previous worker before replacing it, so repeated calls do not
     * leave duplicates of that kind running.
     */
    private fun startBwdProcess() {
        audioSender?.stop()
        audioSender = Config.audioSenderFactory(this)
        audioSender?.start()
    }

    private fun stopBwdProcess() {
        audioSender?.stop()
    }

    private fun startReceiver(openInfo: OpenInfo, startPts: Long) {
        receiver?.stop()
        receiver = Config.receiverFactory(this, openInfo, startPts)
        receiver?.start()
    }

    private fun stopReceiver() {
        receiver?.stop()
    }

    /**
     * A video codec failure is reported through the callback instead of thrown, so audio setup and
     * the decoder workers still start.
     */
    private fun startProcess(openInfo: OpenInfo) {
        if (GlobalConfig.ENABLE_SDK_LOGGING_WORKER) {
            logger?.stop()
            logger = LoggingWorker(this)
            logger?.start()
        }

        try {
            videoCodec?.stop()
            videoCodec = VideoCodec(getDisplaySurface())
            videoCodec?.start(openInfo.video.width, openInfo.video.height)
        } catch (e: Exception) {
            callback?.onCodecError(e)
        }

        audioCodec.stop()
        audioTrack.stop()
        // Both audio components are stopped first, but they are restarted only when the stream has
        // audio.
        openInfo.audio?.let {
            audioCodec.start(it)
        }
        openInfo.audio?.let {
            audioTrack.start(
                it,
                state.audioMode
            )
        }

        videoDecoder?.stop()
        videoDecoder = Config.videoDecoderFactory(this)
        videoDecoder?.start()

        audioDecoder?.stop()
        audioDecoder = Config.audioDecoderFactory(this)
        audioDecoder?.start()

        audioRender?.stop()
        audioRender = Config.audioRenderFactory(this)
        audioRender?.start()
    }

    /**
     * The backward sender is not stopped here; only closeBwd stops it.
     */
    private fun stopProcess() {
        logger?.stop()
        receiver?.stop()
        audioDecoder?.stop()
        audioRender?.stop()
        videoDecoder?.stop()
    }

    /**
     * Pulls the next native packet and reports its size to the callback. It then updates the video
     * or audio receive pts by matching the stream index, for example index 1 with audio index 1
     * updates the audio pts. Packets from other streams leave the pts unchanged.
     */
    internal fun getFrame(): AvPacket? {
        return nativeInst?.let { nativeGetFrame(it) }?.let { packet ->
            callback?.onReceiveData(packet.size)

            val streamIndex = packet.streamIndex

            when (streamIndex) {
                state.openInfo?.video?.streamIndex -> state.pts.updateVideoReceivePts(packet.pts)
                state.openInfo?.audio?.streamIndex -> state.pts.updateAudioReceivePts(packet.pts)
            }

            return@let packet
        }
    }
}
