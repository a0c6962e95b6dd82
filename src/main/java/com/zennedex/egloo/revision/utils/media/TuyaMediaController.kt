package com.zennedex.egloo.revision.utils.media

import android.graphics.Bitmap

import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.camera.middleware.widget.TuyaCameraView

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import org.joda.time.DateTime

interface TuyaMediaController {

    fun onCreate(p2pType: Int)
    fun onResume(cameraView: TuyaCameraView)
    fun onPause(cameraView: TuyaCameraView)
    fun onDestroy()

    fun isPlaying(): Boolean

    fun init(): Completable

    /**
     * delayTime is in milliseconds; callers that omit it start at once.
     */
    fun playLive(delayTime: Long = 0): Completable
    fun stopLive(): Completable

    /** Times are in seconds; delayTime in milliseconds. */
    fun playPlayback(startTime: Int, endTime: Int, seekTime: Int, delayTime: Long = 0): Completable
    fun stopPlayback(): Completable
    fun pausePlayback(): Completable
    fun resumePlayback(): Completable

    fun setMute(playMode: PlayMode, mute: Boolean): Completable

    fun getSnapshot(): Single<Bitmap>
    /** Captures the picture and saves it to the app's media folder. */
    fun startSnapshot(): Completable

    fun isTalking(): Boolean
    fun startTalking(): Completable
    fun stopTalking(): Completable

    fun setRes(res: Resolution): Completable

    fun isRecording(): Boolean
    fun startRecording(): Completable
    fun stopRecording(): Completable

    fun stopPTZ(): Completable
    fun movePTZ(ptz: PTZ): Completable

    /**
     * Callers that omit refresh get the cached record info of that day.
     */
    fun loadRecordInfo(year: Int, month: Int, day: Int, refresh: Boolean = false): Single<RecordInfo>
    fun loadLatestRecordInfo(): Flowable<Pair<DateTime, RecordInfo>>
    fun loadRecordDays(year: Int, month: Int): Single<List<Int>>
    fun searchRecordItem(searchTime: Int): Flowable<Pair<DateTime, RecordInfo.Item>>

    fun loadRecDuration(timezone: String): Flowable<RecDuration>
    fun loadTimelineData(requestUtcDate: String, refresh: Boolean): Single<List<TimelineData>>
    fun searchTimelineData(requestSec: Int, timezone: String): Flowable<TimelineData>

    enum class PlayMode(val tuyaValue: ICameraP2P.PLAYMODE) {
        LIVE(ICameraP2P.PLAYMODE.LIVE),
        PLAYBACK(ICameraP2P.PLAYMODE.PLAYBACK),
    }

    /** The camera's video clarity values. */
    enum class Resolution(val tuyaValue: Int) {
        SD(2),
        HD(4),
    }

    /** The values of the PTZ direction DP (119). */
    enum class PTZ(val tuyaValue: String) {
        UP("0"),
        RIGHT("2"),
        DOWN("4"),
        LEFT("6"),
    }

    /**
     * No recording holds the searched time; isAfterEnd tells whether that day lies after the end
     * of the recordings.
     */
    class SearchTimelineError(val isAfterEnd: Boolean) : Throwable()
}
