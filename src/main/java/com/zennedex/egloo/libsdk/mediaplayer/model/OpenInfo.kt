/*
 * Describes an opened stream: a required video track and an optional audio track, each with codec,
 * format values, extra data and stream index. A URL is assigned after construction. copy builds
 * new holder objects with the same field values.
 */
package com.zennedex.egloo.libsdk.mediaplayer.model

import android.media.MediaFormat

class OpenInfo(val video: Video, val audio: Audio?) {
    var url: String? = null

    class Video(
        val codec: String,
        val width: Int,
        val height: Int,
        val duration: Long,
        val extraData: ByteArray,
        val extraDataSize: Int,
        val streamIndex: Int
    ) {
        /**
         * This is always AVC, whatever the codec field holds.
         */
        @Suppress("unused")
        val mime = MediaFormat.MIMETYPE_VIDEO_AVC
    }

    class Audio(
        val codec: String,
        val profile: Int,
        val channels: Int,
        val sampleRate: Int,
        val extraData: ByteArray,
        val extraDataSize: Int,
        val streamIndex: Int
    ) {
        /**
         * This is always AAC, whatever the codec field holds.
         */
        @Suppress("unused")
        val mime = MediaFormat.MIMETYPE_AUDIO_AAC
    }

    companion object {
        /**
         * New Video and Audio objects are built, but each extraData array is the same reference as
         * the source's, so changing its bytes affects both; a null audio stays null.
         */
        fun copy(targetInfo: OpenInfo): OpenInfo = OpenInfo(
            Video(
                targetInfo.video.codec,
                targetInfo.video.width,
                targetInfo.video.height,
                targetInfo.video.duration,
                targetInfo.video.extraData,
                targetInfo.video.extraDataSize,
                targetInfo.video.streamIndex
            ),
            targetInfo.audio?.let {
                Audio(
                    it.codec,
                    it.profile,
                    it.channels,
                    it.sampleRate,
                    it.extraData,
                    it.extraDataSize,
                    it.streamIndex
                )
            }
        ).also {
            // url is not a constructor parameter, so it is copied separately here.
            it.url = targetInfo.url
        }
    }
}
