// Stand-in (stubs/): the P2P camera session that CameraStrategy hands out. It has no counterpart
// by this name in the Tuya SDK; it implements the stand-in ICameraP2P for a camera of the
// in-memory home (StandInHome). Each call checks the session's state, changes it and answers its
// callback at once on the calling thread, with plain values (null data unless the call has
// something to give). A snapshot writes a small PNG file where the app asks. While connected, a
// session thread ticks every FRAME_MILLIS and calls the registered listener on the main thread:
// during a preview or a running playback with a blank frame of WIDTH x HEIGHT and the display time
// (now, or the playback position; at the requested end the playback stops and its end callback
// hears it); during a talk with the (silent) microphone audio that the app sends back; and when
// the camera has left the home it closes the session and reports the status change.
package com.tuya.smart.camera.middleware.p2p

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.home.sdk.StandInHome
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.io.DataOutputStream
import java.io.File
import java.util.Calendar
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class StandInCameraP2P : ICameraP2P<Any?> {
    companion object {
        /** No device was created, or the home has no such camera. */
        const val ERR_NO_DEVICE = -2
        /** The session is not connected. */
        const val ERR_NOT_CONNECTED = -3
        /** The call does not fit the session's state (e.g. pause with no playback). */
        const val ERR_STATE = -4

        /** The session status reported when the camera has gone. */
        const val STATUS_CLOSED = -1

        const val WIDTH = 640
        const val HEIGHT = 360
        const val FRAME_MILLIS = 100L

        private var nextSessionId = 1
    }

    private val lock = Any()
    private var devId: String? = null
    private var sessionId = 0
    private var requestId = 0
    private var connected = false
    private var previewing = false
    private var playingBack = false
    private var paused = false
    private var recordFile: File? = null
    private var talking = false
    private var listener: OnP2PCameraListener? = null
    private val mute = mutableMapOf<ICameraP2P.PLAYMODE, Int>()
    private var clarity = 0
    private var playbackEnd: OperationDelegateCallBack? = null
    private var positionMillis = 0L
    private var playbackEndMillis = 0L
    private var ticker: Thread? = null
    private val y = ByteBuffer.allocate(WIDTH * HEIGHT)
    private val uv = ByteBuffer.allocate(WIDTH * HEIGHT / 4)

    /** Bytes of talk audio that the app sent during talks. */
    var talkAudioBytes = 0L
        private set

    override val isConnecting: Boolean
        get() = synchronized(lock) { connected }
    override val isRecording: Boolean
        get() = synchronized(lock) { recordFile != null }
    override val isTalking: Boolean
        get() = synchronized(lock) { talking }

    /**
     * Runs [change] under the lock when [check] gives no error code, then answers: success with
     * what [change] returned, or failure with the code.
     */
    private fun answer(
        callBack: OperationDelegateCallBack?,
        check: () -> Int?,
        change: () -> String? = { null }
    ) {
        var error: Int? = null
        var data: String? = null
        val session: Int
        val request: Int
        synchronized(lock) {
            session = sessionId
            request = ++requestId
            error = check()
            if (error == null) data = change()
        }
        val code = error
        if (code == null) callBack?.onSuccess(session, request, data) else callBack?.onFailure(session, request, code)
    }

    private fun needConnected(): Int? = when {
        devId == null || StandInHome.getDevice(devId) == null -> ERR_NO_DEVICE
        !connected -> ERR_NOT_CONNECTED
        else -> null
    }

    private fun needPlaying(): Int? = needConnected() ?: if (previewing || playingBack) null else ERR_STATE

    override fun createDevice(callBack: OperationDelegateCallBack?, config: ConfigCameraBean?) {
        answer(callBack, { if (StandInHome.getDevice(config?.devId) == null) ERR_NO_DEVICE else null }) {
            devId = config?.devId
            synchronized(StandInCameraP2P::class.java) { sessionId = nextSessionId++ }
            null
        }
    }

    override fun connect(callBack: OperationDelegateCallBack?) {
        answer(callBack, { if (devId == null || StandInHome.getDevice(devId) == null) ERR_NO_DEVICE else null }) {
            connected = true
            if (ticker == null) ticker = Thread(::tick, "tuya-session-$sessionId").apply { isDaemon = true; start() }
            null
        }
    }

    private val main = Handler(Looper.getMainLooper())

    /**
     * The session thread: one frame (or status change, or playback end) per FRAME_MILLIS, handed
     * to the listener on the main thread.
     */
    private fun tick() {
        while (true) {
            Thread.sleep(FRAME_MILLIS)
            val listener: OnP2PCameraListener?
            var lost = false
            var ended: OperationDelegateCallBack? = null
            var time = 0L
            var frame = false
            var talk = false
            val session: Int
            synchronized(lock) {
                if (!connected) {
                    ticker = null
                    return
                }
                listener = this.listener
                session = sessionId
                if (StandInHome.getDevice(devId) == null) {
                    lost = true
                    stopAll()
                    connected = false
                } else if (previewing || (playingBack && !paused)) {
                    frame = true
                    talk = talking
                    if (playingBack) positionMillis = minOf(positionMillis + FRAME_MILLIS, playbackEndMillis)
                    time = if (playingBack) positionMillis else System.currentTimeMillis()
                    if (playingBack && positionMillis >= playbackEndMillis) {
                        playingBack = false
                        ended = playbackEnd
                    }
                }
            }
            main.post {
                if (lost) listener?.onSessionStatusChanged(this, STATUS_CLOSED, ERR_NO_DEVICE)
                if (frame) {
                    listener?.onReceiveFrameYUVData(session, y.duplicate(), uv.duplicate(), uv.duplicate(), WIDTH, HEIGHT,
                        (1000 / FRAME_MILLIS).toInt(), 1, time / 1000, 0, 0, this)
                }
                if (talk) listener?.onReceiveSpeakerEchoData(ByteBuffer.allocate(640), 640)
                ended?.onSuccess(session, 0, null)
            }
        }
    }

    override fun disconnect(callBack: OperationDelegateCallBack?) {
        answer(callBack, { null }) {
            stopAll()
            connected = false
            null
        }
    }

    override fun destroyP2P() {
        synchronized(lock) {
            stopAll()
            connected = false
            devId = null
            listener = null
        }
    }

    private fun stopAll() {
        previewing = false
        playingBack = false
        paused = false
        talking = false
        recordFile = null
    }

    /** The view draws nothing, so there is nothing to attach. */
    override fun generateCameraView(view: Any?) {
    }

    override fun registorOnP2PCameraListener(listener: OnP2PCameraListener?) {
        synchronized(lock) { this.listener = listener }
    }

    override fun removeOnP2PCameraListener() {
        synchronized(lock) { listener = null }
    }

    override fun startPreview(callBack: OperationDelegateCallBack?) {
        answer(callBack, ::needConnected) {
            playingBack = false
            paused = false
            previewing = true
            null
        }
    }

    override fun stopPreview(callBack: OperationDelegateCallBack?) {
        answer(callBack, { null }) {
            previewing = false
            null
        }
    }

    /** Playback runs from playTime in real time; endCallBack hears when it reaches endTime. */
    override fun startPlayBack(
        startTime: Int,
        endTime: Int,
        playTime: Int,
        callBack: OperationDelegateCallBack?,
        endCallBack: OperationDelegateCallBack?
    ) {
        answer(callBack, { needConnected() ?: if (endTime < startTime) ERR_STATE else null }) {
            previewing = false
            paused = false
            playingBack = true
            positionMillis = playTime * 1000L
            playbackEndMillis = endTime * 1000L
            playbackEnd = endCallBack
            null
        }
    }

    override fun pausePlayBack(callBack: OperationDelegateCallBack?) {
        answer(callBack, { needConnected() ?: if (playingBack) null else ERR_STATE }) {
            paused = true
            null
        }
    }

    override fun resumePlayBack(callBack: OperationDelegateCallBack?) {
        answer(callBack, { needConnected() ?: if (playingBack) null else ERR_STATE }) {
            paused = false
            null
        }
    }

    override fun stopPlayBack(callBack: OperationDelegateCallBack?) {
        answer(callBack, { null }) {
            playingBack = false
            paused = false
            null
        }
    }

    /** The start of each recorded clip of the camera, in the device's default time zone. */
    private fun clipStarts(): List<Pair<IntArray, Calendar>> =
        StandInHome.getRecords(devId).map { clip ->
            clip to Calendar.getInstance().apply { timeInMillis = clip[0] * 1000L }
        }

    override fun queryRecordDaysByMonth(year: Int, month: Int, callBack: OperationDelegateCallBack?) {
        answer(callBack, ::needConnected) {
            val days = clipStarts()
                .filter { (_, at) -> at.get(Calendar.YEAR) == year && at.get(Calendar.MONTH) + 1 == month }
                .map { (_, at) -> at.get(Calendar.DAY_OF_MONTH) }
                .distinct()
                .sorted()
            days.joinToString(",", "{\"DataDays\":[", "]}") { "\"%02d\"".format(it) }
        }
    }

    override fun queryRecordTimeSliceByDay(year: Int, month: Int, day: Int, callBack: OperationDelegateCallBack?) {
        answer(callBack, ::needConnected) {
            val clips = clipStarts()
                .filter { (_, at) ->
                    at.get(Calendar.YEAR) == year && at.get(Calendar.MONTH) + 1 == month &&
                        at.get(Calendar.DAY_OF_MONTH) == day
                }
                .map { it.first }
            clips.joinToString(",", "{\"count\":${clips.size},\"items\":[", "]}") {
                "{\"startTime\":${it[0]},\"endTime\":${it[1]}}"
            }
        }
    }

    override fun setMute(playMode: ICameraP2P.PLAYMODE?, mute: Int, callBack: OperationDelegateCallBack?) {
        answer(callBack, { needConnected() ?: if (playMode == null) ERR_STATE else null }) {
            this.mute[playMode!!] = mute
            mute.toString()
        }
    }

    override fun setVideoClarity(clarity: Int, callBack: OperationDelegateCallBack?) {
        answer(callBack, ::needPlaying) {
            this.clarity = clarity
            clarity.toString()
        }
    }

    override fun snapshot(dir: String?, context: Context?, playMode: ICameraP2P.PLAYMODE?, callBack: OperationDelegateCallBack?) {
        answer(callBack, { needPlaying() ?: if (dir == null) ERR_STATE else null }) {
            val folder = File(dir!!).apply { mkdirs() }
            val file = File(folder, "snapshot_${System.currentTimeMillis()}.png")
            file.writeBytes(placeholderPng())
            file.absolutePath
        }
    }

    override fun startRecordLocalMp4(dir: String?, fileName: String?, context: Context?, callBack: OperationDelegateCallBack?) {
        answer(callBack, {
            needPlaying() ?: if (dir == null || fileName.isNullOrEmpty() || recordFile != null) ERR_STATE else null
        }) {
            recordFile = File(dir!!, "$fileName.mp4")
            null
        }
    }

    /** Leaves an empty placeholder file where the recording was asked for; the data is null. */
    override fun stopRecordLocalMp4(callBack: OperationDelegateCallBack?) {
        answer(callBack, { if (recordFile == null) ERR_STATE else null }) {
            recordFile?.let { file ->
                file.parentFile?.mkdirs()
                file.writeBytes(ByteArray(0))
            }
            recordFile = null
            null
        }
    }

    override fun startAudioTalk(callBack: OperationDelegateCallBack?) {
        answer(callBack, ::needPlaying) {
            talking = true
            null
        }
    }

    override fun stopAudioTalk(callBack: OperationDelegateCallBack?) {
        answer(callBack, { null }) {
            talking = false
            null
        }
    }

    /** The camera takes the audio of a talk in progress; other audio is dropped. */
    override fun sendAudioTalkData(data: ByteArray?, length: Int) {
        synchronized(lock) { if (talking && data != null) talkAudioBytes += length }
    }

    /** A valid 2x2 grey PNG. */
    private fun placeholderPng(): ByteArray {
        val width = 2
        val height = 2
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also { h ->
            DataOutputStream(h).apply {
                writeInt(width)
                writeInt(height)
                write(byteArrayOf(8, 0, 0, 0, 0)) // 8-bit greyscale, no interlace
            }
        }.toByteArray()
        val pixels = ByteArrayOutputStream().also { p ->
            DeflaterOutputStream(p).use { z ->
                repeat(height) {
                    z.write(0) // filter: none
                    repeat(width) { z.write(0x80) }
                }
            }
        }.toByteArray()
        fun chunk(type: String, body: ByteArray) {
            val typeBytes = type.toByteArray(Charsets.US_ASCII)
            val crc = CRC32().apply { update(typeBytes); update(body) }
            data.writeInt(body.size)
            data.write(typeBytes)
            data.write(body)
            data.writeInt(crc.value.toInt())
        }
        chunk("IHDR", header)
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        data.flush()
        return out.toByteArray()
    }
}
