/*
 * Wraps one Tuya IPC camera, keyed by devId, behind Rx Completable, Single and Flowable calls for
 * live preview, playback, talk, snapshots, local recording, PTZ, record-day lookup and timeline
 * search. onCreate must run first, since it builds the P2P objects that the other methods use.
 * onResume then binds the camera view and registers this object as the listener. init fetches
 * camera info, creates the device, connects and then stops the preview; playLive and playPlayback
 * add a delay before starting a stream. The playing flags, the record-info and timeline caches and
 * the last playback request times are shared with helper subscriber, mapper and predicate classes
 * that take this object.
 */
package com.zennedex.egloo.revision.utils.media

import android.content.Context
import android.graphics.Bitmap

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.revision.tuya.device.viewer.data.DataDays
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice
import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK
import com.tuyasmart.camera.devicecontrol.model.PTZDirection

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Unit

import kotlin.jvm.internal.Ref

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * Acts as its own P2P listener and view-creation callback, so session changes, YUV frames, view
 * clicks and created views come back here and are passed on to mediaCallback or cameraP2P.
 */
class TuyaMediaWrapper(
            private val context: Context,
            private val devId: String
        ) : TuyaMediaController, OnP2PCameraListener, TuyaCameraView.CreateVideoViewCallback<Any?> {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, which
     * the emitter-based methods catch and pass to onError.
     */
    internal lateinit var cameraP2P: ICameraP2P<Any?>
    private var smartCameraP2P: TuyaSmartCameraP2P? = null

    /**
     * Last frame size seen. Because both start at 0, the first non-empty frame always fires
     * onChangeResolution.
     */
    private var width = 0
    private var height = 0

    /**
     * isPlaying reads these flags, and onSessionStatusChanged clears both of them.
     */
    internal var playingLive = false
    internal var playingPlayback = false
    var mediaCallback: TuyaMediaCallback? = null

    /**
     * RecordInfo cache shared with RecordInfoSubscriber; onDestroy empties it.
     */
    internal val recordInfoMap = mutableMapOf<String, RecordInfo>()

    /**
     * Resolved on first use, so only the PTZ calls create the device-control instance.
     */
    private val deviceController: ITuyaCameraDevice by lazy {
        TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
    }

    /**
     * Defaults to 1 until onCreate stores the real type; onResume reads it to pick the video view
     * type.
     */
    private var p2pType = 1

    override fun onCreate(p2pType: Int) {
        this.p2pType = p2pType
        smartCameraP2P = TuyaSmartCameraP2P()
        // The factory builds cameraP2P from devId and the type, and onDestroy asks the same
        // factory to destroy it by devId.
        cameraP2P = TuyaCameraP2PFactory.generate(devId, p2pType)

    }

    override fun onResume(cameraView: TuyaCameraView) {
        // Type 1 gets view type 1, and any other type gets 2; for example, p2pType 4 gives 2.
        cameraView.createVideoView(if (p2pType != 1) 2 else 1 )
        cameraView.onResume()
        cameraView.setCameraViewCallback(this)
        cameraP2P.generateCameraView(cameraView.createdView())
        // From here on, session, frame and echo callbacks reach this object.
        cameraP2P.registorOnP2PCameraListener(this)
    }

    override fun onPause(cameraView: TuyaCameraView) {
        cameraView.onPause()
    }

    override fun onDestroy() {
        // cameraP2P is not reset here, so the lateinit field still holds the old instance after
        // destroy.
        smartCameraP2P?.destroyCameraBusiness()
        recordInfoMap.clear()
        TuyaCameraP2PFactory.destroy(devId)
    }

    override fun isPlaying() = playingLive || playingPlayback

    /**
     * Connects the player, then stops the preview.
     */
    override fun init(): Completable {
        Timber.i("[TuyaMediaWrapper][init]")
        // stopPreview runs only after initPlayer completes; an error from initPlayer ends the
        // chain and skips it.
        return initPlayer()
        .andThen(stopPreview())
    }

    override fun playLive(delayTime: Long): Completable {
        Timber.i("[TuyaMediaWrapper][playLive]")
        // delay on an already-completed source holds back the subscription to startPreview by
        // delayTime ms, on RxJava's computation scheduler by default.
        return Completable.complete().delay(delayTime, TimeUnit.MILLISECONDS)
        .andThen(startPreview())
    }

    override fun stopLive(): Completable {
        return stopPreview()
    }

    /**
     * Last requested playback range, read by playPlayback to detect a repeated request.
     */
    internal var lastRequestPlaybackStartTime = 0
    internal var lastRequestPlaybackEndTime = 0
    override fun playPlayback(
        startTime: Int,
        endTime: Int,
        seekTime: Int,
        delayTime: Long
    ): Completable {

        // A start equal to the last requested one is moved forward by one: with a last start of
        // 1000 and a new start of 1000, the request uses 1001; any other start is passed
        // unchanged.
        val requestStartTime = if(lastRequestPlaybackStartTime == startTime) { startTime + 1} else {startTime}
        return Completable.complete().delay(delayTime, TimeUnit.MILLISECONDS)
        .andThen(startPlayback(requestStartTime, endTime, seekTime))
    }

    private fun startPlayback(startTime: Int, endTime: Int, seekTime: Int): Completable {
        return Completable.create(StartPlaybackSubscribe(this, startTime, endTime, seekTime))
    }

    override fun stopPlayback(): Completable {
        return Completable.create(StopPlaybackSubscribe(this))
    }
    override fun pausePlayback(): Completable {
        return Completable.create { emitter ->
            try {
                // isPlaying is true for live as well as playback, so this guard does not tell the
                // two modes apart.
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalArgumentException("pausePlayback failed, not playing"))
                    return@create
                }

                // Pause playback
                cameraP2P.pausePlayBack(PausePlaybackCallback(emitter))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun resumePlayback(): Completable {
        return Completable.create { emitter ->
            try {
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalArgumentException("resumePlayback failed, not playing"))
                    return@create
                }

                // Resume playback
                cameraP2P.resumePlayBack(ResumePlaybackCallback(emitter))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun setMute(playMode: TuyaMediaController.PlayMode, mute: Boolean): Completable {
        return Completable.create { emitter ->
            try {
                // The SDK takes 1 for muted and 0 for unmuted.
                val muteValue = if (mute) 1 else 0
                cameraP2P.setMute(playMode.tuyaValue, muteValue, SetMuteCallback(emitter))
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }

    private fun initPlayer(): Completable {
        // When already connecting, it completes at once and skips the info fetch, device creation
        // and connect.
        return if (!cameraP2P.isConnecting) {
            // Each step starts only after the previous one succeeds: the fetched ConfigCameraBean
            // feeds createDevice, and connect follows.
            getApi(devId)
            .flatMapCompletable { createDevice(it) }
            .andThen(connect())
        } else {
            Completable.complete()
        }
    }

    private fun getApi(devId: String): Single<ConfigCameraBean> {
        return Single.create { emitter ->
            try {
                // The !! throws if onCreate has not run; the catch turns that into onError.
                smartCameraP2P!!.requestCameraInfo(
                    devId,
                    CameraInfoCallback(emitter)
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }


    private fun getApiIpcConfig(devId: String): Single<TuyaIpcConfig> {
        return Single.create(IpcConfigSingle(devId))
    }

    private fun generateConfig(device: TuyaDevice, ipcConfig: TuyaIpcConfig): ConfigCameraBean {
        val config = ConfigCameraBean()
        config.devId = device.dev.devId
        config.localKey = device.dev.localKey
        config.initString = "${ipcConfig.p2pConfig?.initStr}:${ipcConfig.p2pConfig?.p2pKey}"
        config.token = "${ipcConfig.p2pConfig?.ices}"
        config.p2pType = ipcConfig.p2pSpecifiedType
        config.localId = TuyaHomeSdk.getUserInstance().user?.uid
        config.password = ipcConfig.password
        // Type 2 takes the first comma-separated entry of p2pId (for example "a,b" gives "a"),
        // type 4 uses ipcConfig.id, and any other type leaves p2pId unset.
        when(config.p2pType){
            2 -> {
                config.p2pId = ipcConfig.p2pId?.split(",")?.get(0)
            }
            4 -> {
                config.p2pId = ipcConfig.id
            }
            else -> {}
        }
        return config
    }

    private fun createDevice(config: ConfigCameraBean): Completable {
        return Completable.create { emitter ->
            try {
                cameraP2P.createDevice(
                    CreateDeviceCallback(emitter),
                    config
                )
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }

    private fun connect(): Completable {
        return Completable.create { emitter ->
            try {
                // The connection state is checked again at subscription time, because it may have
                // changed since initPlayer checked it.
                if (cameraP2P.isConnecting) {
                    Timber.i("connect onSuccess, Already connecting.")
                    emitter.onComplete()
                    return@create
                }

                cameraP2P.connect(ConnectCallback(emitter))
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }

    private fun startPreview(): Completable {
        return Completable.create(StartPreviewSubscribe(this))
    }

    private fun stopPreview(): Completable {
        return Completable.create(StopPreviewSubscribe(this))
    }

    override fun getSnapshot(): Single<Bitmap> {
        return Single.create { emitter ->
            try {
                // Snapshots need an active stream and are always taken in LIVE mode into the root
                // directory.
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalStateException("Player state is not playing."))
                    return@create
                }

                // Snapshot
                cameraP2P.snapshot(
                    FileManager.getRootDirPath(),
                    context,
                    ICameraP2P.PLAYMODE.LIVE,
                    SnapshotCallback(emitter)
                )
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * Completes only after the bitmap from getSnapshot has been saved; an error from either step
     * ends it.
     */
    override fun startSnapshot(): Completable = getSnapshot().flatMapCompletable { FileManager.saveBitmap(it) }

    override fun isTalking() = cameraP2P.isTalking


    /**
     * startAudioTalk
     */
    override fun startTalking(): Completable {
        return Completable.create { emitter ->
            try {
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalStateException("Player state is not playing."))
                    return@create
                }

                // Already talking
                if (isTalking()) {
                    emitter.onComplete()
                    return@create
                }

                // Start talking
                cameraP2P.startAudioTalk(StartTalkingCallback(emitter))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun stopTalking(): Completable {
        return Completable.create { emitter ->
            try {
                // Stopping while not talking completes at once, so the call can be repeated.
                if (!isTalking()) {
                    emitter.onComplete()
                    return@create
                }

                cameraP2P.stopAudioTalk(StopTalkingCallback(emitter))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun setRes(res: TuyaMediaController.Resolution): Completable {
        return Completable.create { emitter ->
            try {
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalStateException("Player state is not playing."))
                    return@create
                }
                // Set preview resolution
                cameraP2P.setVideoClarity(res.tuyaValue, SetResCallback(emitter))
            } catch (e: java.lang.Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun isRecording() = cameraP2P.isRecording

    /**
     * startRecordLocalMp4
     */
    override fun startRecording(): Completable {
        return Completable.create { emitter ->
            try {
                if (!isPlaying()) {
                    emitter.tryOnError(IllegalStateException("Player state is not playing."))
                    return@create
                }

                // Starting while already recording completes without opening a second file.
                if (isRecording()) {
                    emitter.onComplete()
                    return@create
                }

                // Start recording
                val path = "${FileManager.getRootDirPath()}/"
                // The file name is passed with every ".mp4" removed; for example, a generated
                // "x.mp4" becomes "x".
                val fileName = FileManager.generateRecordFileName().replace(".mp4", "")
                cameraP2P.startRecordLocalMp4(
                    path,
                    fileName,
                    context,
                    StartRecordingCallback(emitter)
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * stopRecordLocalMp4
     */
    override fun stopRecording(): Completable {
        return Completable.create { emitter ->
            try {
                if (!isRecording()) {
                    emitter.onComplete()
                    return@create
                }
                cameraP2P.stopRecordLocalMp4(StopRecordingCallback(emitter))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.timeout(10, TimeUnit.SECONDS)
    }

    override fun stopPTZ(): Completable {
        return Completable.create { emitter ->
            try {
                // Completes right after publishing, without waiting for the device to acknowledge
                // the data point.
                deviceController.publishCameraDps("116", true)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun movePTZ(ptz: TuyaMediaController.PTZ): Completable {
        return Completable.create { emitter ->
            try {
                // The result of the support check is not used, so the publish below runs either
                // way.
                deviceController.isSupportCameraDps("119")
                deviceController.publishCameraDps("119", ptz.tuyaValue)
                emitter.onComplete()
            } catch (e: java.lang.Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun loadRecordInfo(
        year: Int,
        month: Int,
        day: Int,
        refresh: Boolean
    ): Single<RecordInfo> {
        return Single.create(RecordInfoSubscriber(this, year, month, day, refresh))
    }

    /**
     * Finds the latest day with recordings, loads that day's RecordInfo, and pairs it with the
     * date.
     */
    override fun loadLatestRecordInfo(): Flowable<kotlin.Pair<DateTime, RecordInfo>> {
        return this
            .searchLatestRecordDay()
            .flatMapSingle { latestDate ->
                this.loadRecordInfo(
                    year = latestDate.year,
                    month = latestDate.monthOfYear,
                    day = latestDate.dayOfMonth
                ).map(LatestRecordMapper(latestDate))
            }
    }

    private fun searchLatestRecordDay(): Flowable<DateTime> {
        val now = DateUtils.cur(DateTimeZone.getDefault())
        val currentDate = Ref.ObjectRef<DateTime>().apply {
            // The search starts from the first day of the current month, at midnight in the
            // default zone.
            this.element = DateTime(now.year, now.monthOfYear, 1, 0, 0, DateTimeZone.getDefault())
        }
        val latestDate = Ref.ObjectRef<DateTime?>().apply { this.element = null }

        // The Ref holders carry state across repeats: the map step records findings in latestDate,
        // filter drops results until it is set, repeatUntil resubscribes until its supplier says
        // stop, and the last map emits the found date. The year and month here are read once, when
        // the chain is built.
        return loadRecordDays(currentDate.element!!.year, currentDate.element!!.monthOfYear)
            .map(SearchLatestRecordDayConsumer(currentDate, latestDate))
            .filter(ResultAtPredicate(latestDate))
            .repeatUntil(ResultAtBooleanSupplier(latestDate))
            .map(ResultAtMapper(latestDate))
    }

    /**
     * cameraP2P.queryRecordDaysByMonth
     */
    override fun loadRecordDays(year: Int, month: Int): Single<List<Int>> {
        // RecordDaysMapper turns the SDK's DataDays into a plain list of day numbers.
        return queryRecordDaysByMonth(year, month).map(RecordDaysMapper)
    }

    internal fun queryRecordDaysByMonth(year: Int, month: Int): Single<DataDays> {
        return Single.create { emitter ->
            try {
                cameraP2P.queryRecordDaysByMonth(year, month, QueryRecordDaysCallback(emitter))
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun searchRecordItem(searchTime: Int): Flowable<kotlin.Pair<DateTime, RecordInfo.Item>> {
        // searchTime is in seconds; for example, 86400 becomes 86,400,000 ms. The day is then cut
        // to midnight in the default zone.
        val time = DateTime(searchTime * 1000L, DateTimeZone.getDefault())
        val currentDate = Ref.ObjectRef<DateTime?>().apply {
            this.element = DateTime(
                time.year,
                time.monthOfYear,
                time.dayOfMonth,
                0,
                0,
                DateTimeZone.getDefault()
            )
        }
        val latestItem = Ref.ObjectRef<RecordInfo.Item?>().apply { this.element = null }

        // Uses the same repeat pattern as searchLatestRecordDay: the mapper and predicate update
        // latestItem and currentDate, and the loop repeats until the supplier reports a result or
        // a stop.
        return loadRecordInfo(
            currentDate.element!!.year,
            currentDate.element!!.monthOfYear,
            currentDate.element!!.dayOfMonth
        ).map(SearchRecordItemMapper(searchTime, latestItem, currentDate))
            .filter(SearchRecordItemPredicate(latestItem, currentDate))
            .repeatUntil(SearchRecordItemBooleanSupplier(latestItem, currentDate))
            .map(RecordItemPairMapper(currentDate, latestItem))
    }

    override fun onSessionStatusChanged(camera: Any?, status: Int, code: Int) {
        // Any status change, whatever its status or code, marks both live and playback as stopped.
        playingLive = false
        playingPlayback = false
        mediaCallback?.onSessionStatusChanged()
    }

    override fun receiveFrameDataForMediaCodec(
        type: Int,
        i1: ByteArray?,
        i2: Int,
        i3: Int,
        i4: ByteArray?,
        i5: Boolean,
        i6: Int
    ) {
    }

    /**
     * Copies up to size bytes of what remains, starting from the buffer's current position, and
     * sends them as talk audio.
     */
    override fun onReceiveSpeakerEchoData(pcm: ByteBuffer?, size: Int) {
        if (pcm != null) {
            // Copies no more than is left in the buffer; for example, size 640 with 320 remaining
            // copies 320 bytes. The read advances the buffer's position.
            val cap = minOf(size, pcm.remaining())
            val b = ByteArray(cap)
            pcm.get(b, 0, cap)
            cameraP2P.sendAudioTalkData(b, cap)
        }
    }

    override fun onReceiveFrameYUVData(
        sessionId: Int,
        y: ByteBuffer?,
        u: ByteBuffer?,
        v: ByteBuffer?,
        width: Int,
        height: Int,
        nFrameRate: Int,
        nIsKeyFrame: Int,
        timestamp: Long,
        nProgress: Long,
        nDuration: Long,
        camera: Any?
    ) {
        // Listeners hear only about size changes; for example, a run of 1280x720 frames fires
        // once, and a later 1920x1080 frame fires again.
        if (width != this.width || height != this.height) {
            this.width = width
            this.height = height

            mediaCallback?.onChangeResolution(width, height)
        }
        // The frame timestamp is multiplied by 1000 before it is passed on.
        mediaCallback?.onDisplayTime(timestamp * 1000)
    }

    override fun onActionUP() {
    }

    override fun startCameraMove(ptz: PTZDirection?) {
    }

    override fun videoViewClick() {
        mediaCallback?.onClick()
    }

    override fun onCreated(view: Any?) {
        // The view created by TuyaCameraView is attached to cameraP2P, as onResume also does.
        cameraP2P.generateCameraView(view)
    }

    /**
     * Only onSessionStatusChanged has to be implemented; the other callbacks default to no-ops.
     */
    interface TuyaMediaCallback {
        fun onSessionStatusChanged()
        fun onEndOfFile(endTime: Int) {}
        fun onChangeResolution(w: Int, h: Int) {}
        fun onDisplayTime(time: Long) {}
        fun onClick() {}
    }

    override fun loadRecDuration(timezone: String): Flowable<RecDuration> {
        // Each call clears the date list, the duration and the timeline cache before loading, so
        // earlier results do not carry over.
        dateList = listOf<String>()
        recDuration = RecDuration.createEmpty()
        timelineDataMap.clear()
        // The single 0 only seeds the chain; RecDurationDaysFlow supplies the days, and
        // RecDurationLoader loads each one in the given timezone.
        return Flowable.just(0)
        .flatMap(RecDurationDaysFlow(this))
        .flatMapSingle(RecDurationLoader(this, timezone))
        .map(RecDurationLogger)
    }

    internal var dateList:List<String> = listOf()
    /**
     * searchTimelineData compares against endMillis to decide which error to report.
     */
    internal var recDuration:RecDuration = RecDuration.createEmpty()
    private var timelineDataMap:MutableMap<String, List<TimelineData>> = mutableMapOf()

    override fun loadTimelineData(requestUtcDate: String, refresh:Boolean): Single<List<TimelineData>> {
        if( !refresh ) {
            // Without refresh, a cached list for the same date string is returned without a query.
            timelineDataMap[requestUtcDate]?.run { return Single.just(this) }
        }

        val fmt = DateUtils.FMT_SERVER_DATE
        val centerDate = DateUtils.parse(requestUtcDate, fmt)
        val atBefore = centerDate.minusDays(1)
        // The window runs from the day before the requested date to one month after it. Each
        // loader call appends to the shared ret list in turn.
        val atAfter = centerDate.plusMonths(1)
        val ret = ArrayList<TimelineData>()
        val loader = TimelineDataInvoker(this, refresh, ret)

        // Loads the requested date, the next month and the previous day into ret
        return loader(centerDate)
        .andThen(loader(atAfter))
        .andThen(loader(atBefore))
        .toSingle {
            // The merged entries are sorted, then cached under the requested date string, so later
            // calls without refresh reuse them.
            val sortedRet = ret.sortedWith(TimelineDataComparator())
            timelineDataMap[requestUtcDate] = sortedRet
            sortedRet
        }
    }

    override fun searchTimelineData(requestSec: Int, timezone: String): Flowable<TimelineData> {
        // Seconds become milliseconds, and the target day is that instant with its time fields
        // removed.
        val requestMillis = requestSec * 1000L
        val searchDateTime = DateTime(requestMillis)
        val targetDateAt = Ref.ObjectRef<DateTime>()
        targetDateAt.element = DateUtils.removeTimeField(DateTime(requestMillis))
        // Dates are formatted in the given timezone rather than the device default.
        val fmt = DateUtils.FMT_SERVER_DATE.withZone(DateUtils.getTimeZone(timezone))
        val result = Ref.ObjectRef<TimelineData?>()
        result.element = null

        return Flowable.just(Unit)
        .flatMap(TimelineSearchStep(this, targetDateAt, fmt, searchDateTime, requestSec, result))
        .map {
            if( result.element == null) {
                // With no match, the error's flag is true only when the target day lies past the
                // end of the loaded recording duration.
                throw TuyaMediaController.SearchTimelineError( targetDateAt.element!!.millis > recDuration.endMillis )
            } else {
                result.element!!
            }
        }
    }
}
