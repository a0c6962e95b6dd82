/*
 * Adapts a MediaView to MediaController. It turns the view's callback-based open, open-next and
 * BWD calls into RxJava Single and Completable results, and reads the view's state for the status
 * queries. Each Rx source is built with create, so the MediaView call runs on subscription and
 * runs again for every subscriber. A callback failure and a thrown exception both go to
 * tryOnError, which drops the error when the emitter is already disposed or finished instead of
 * sending it to the global handler.
 */
package com.zennedex.egloo.revision.utils.media

import android.graphics.Bitmap

import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.libsdk.mediaplayer.MediaCallback
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo

import io.reactivex.Completable
import io.reactivex.Single

class MediaWrapper(
    private val mv: MediaView
) : MediaController {

    /**
     * Starts as LIVE and changes only through open or direct assignment. The isPlaying queries
     * read mv.playMode instead, so the two values can differ.
     */
    override var playMode: MediaState.PlayMode = MediaState.PlayMode.LIVE

    override fun isPlaying(): Boolean {
        return mv.state == MediaView.State.PLAYING
    }

    override fun isPlayingLive(): Boolean {
        // True only while the view is playing and itself reports LIVE; any other state gives
        // false.
        return isPlaying()
                && mv.playMode == MediaState.PlayMode.LIVE
    }

    override fun isPlayingPlayback(): Boolean {
        return isPlaying()
                && mv.playMode == MediaState.PlayMode.PLAYBACK
    }

    override fun isLoading(): Boolean {
        return mv.state == MediaView.State.LOADING
    }

    /**
     * A null snapshot becomes an IllegalStateException error rather than a success, so subscribers
     * get either a Bitmap or an error.
     */
    override fun getSnapshot(): Single<Bitmap> = Single.create { emitter ->
        try {
            mv.getSnapshot()?.let {
                emitter.onSuccess(it)
            } ?: emitter.tryOnError(IllegalStateException("Snapshot is null"))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    override fun open(playInfo: PlayInfo, audioMode: MediaState.AudioMode): Single<OpenInfo> {
        // Set as soon as open is called, not on subscription or success, so playMode changes even
        // if the Single is never subscribed or the open fails.
        this.playMode = if (playInfo is PlayInfo.Live) MediaState.PlayMode.LIVE else MediaState.PlayMode.PLAYBACK

        return Single.create { emitter ->
            try {
                // Values that only some PlayInfo types carry fall back here. seekSec is 0
                // unless Playback, startMillis is 0 unless P2p, playSpeed is 1.0 unless Cloud, and
                // rtspTransport is null unless Live.
                mv.open(
                    url = playInfo.url,
                    tmpVideoPath = playInfo.tmpVideoPath,
                    seekSec = if (playInfo is PlayInfo.Playback) playInfo.seekTimeSec else 0,
                    playMode = if (playInfo is PlayInfo.Live) MediaState.PlayMode.LIVE else MediaState.PlayMode.PLAYBACK,
                    standardMode = MediaState.StandardMode.VIDEO,
                    audioMode = audioMode,
                    startMillis = if (playInfo is PlayInfo.Playback.P2p) playInfo.fileInfo.startMillis else 0,
                    playSpeed = if (playInfo is PlayInfo.Playback.Cloud) playInfo.speed else 1.0,
                    rtspTransport = if (playInfo is PlayInfo.Live) playInfo.rtspTransport else null,
                    object : MediaCallback.OnOpen {
                        override fun onFailed(t: Throwable) {
                            emitter.tryOnError(t)
                        }

                        override fun onSucceed(openInfo: OpenInfo) {
                            // If the Single was already disposed, the emitter ignores this
                            // success.
                            emitter.onSuccess(openInfo)
                        }
                    }
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * Unlike open, this does not touch playMode.
     */
    override fun openNext(playInfo: PlayInfo.Playback.P2p): Single<OpenInfo> = Single.create { emitter ->
        try {
            mv.openNext(playInfo.url, playInfo.fileInfo.startMillis, object : MediaCallback.OnOpenNextFile {
                override fun onFailed(t: Throwable) {
                    emitter.tryOnError(t)
                }

                override fun onSucceed(openInfo: OpenInfo) {
                    emitter.onSuccess(openInfo)
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    override fun close() {
        mv.close()
    }

    override fun stopCodec() {
        mv.stopCodec()
    }

    override fun setMute(mute: Boolean) {
        mv.setMute(mute)
    }

    override fun showLoading(clear: Boolean) {
        mv.updateUiVideoLoadingState(clear)
    }

    /**
     * Both overlay calls forward clear unchanged; hiding maps to the blocking-state update rather
     * than to the loading-state one.
     */
    override fun hideLoading(clear: Boolean) {
        mv.updateUiVideoBlockingState(clear)
    }

    /**
     * Completes when the BWD open callback succeeds; the URL that callback reports is discarded.
     */
    override fun startBwd(bwdUrl: String): Completable = Completable.create { emitter ->
        try {
            mv.openBwd(bwdUrl, object : MediaCallback.OnBwdOpen {
                override fun onFailed(t: Throwable) {
                    emitter.tryOnError(t)
                }

                override fun onSucceed(url: String) {
                    emitter.onComplete()
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    override fun stopBwd() {
        mv.closeBwd()
    }

    override fun startRecording(): Completable {
        // The directory and a fresh file name are computed when startRecording is called, not when
        // the Completable is subscribed.
        return mv.startRecoding(
            FileManager.getRootDirPath(),
            FileManager.generateRecordFileName()
        )
    }

    override fun stopRecording(): Completable {
        return mv.stopRecoding()
    }
}
