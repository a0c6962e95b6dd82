/*
 * Stand-in for the JNI holder of the player's native FFmpeg library, whose .so is not in this
 * repository: the calls that MediaPlayer makes, in plain Kotlin, with no library loaded. An
 * instance handle is handed out, but no stream ever opens: open answers null, a frame read
 * answers null, recording and the backward (talk) channel fail, and the rest do nothing.
 */
package com.zennedex.egloo.libsdk.mediaplayer.base

import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import java.util.concurrent.atomic.AtomicLong

open class FFmpegOperator {
    companion object {
        private val lastInst = AtomicLong()
    }

    protected fun nativeInit(): Long? = lastInst.incrementAndGet()

    protected fun nativeOpen(
        inst: Long,
        path: String,
        tmpVideoPath: String?,
        seekSec: Int,
        rtspTransport: String? = null,
        playSpeed: Double = 1.0
    ): OpenInfo? = null

    protected fun nativeGetFrame(inst: Long): AvPacket? = null

    protected fun nativeClose(inst: Long) {}

    protected fun nativeInterrupt(inst: Long) {}

    protected fun nativeTerm(inst: Long) {}

    protected fun nativeStartRec(inst: Long, dirPath: String, fileName: String): Boolean = false

    protected fun nativeStopRec(inst: Long) {}

    /** 0 would mean opened; -1: there is no channel to the camera. */
    protected fun nativeOpenBwd(inst: Long, url: String): Int = -1

    protected fun nativeWriteBwd(inst: Long, data: ByteArray, size: Int): Int = -1

    protected fun nativeCloseBwd(inst: Long) {}
}
