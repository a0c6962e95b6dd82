/*
 * Contract for driving one video view: state queries, opening live or playback streams as Rx
 * Singles, snapshot capture, loading overlays, camera BWD and recording.
 */
package com.zennedex.egloo.revision.utils.media

import android.graphics.Bitmap

import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo

import io.reactivex.Completable
import io.reactivex.Single

interface MediaController {

    var playMode: MediaState.PlayMode

    fun isPlaying(): Boolean
    fun isPlayingLive(): Boolean
    fun isPlayingPlayback() : Boolean
    fun isLoading(): Boolean

    fun getSnapshot(): Single<Bitmap>

    /**
     * audioMode defaults to MUSIC when it is omitted; Kotlin takes this default from the
     * interface, and overriding functions cannot declare their own.
     */
    fun open(playInfo: PlayInfo, audioMode: MediaState.AudioMode = MediaState.AudioMode.MUSIC): Single<OpenInfo>
    /**
     * Accepts only P2p playback info, matching the open-next-file callback used by the
     * implementation.
     */
    fun openNext(playInfo: PlayInfo.Playback.P2p): Single<OpenInfo>
    fun close()
    fun stopCodec()
    fun setMute(mute: Boolean)

    /**
     * clear defaults to true for both overlay calls.
     */
    fun showLoading(clear: Boolean = true)
    fun hideLoading(clear: Boolean = true)

    /** 카메라 BWD */
    fun startBwd(bwdUrl: String): Completable
    fun stopBwd()

    /** 녹화 */
    fun startRecording(): Completable
    fun stopRecording(): Completable
}
