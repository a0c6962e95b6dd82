package com.zennedex.egloo.libsdk.mediaplayer.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo

/**
 * Plays the decoded 16-bit PCM. MUSIC mode plays as media, VOIP mode as a voice call (so the
 * echo canceller's far end and the speaker route match a two-way talk).
 */
class AudioTrack {
    private var audioTrack: android.media.AudioTrack? = null

    @Synchronized
    internal fun start(audio: OpenInfo.Audio, audioMode: MediaState.AudioMode) {
        val channelMask = if (audio.channels == 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
        val bufferSize = android.media.AudioTrack.getMinBufferSize(audio.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT)
        val attributes = AudioAttributes.Builder()
            .setUsage(
                if (audioMode == MediaState.AudioMode.VOIP) AudioAttributes.USAGE_VOICE_COMMUNICATION
                else AudioAttributes.USAGE_MEDIA
            )
            .setContentType(
                if (audioMode == MediaState.AudioMode.VOIP) AudioAttributes.CONTENT_TYPE_SPEECH
                else AudioAttributes.CONTENT_TYPE_MUSIC
            )
            .build()
        val format = AudioFormat.Builder()
            .setSampleRate(audio.sampleRate)
            .setChannelMask(channelMask)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .build()
        val audioTrack = android.media.AudioTrack(
            attributes,
            format,
            bufferSize,
            android.media.AudioTrack.MODE_STREAM,
            AudioManager.AUDIO_SESSION_ID_GENERATE
        )
        this.audioTrack = audioTrack
        audioTrack.play()
    }

    @Synchronized
    fun stop() {
        try {
            audioTrack?.stop()
        } catch (e: IllegalStateException) {
        }
        audioTrack?.release()
        audioTrack = null
    }

    /**
     * Changes the playback speed (1.0 is normal), used to bring audio back in step with video.
     * Needs API 23; the caller checks it.
     */
    fun setSpeed(speed: Float) {
        try {
            audioTrack?.let {
                it.playbackParams = it.playbackParams.setSpeed(speed)
            }
        } catch (e: IllegalStateException) {
        }
    }

    /** Blocks until the samples are queued; returns the count written, or -1 with no track. */
    fun write(data: ShortArray): Int = audioTrack?.write(data, 0, data.size) ?: -1
}
