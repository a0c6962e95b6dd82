package com.zennedex.egloo.libsdk.mediaplayer.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.MediaRecorder

/**
 * Microphone capture for the two-way talk: 8 kHz mono 16-bit PCM from the voice-communication
 * source, read in 160-sample (AEC) or 640-byte (sender) blocks.
 */
class AudioRecord {
    companion object {
        private const val SAMPLE_RATE = 8000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }

    private var audioRecord: android.media.AudioRecord? = null

    /** The caller holds RECORD_AUDIO; the talk button asks for it before opening the channel. */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun start() {
        val bufferSize = android.media.AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val audioRecord = android.media.AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            CHANNEL,
            ENCODING,
            bufferSize
        )
        this.audioRecord = audioRecord
        audioRecord.startRecording()
    }

    @Synchronized
    fun stop() {
        try {
            audioRecord?.stop()
        } catch (e: IllegalStateException) {
        }
        audioRecord?.release()
        audioRecord = null
    }

    /** Returns the count of samples read, or a negative value with no recorder. */
    fun read(data: ShortArray?): Int = data?.let { audioRecord?.read(it, 0, it.size) } ?: -1

    /** Returns the count of bytes read, or a negative value with no recorder. */
    fun read(data: ByteArray): Int = audioRecord?.read(data, 0, data.size) ?: -1
}
