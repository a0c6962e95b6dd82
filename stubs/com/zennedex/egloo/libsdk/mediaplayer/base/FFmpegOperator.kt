/*
 * Stand-in for the JNI holder of the player's native FFmpeg library, whose .so is not in this
 * repository: the calls that MediaPlayer makes, in plain Kotlin, with no library loaded and no
 * codec. It opens the file or URL that the app hands it (any scheme but https is fetched as plain
 * HTTP from the same host and port, so rtsp://, rtmp:// and rtmps:// sources of the stand-in
 * servers answer) and reports one video stream of WIDTH x HEIGHT. It hands out the source's bytes
 * as packets of PACKET_BYTES, one frame each (PACKET_MILLIS apart, an I-frame every second, the
 * first one too), and ends with the "End of file" failure that the app's receiver reads. A
 * recording gets the packets handed out while it runs; the talk (backward) channel is an HTTP
 * POST streamed to its URL.
 */
package com.zennedex.egloo.libsdk.mediaplayer.base

import com.zennedex.egloo.libsdk.mediaplayer.exception.ReceiveFailException
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.atomic.AtomicLong

open class FFmpegOperator {
    companion object {
        const val PACKET_BYTES = 1024
        const val PACKET_MILLIS = 40L
        const val WIDTH = 1280
        const val HEIGHT = 720
        private val lastInst = AtomicLong()

        /** An HTTP connection to the source: any scheme other than https is asked as http. */
        private fun connect(source: String): HttpURLConnection {
            val uri = URI(if (source.contains("://")) source.replace(" ", "%20") else "http://$source")
            val url = URI(if (uri.scheme == "https") "https" else "http", null, uri.host, uri.port, uri.path, null, null)
                .toString() + (uri.rawQuery?.let { "?$it" } ?: "")
            return (java.net.URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 5000
                readTimeout = 20000
            }
        }
    }

    @Volatile private var input: InputStream? = null
    @Volatile private var interrupted = false
    private var packets = 0L
    private var recording: OutputStream? = null
    private var talk: HttpURLConnection? = null

    protected fun nativeInit(): Long? = lastInst.incrementAndGet()

    /** Null when the source does not answer. seekSec skips that many seconds of packets. */
    protected fun nativeOpen(
        inst: Long,
        path: String,
        tmpVideoPath: String?,
        seekSec: Int,
        rtspTransport: String? = null,
        playSpeed: Double = 1.0
    ): OpenInfo? {
        nativeClose(inst)
        interrupted = false
        val source = try {
            if (path.startsWith("/")) File(path).inputStream()
            else connect(path).let { if (it.responseCode == 200) it.inputStream else null }
        } catch (e: Exception) {
            null
        } ?: return null
        repeat((seekSec * 1000 / PACKET_MILLIS).toInt()) { source.readNBytes(PACKET_BYTES) }
        input = source
        packets = 0
        return OpenInfo(OpenInfo.Video("h264", WIDTH, HEIGHT, 0, ByteArray(0), 0, 0), null)
    }

    protected fun nativeGetFrame(inst: Long): AvPacket? {
        val source = input ?: return null
        val data = ByteArray(PACKET_BYTES)
        val size = try {
            source.readNBytes(data, 0, PACKET_BYTES)
        } catch (e: Exception) {
            throw ReceiveFailException(if (interrupted) "interrupted" else e.toString())
        }
        if (size <= 0) throw ReceiveFailException(if (interrupted) "interrupted" else "End of file")
        val pts = AvPacket.convertMillisToPts(packets * PACKET_MILLIS)
        synchronized(this) { recording?.write(data, 0, size) }
        return AvPacket(if (packets++ % (1000 / PACKET_MILLIS) == 0L) 1 else 0, 0, WIDTH, HEIGHT, 0, pts, pts, data, size, null)
    }

    protected fun nativeClose(inst: Long) {
        input?.close()
        input = null
    }

    /** Unblocks a read in progress; the read then fails as "interrupted". */
    protected fun nativeInterrupt(inst: Long) {
        interrupted = true
        try {
            input?.close()
        } catch (e: Exception) {
        }
    }

    protected fun nativeTerm(inst: Long) {
        nativeClose(inst)
        nativeStopRec(inst)
        nativeCloseBwd(inst)
    }

    /** Fails when no stream is open. */
    @Synchronized
    protected fun nativeStartRec(inst: Long, dirPath: String, fileName: String): Boolean {
        if (input == null || recording != null) return false
        recording = File(dirPath, fileName).apply { parentFile?.mkdirs() }.outputStream()
        return true
    }

    @Synchronized
    protected fun nativeStopRec(inst: Long) {
        recording?.close()
        recording = null
    }

    /** 0 when the talk URL answers, -1 when it does not. */
    protected fun nativeOpenBwd(inst: Long, url: String): Int = try {
        nativeCloseBwd(inst)
        talk = connect(url).apply {
            requestMethod = "POST"
            doOutput = true
            setChunkedStreamingMode(0)
            outputStream
        }
        0
    } catch (e: Exception) {
        -1
    }

    protected fun nativeWriteBwd(inst: Long, data: ByteArray, size: Int): Int = try {
        talk!!.outputStream.apply { write(data, 0, size); flush() }
        0
    } catch (e: Exception) {
        -1
    }

    /** Ends the upload and waits for the talk URL's answer. */
    protected fun nativeCloseBwd(inst: Long) {
        talk?.run {
            try {
                outputStream.close()
                responseCode
            } catch (e: Exception) {
            }
            disconnect()
        }
        talk = null
    }
}
