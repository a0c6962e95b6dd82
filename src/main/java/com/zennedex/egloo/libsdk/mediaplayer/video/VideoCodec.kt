/*
 * Wraps an H.264 ("video/avc") MediaCodec decoder that renders to the given Surface. start
 * creates, configures and starts the codec, and stop releases it and clears the field. The
 * forwarding calls do nothing when no codec is held, and they swallow IllegalStateException,
 * returning null or -1 instead. Only get, start, stop, queueInputBuffer and dequeueOutputBuffer
 * are synchronized on this object.
 */
package com.zennedex.egloo.libsdk.mediaplayer.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer

class VideoCodec constructor(val surface: Surface) {
    private var mediaCodec: MediaCodec? = null

    @Synchronized
    fun get() : MediaCodec? {
        return mediaCodec
    }

    @Synchronized
    internal fun start(w: Int, h: Int) {
        val format = MediaFormat.createVideoFormat("video/avc", w, h)
        var mediaCodec = MediaCodec.createDecoderByType("video/avc")
        // If configure fails, the new codec is released before rethrowing, so no native decoder is
        // left behind and the field keeps its previous value.
        try {
            mediaCodec.configure(format, surface, null, 0)
        } catch (e: Exception) {
            mediaCodec.release()
            throw e
        }
        // The field is set before start(), so if start() throws, the configured codec is still
        // held and a later stop() releases it.
        this.mediaCodec = mediaCodec
        mediaCodec.start()
    }

    /** @see android.media.MediaCodec.stop
     */
    @Synchronized
    fun stop() {
        // stop() throws IllegalStateException outside the executing state; ignoring it lets
        // release() and the null reset still run.
        try {
            mediaCodec?.stop()
        } catch (e: IllegalStateException) {
        }
        mediaCodec?.release()
        mediaCodec = null
    }

    /** @see android.media.MediaCodec.flush
     */
    fun flush() =
        try {
            mediaCodec?.flush()
        } catch (e: IllegalStateException) {
        }

    /** @see android.media.MediaCodec.getInputBuffer
     */
    fun getInputBuffer(index: Int): ByteBuffer? {
        var buffer: ByteBuffer? = null
        try {
            buffer = mediaCodec?.getInputBuffer(index)
        } catch (e: IllegalStateException) {
        }
        return buffer
    }

    /** @see android.media.MediaCodec.dequeueInputBuffer
     */
    fun dequeueInputBuffer(timeoutUs: Long): Int {
        var index = -1
        try {
            // The fallback -1 equals MediaCodec.INFO_TRY_AGAIN_LATER, so a caller sees a missing
            // codec or a swallowed exception the same as a timeout with no free buffer.
            index = mediaCodec?.dequeueInputBuffer(timeoutUs)?: -1
        } catch (e: IllegalStateException) {
        }
        return index
    }

    /** @see android.media.MediaCodec.queueInputBuffer
     */
    @Synchronized
    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) =
        try {
            mediaCodec?.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
        } catch (e: IllegalStateException) {
        }

    /** @see android.media.MediaCodec.dequeueOutputBuffer
     */
    @Synchronized
    fun dequeueOutputBuffer(info: MediaCodec.BufferInfo, timeoutUs: Long): Int {
        var index = -1
        try {
            // info is only filled in by a successful dequeue; with no codec or an exception, it
            // keeps whatever values it had before.
            index = mediaCodec?.dequeueOutputBuffer(info, timeoutUs)?: -1
        } catch (e: IllegalStateException) {
        }
        return index
    }

    /** @see android.media.MediaCodec.releaseOutputBuffer
     */
    fun releaseOutputBuffer(index: Int, render: Boolean) =
        try {
            mediaCodec?.releaseOutputBuffer(index, render)
        } catch (e: IllegalStateException) {
        }
}
