package com.zennedex.egloo.libsdk.mediaplayer.audio

import android.media.MediaCodec
import android.media.MediaFormat
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import java.nio.ByteBuffer

/**
 * AAC decoder of the stream's audio, in the same form as VideoCodec: a wrong codec state reads to
 * the callers as "no buffer yet".
 */
class AudioCodec {
    private var mediaCodec: MediaCodec? = null

    /**
     * The decoder is built from the stream's sample rate and channels, with the stream's extra
     * data (AudioSpecificConfig) as csd-0.
     */
    @Synchronized
    internal fun start(audio: OpenInfo.Audio) {
        val format = MediaFormat.createAudioFormat(audio.mime, audio.sampleRate, audio.channels)
        format.setByteBuffer("csd-0", ByteBuffer.wrap(audio.extraData, 0, audio.extraDataSize))
        val mediaCodec = MediaCodec.createDecoderByType(audio.mime)
        mediaCodec.configure(format, null, null, 0)
        // Stored before start() so that stop() can still release the codec if start() throws.
        this.mediaCodec = mediaCodec
        mediaCodec.start()
    }

    /** @see android.media.MediaCodec.stop
     */
    @Synchronized
    fun stop() {
        try {
            mediaCodec?.stop()
        } catch (e: IllegalStateException) {
        }
        mediaCodec?.release()
        mediaCodec = null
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
            index = mediaCodec?.dequeueInputBuffer(timeoutUs) ?: -1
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
            index = mediaCodec?.dequeueOutputBuffer(info, timeoutUs) ?: -1
        } catch (e: IllegalStateException) {
        }
        return index
    }

    /** @see android.media.MediaCodec.getOutputBuffer
     */
    fun getOutputBuffer(index: Int): ByteBuffer? {
        var buffer: ByteBuffer? = null
        try {
            buffer = mediaCodec?.getOutputBuffer(index)
        } catch (e: IllegalStateException) {
        }
        return buffer
    }

    /** @see android.media.MediaCodec.releaseOutputBuffer
     */
    fun releaseOutputBuffer(index: Int, render: Boolean) =
        try {
            mediaCodec?.releaseOutputBuffer(index, render)
        } catch (e: IllegalStateException) {
        }
}
