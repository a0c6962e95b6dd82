/*
 * Hosts the single-camera viewer: the native player view, the function button grid and its sheets,
 * with a Flutter timeline embedded in the layout. User input goes to the presenter, which calls
 * back the Ch1Contract.View methods here to update views and drive the media wrapper mw. Values
 * for the Flutter timeline are emitted on two PublishSubjects, and the timeline's requests arrive
 * through handleMethodChannelCallHandler. The presenter is attached in onCreate, resumed with the
 * camera id on every onResume, paused in onPause and detached in onDestroy, where the local
 * subscriptions are disposed.
 */
package com.zennedex.egloo.page.ch1

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.ButtonLayoutConfig
import com.zennedex.egloo.core.model.ButtonLayoutConfig.FuncButtonType
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.databinding.ActivityCh1Binding
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.libsdk.mediaplayer.MediaCallback
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libsdk.mediaplayer.model.AvPacket
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter
import com.zennedex.egloo.revision.domain.device.GetDeviceSearchTimelineUseCase.SearchType
import com.zennedex.egloo.revision.domain.firebase.ProcessDetectFaceUseCase
import com.zennedex.egloo.revision.utils.media.MediaController
import com.zennedex.egloo.revision.utils.media.MediaWrapper
import com.zennedex.egloo.revision.view.PtController
import com.zennedex.egloo.revision.worker.DeviceAlarmOffWorker
import com.zennedex.egloo.core.util.ChangeOrientationDetector
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The 1-channel viewer of an own camera: the player (MediaView) with its function buttons and
 * sheets, and over it a Flutter view (the timeline) that talks to this host through the page
 * channel, a second method channel and the two timeline event channels.
 */
class Ch1Activity : BaseFlutterActivity(), Ch1Contract.View {

    /**
     * Builds the launch intents; the camera id travels as an int extra under ARG_CAM_ID.
     */
    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"

        fun start(context: Context, camId: Int) {
            val intent = Intent(context, Ch1Activity::class.java).apply {
                putExtra(ARG_CAM_ID, camId)
                // With CLEAR_TOP, a viewer already in the task is brought forward and the pages
                // above it are closed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * From outside an activity (the floating window): the viewer opens in a new task.
         */
        fun startNewTask(context: Context, camId: Int) {
            val intent = Intent(context, Ch1Activity::class.java).apply {
                putExtra(ARG_CAM_ID, camId)
                // NEW_TASK is needed because startActivity from a non-activity context throws
                // without it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The destinations that goToPage accepts; GoToPageAction decides what each one opens.
     */
    enum class GoToPageType {
        FINISH,
        SETUP,
        SETUP_AV,
        CLIP,
        EVENT_LIST,
        EMERGENCY_CALL,
        PIP,
        AREA_SETUP_MOTION,
        AREA_SETUP_BABY
    }

    /**
     * Used as the base of every channel name, so it must match the Dart side: the data event
     * channel becomes "com.zennedex.egloo/Ch1Page/timeline_data".
     */
    override fun getPageName(): String =
        "Ch1Page"

    /**
     * Index 0 is the page channel; index 1 carries the timeline's fullscreen state.
     */
    override fun getMethodChannelNames(): List<String> =
        listOf(pageName, "$pageName/timeline")

    /**
     * Built from pageName on each read; the Dart side must listen on the same string.
     */
    val timelineDataEventChannelName: String
        get() = "com.zennedex.egloo/$pageName/timeline_data"
    val timelineMoveEventChannelName: String
        get() = "com.zennedex.egloo/$pageName/timeline_move"

    /** JSON of one loaded day of the timeline, for the Flutter timeline. */
    val timelineDataSubject: PublishSubject<String> = PublishSubject.create()
    /** Second to move the Flutter timeline to. */
    val timelineMoveSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Disposed in onDestroy along with the activity's other subscriptions.
     */
    var timelineDataDisposable: Disposable? = null
    var timelineMoveDisposable: Disposable? = null

    /**
     * Read once per instance; -1 when the extra is missing. A later intent does not change it.
     */
    val argCamId: Int by lazy {
        intent.getIntExtra(ARG_CAM_ID, -1)
    }

    /**
     * Set in onCreate before anything that touches mw or the views, since those read it.
     */
    lateinit var binding: ActivityCh1Binding

    /**
     * Created on first access; the first use is attachView at the end of onCreate.
     */
    val presenter: Ch1Contract.Presenter by lazy { Ch1PresenterFactory() }
    /**
     * Wraps binding.video, so its first access must come after binding is inflated.
     */
    val mw: MediaController by lazy { MediaWrapper(binding.video) }
    val flutterTextureView: TextureView by lazy { TextureView(this) }
    val buttonLayoutAdapter: FuncButtonAdapter by lazy { FuncButtonAdapter(this) }
    /**
     * Created on first access with this activity as its listener's host. The stop() call in
     * onPause also creates it if nothing used it before.
     */
    val changeOrientationDetector: ChangeOrientationDetector by lazy {
        ChangeOrientationDetector(this).apply { listener = OrientationChangeListener(this@Ch1Activity) }
    }

    var selectPlaybackSpeedDialog: AlertDialog? = null
    /**
     * Only notifyLiveOnlyMode sets it, and only to true.
     */
    var liveOnlyMode = false
        private set
    /**
     * The loop's subscription is disposed in onDestroy.
     */
    var beepLoopCount = 0
    var beepLoopDisposable: Disposable? = null

    /**
     * 1.0 is normal speed; the presenter reads it through getVideoSpeed when it starts playback.
     */
    private var videoSpeed = 1.0
    /** The second that playback started at (cloud); the video's time counts on from it. */
    private var playStartSec = 0
    /**
     * The last second reported to the timeline, so onPlayTime forwards only changes of a whole
     * second.
     */
    private var lastPlaySec = 0
    private var videoControllerDebounce: Disposable? = null

    /**
     * Holds one pending callback at a time; a later checkPermission that must ask replaces it.
     */
    private var permissionAction: ((granted: Boolean) -> Unit)? = null
    /**
     * Registered as a field initializer, which meets the rule that activity-result launchers are
     * registered before the activity starts. The callback is cleared after one use, so one result
     * runs one action.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        permissionAction?.invoke(it)
        permissionAction = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view wiring below and before mw is first read.
        binding = ActivityCh1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.flutterLayout.addView(FlutterViewFactory(this).invoke())
        // The channels are opened on this activity's Flutter engine, and their stream handlers are
        // given this activity.
        EventChannel(engine.dartExecutor.binaryMessenger, timelineDataEventChannelName)
            .setStreamHandler(TimelineDataStreamHandler(this))
        EventChannel(engine.dartExecutor.binaryMessenger, timelineMoveEventChannelName)
            .setStreamHandler(TimelineMoveStreamHandler(this))

        binding.buttonLayout.grid.adapter = buttonLayoutAdapter
        buttonLayoutAdapter.listener = Ch1FuncButtonListener(this)
        // Set before attachView, so the player's reports reach this page from the first playback.
        binding.video.callback = Ch1MediaCallback()
        binding.ibtnPrevEvent.setOnClickListener { presenter.playMediaPlayback(SearchType.PREV) }
        binding.ibtnNextEvent.setOnClickListener { presenter.playMediaPlayback(SearchType.NEXT) }
        // Jumps ten seconds from the presenter's current second: at curSec 3600 these buttons ask
        // for 3590 or 3610.
        binding.ibtnPrev10.setOnClickListener { presenter.playMediaPlayback(presenter.curSec - 10, false) }
        binding.ibtnNext10.setOnClickListener { presenter.playMediaPlayback(presenter.curSec + 10, false) }
        binding.llCalendar.setOnClickListener { binding.calendarSheet.root.visibility = View.VISIBLE }
        binding.calendarSheet.ibtnClose.setOnClickListener { binding.calendarSheet.root.visibility = View.GONE }
        binding.aiModeSheet.ibtnClose.setOnClickListener { binding.aiModeSheet.root.visibility = View.GONE }
        binding.ptControlSheet.ibtnClose.setOnClickListener { binding.ptControlSheet.root.visibility = View.GONE }
        binding.ptControlSheet.ptController.actionListener = object : PtController.ActionListener {
            override fun onAction(action: PtAction) = presenter.pt(action)
        }
        binding.ibtnBack.setOnClickListener { finish() }
        binding.ibtnSetup.setOnClickListener { goToPage(GoToPageType.SETUP) }
        binding.ibtnPip.setOnClickListener { goToPage(GoToPageType.PIP) }
        // Returns to live and asks for the view to be cleared.
        binding.btnGoLive.setOnClickListener { presenter.playMediaLive(clear = true) }
        binding.btVideoSpeed.setOnClickListener(SpeedDialogOpenListener(this))
        binding.ibtnTopMenuTimeline.setOnClickListener {
            // The button's activated state doubles as the toggle. showTimeline and hideTimeline
            // keep it in step with the layout's visibility.
            if (binding.ibtnTopMenuTimeline.isActivated) hideTimeline() else showTimeline()
        }
        // The two other AI switches run the same update directly.
        binding.aiModeSheet.swDetectSmiling.setOnClickListener(AiModeDetectSmilingClickListener(this))
        binding.aiModeSheet.swDetectOpenEyes.setOnClickListener { UpdateAiModeActive(this).invoke() }
        binding.aiModeSheet.swShowStatusWindow.setOnClickListener { UpdateAiModeActive(this).invoke() }

        // Attached last, so every listener and callback exists before the presenter can call back
        // into the view.
        presenter.attachView(this, mw)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen awake while the viewer is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The floating window's no-touch timeout shows its dialog here once, as the Tuya viewer does.
        CacheData.getApp().run {
            // The flag is reset before the dialog is shown, so the dialog appears once per
            // timeout.
            if (isCatchNoTouchTimeout) {
                setCatchNoTouchTimeout(false, "")
                showDialogNoTouchEvent()
            }
        }
        // Runs on every resume, including the first, with the camera id from the launch intent.
        presenter.resumeView(argCamId)
    }

    override fun onPause() {
        super.onPause()
        // A siren left on is turned off by the worker, which outlives this page.
        if (buttonLayoutAdapter.getState(FuncButton.Type.SIREN)?.active == true) DeviceAlarmOffWorker.enqueue(this, argCamId)
        presenter.pauseView()
        changeOrientationDetector.stop()
    }

    /**
     * The presenter is detached first, then the local timers and subscriptions are disposed, and
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        presenter.detachView()
        videoControllerDebounce?.dispose()
        beepLoopDisposable?.dispose()
        timelineDataDisposable?.dispose()
        timelineMoveDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The Flutter timeline asks for a day, and reports taps, drags and scrolls as seconds.
     */
    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        // The base class sees every call first. The method name is then matched whatever
        // channelIndex is, so a name acts the same on either channel.
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        // A missing date or sec argument throws on the non-null assertion before the presenter is
        // called.
        when (call.method) {
            "load_timeline" -> presenter.loadTimeline(call.argument<String>("date")!!)
            "go_timeline" -> presenter.goToTimeline(call.argument<Int>("sec")!!)
            "move_timeline" -> presenter.moveTimeline(call.argument<Int>("sec")!!)
            "scroll_start_timeline" -> presenter.scrollStartTimeline()
            "scroll_end_timeline" -> presenter.scrollEndTimeline(call.argument<Int>("sec")!!)
            else -> {
                // Returns early so the call is not also answered with success, since each Result
                // is answered once.
                FlutterUtils.notImplemented(result)
                return
            }
        }
        // The reply carries null once the presenter method returns.
        FlutterUtils.success(result, null)
    }

    /** Runs action with true when permission is granted, after asking for it when it is not yet. */
    fun checkPermission(permission: String, action: (granted: Boolean) -> Unit) {
        // When the permission is already granted, the action runs at once on the caller's thread.
        // Otherwise it runs later from the launcher's result, with false if the user denies.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            action.invoke(true)
        } else {
            permissionAction = action
            permissionLauncher.launch(permission)
        }
    }

    fun showTimeline() {
        binding.ibtnTopMenuTimeline.isActivated = true
        binding.timelineLayout.visibility = View.VISIBLE
    }

    fun hideTimeline() {
        binding.ibtnTopMenuTimeline.isActivated = false
        binding.timelineLayout.visibility = View.GONE
    }

    /** Shows the video controller and hides it again 5 s after the last call. */
    fun startVideoControllerDebounce() {
        // Each call cancels the pending hide and starts a new 5 s timer: with calls at 0 s and 3
        // s, the controller hides at 8 s.
        binding.videoControllerLayout.visibility = View.VISIBLE
        videoControllerDebounce?.dispose()
        // The timer fires off the main thread, so observeOn moves the hide back to the UI thread
        // before it touches the view.
        videoControllerDebounce = Single.timer(5, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.ui())
            .subscribe({ binding.videoControllerLayout.visibility = View.GONE }, Ch1DebounceErrorLogger)
    }

    /** Playback restarts at the current second with the new speed. */
    fun changeVideoSpeed(speed: Double) {
        videoSpeed = speed
        // Shows the Double as Kotlin prints it, e.g. 2.0 becomes "2.0x".
        binding.btVideoSpeed.text = "${speed}x"
        // The presenter reads the new speed through getVideoSpeed, so it must be stored before
        // this call.
        presenter.playMediaPlayback(presenter.curSec, true)
    }

    override fun finishActivity() {
        finish()
    }

    override fun updateUiByDevice(device: Device) {
        binding.tvTitle.text = device.name
    }

    /** The camera's buttons, in the order and by the rules of its ButtonLayoutConfig (viewer mode). */
    override fun initButtonLayout(device: Device) {
        // A fresh config with empty lists is set up in viewer-control mode for this device.
        // getDisplayLayout then gives the ordered types to show.
        val shown = ButtonLayoutConfig("", device.camId, mutableListOf(), mutableListOf()).apply {
            init(device.isDoorbell, null)
            setup(ButtonLayoutConfig.FuncButtonMode.VIEWER_CONTROL, device)
        }.getDisplayLayout().mapNotNull {
            // Several config types map to differently named buttons and CONTACTS is dropped. Any
            // other type must have a FuncButton.Type of the same name, or valueOf throws
            // IllegalArgumentException. If both MOTION and EVENT_SETUP are present, EVENT_SETUP is
            // listed twice.
            when (it) {
                FuncButtonType.MOTION, FuncButtonType.EVENT_SETUP -> FuncButton.Type.EVENT_SETUP
                FuncButtonType.LIVE_RECORD -> FuncButton.Type.RECORDING
                FuncButtonType.EVENT -> FuncButton.Type.EVENT_LIST
                FuncButtonType.TEMP -> FuncButton.Type.THERMO
                FuncButtonType.DOORLOCK -> FuncButton.Type.DOOR_LOCK
                FuncButtonType.CONTACTS -> null
                else -> FuncButton.Type.valueOf(it.name)
            }
        }
        // Shown buttons come first in config order, then every remaining type in declaration
        // order. Only the first group's second State argument is true. With values [A, B, C, D]
        // and shown [C, A], the list is C, A, B, D.
        buttonLayoutAdapter.updateAll((shown + (FuncButton.Type.values().toList() - shown)).map { FuncButton.State(it, it in shown, false, true) })
        // Applies the device's siren and baby-mode states on top of the fresh layout.
        updateButtonLayout(device)
    }

    override fun updateButtonLayout(device: Device) {
        // The siren counts as active only for ALARM1. The adapter refreshes once, after both
        // updates.
        buttonLayoutAdapter.updateState(FuncButton.Type.SIREN, active = device.modeAlarmCode == Device.AlarmModeCode.ALARM1)
        buttonLayoutAdapter.updateState(FuncButton.Type.BABY_MODE, active = device.babyModeCode == Device.BabyModeCode.ON)
        buttonLayoutAdapter.refresh()
    }

    override fun updateButtonLayout(type: FuncButton.Type, active: Boolean?, enable: Boolean?) {
        buttonLayoutAdapter.updateState(type, active = active, enable = enable)
        buttonLayoutAdapter.refresh()
    }

    override fun initThermoSheet() {
        binding.thermoSheet.ibtnClose.setOnClickListener { binding.thermoSheet.root.visibility = View.GONE }
    }

    override fun updateThumbnail(thumbnail: Bitmap?) {
        binding.video.setThumbnail(thumbnail)
    }

    override fun updateRecDuration(recDuration: RecDuration, thumbnail: String?, virtualRow: Int) {
        // Sent on method channel 1, the timeline channel; a null thumbnail is sent as "".
        sendMethodChannel(1, "update_rec_duration", mapOf(
            "start_sec" to recDuration.startSec,
            "end_sec" to recDuration.endSec,
            "thumbnail_url" to (thumbnail ?: ""),
            "virtual_row" to virtualRow
        ))
    }

    override fun updateTime(time: String) {
        binding.tvStatusTime.text = time
    }

    /** Before the camera has loaded (or when it failed to), every button counts as hidden and off. */
    override fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State =
        buttonLayoutAdapter.getState(type) ?: FuncButton.State(type, false, false, false)

    override fun refreshMediaScanForRecording() {
        FileManager.refreshMediaRecord(this)
    }

    override fun refreshMediaScanForSnapshot() {
        FileManager.refreshMedia(this)
    }

    override fun showButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = View.VISIBLE
    }

    override fun hideButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = View.GONE
    }

    override fun showButtonLayoutSnackBar(errorType: Ch1Contract.View.ButtonLayoutSnackBarType) {
        // Any type not listed falls back to the generic error text.
        val message = when (errorType) {
            Ch1Contract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT -> R.string.ch1_snackbar_type_succeed_save_snapshot
            Ch1Contract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING -> R.string.ch1_snackbar_type_succeed_save_recording
            Ch1Contract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING -> R.string.ch1_snackbar_type_succeed_error_not_playing
            else -> R.string.ch1_snackbar_type_succeed_error
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun notifyLiveOnlyMode() {
        // Also hides the timeline; showTimeline does not read this flag.
        liveOnlyMode = true
        hideTimeline()
    }

    override fun showCalendarSheetLoading() {
        binding.calendarSheet.loading.visibility = View.VISIBLE
    }

    override fun hideCalendarSheetLoading() {
        binding.calendarSheet.loading.visibility = View.GONE
    }

    override fun updateDebugInfoSheet(message: String) {
        binding.debugInfoSheet.tvDebugInfo.text = message
    }

    override fun showDebugInfoSheet() {
        binding.debugInfoSheet.root.visibility = View.VISIBLE
    }

    override fun hideDebugInfoSheet() {
        binding.debugInfoSheet.root.visibility = View.GONE
    }

    override fun initBurnInSheet() {
        binding.burnInSheet.ibtnClose.setOnClickListener { hideBurnInSheet() }
    }

    override fun showBurnInSheet() {
        binding.burnInSheet.root.visibility = View.VISIBLE
    }

    override fun hideBurnInSheet() {
        binding.burnInSheet.root.visibility = View.GONE
    }

    override fun getVideoSpeed(): Double = videoSpeed

    override fun showVideoCameraOff() {
        binding.videoOffLayout.visibility = View.VISIBLE
    }

    override fun showVideoError() {
        binding.videoPlaybackErrorLayout.visibility = View.VISIBLE
    }

    /** While recording, the user confirms that leaving stops it. */
    override fun goToPage(type: GoToPageType, snapshotPath: String?) {
        // The action runs directly unless the recording button is active. A missing state, before
        // the buttons load, counts as not recording.
        val action = GoToPageAction(this, type, snapshotPath)
        if (buttonLayoutAdapter.getState(FuncButton.Type.RECORDING)?.active != true) return action()
        // Not cancelable, so the user must choose. Yes runs the action through the confirm
        // listener, and No leaves the page as it is.
        AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
            .setCancelable(false)
            .setMessage(R.string.ch1_alert_recording_stop)
            .setPositiveButton(R.string.button_yes, GoToPageConfirmListener(action))
            .setNegativeButton(R.string.button_no, GoToPageNoopListener)
            .show()
    }

    override fun showMediaLoading(clear: Boolean) {
        // Clears the camera-off and error overlays so the loading view is not hidden behind them.
        binding.videoOffLayout.visibility = View.GONE
        binding.videoPlaybackErrorLayout.visibility = View.GONE
        mw.showLoading(clear)
    }

    /** A video whose first frame already showed stays uncovered. */
    override fun hideMediaLoading(force: Boolean) {
        if (!mw.isPlaying()) mw.hideLoading(force)
    }

    override fun showDialogNoTouchEvent() {
        // Not cancelable, and Close finishes the viewer.
        AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
            .setCancelable(false)
            .setMessage(R.string.no_touch_event_alert_msg)
            .setPositiveButton(R.string.button_close) { _, _ -> finish() }
            .show()
    }

    override fun setMediaMode(playMode: MediaState.PlayMode, sec: Int) {
        // Set first, because isMediaModeLive and isMediaModePlayback read it from mw.
        mw.playMode = playMode
        val playback = playMode == MediaState.PlayMode.PLAYBACK
        binding.btnGoLive.visibility = if (playback) View.VISIBLE else View.GONE
        binding.llPlaybackController.visibility = if (playback) View.VISIBLE else View.GONE
        binding.tvStatusMediaMode.text = playMode.name
        // Moves the Flutter timeline to the new mode's starting second.
        timelineMoveSubject.onNext(sec)
    }

    override fun isMediaModeLive(): Boolean = mw.playMode == MediaState.PlayMode.LIVE

    override fun isMediaModePlayback(): Boolean = mw.playMode == MediaState.PlayMode.PLAYBACK

    override fun playMedia(playInfo: PlayInfo, playStartSec: Int): Completable {
        // Stored before the open, so onPlayTime for this playback counts from the new start.
        this.playStartSec = playStartSec
        // The opened value is dropped; the Completable completes when the open succeeds and errors
        // when it fails.
        return mw.open(playInfo).ignoreElement()
    }

    override fun openMediaNext(playInfo: PlayInfo.Playback.P2p): Completable =
        mw.openNext(playInfo).ignoreElement()

    override fun finishLoadTimeline(date: String, timelineDatas: List<TimelineData>) {
        // Emits {"date": date, "list": [{"type", "start_sec", "duration_sec"}, ...]}; with no data
        // the list is [].
        val list = JSONArray()
        timelineDatas.forEach {
            list.put(JSONObject()
                .put("type", it.type)
                .put("start_sec", it.startSec)
                .put("duration_sec", it.durationSec))
        }
        timelineDataSubject.onNext(JSONObject().put("date", date).put("list", list).toString())
    }

    override fun showBabyModeSheetLoading() {
        binding.babyModeSheet.loading.visibility = View.VISIBLE
    }

    override fun hideBabyModeSheetLoading() {
        binding.babyModeSheet.loading.visibility = View.GONE
    }

    override fun showBabyModeSheet(baby: CommonResponse.Baby) {
        // One action instance is shared by the switch listener and the setup button.
        val setupAction = BabyModeSetupAction(this)
        binding.babyModeSheet.swBabyActive.isChecked = baby.active
        // Listeners are replaced each time the sheet opens, so they always see the latest baby
        // settings.
        binding.babyModeSheet.swBabyActive.setOnClickListener(BabyModeSwitchClickListener(this, baby, setupAction))
        binding.babyModeSheet.btnSetup.setOnClickListener { setupAction.invoke() }
        binding.babyModeSheet.btnAgreeYes.setOnClickListener { presenter.babyModeAgree() }
        binding.babyModeSheet.ibtnClose.setOnClickListener { binding.babyModeSheet.root.visibility = View.GONE }
        binding.babyModeSheet.root.visibility = View.VISIBLE
    }

    override fun stopMedia(clear: Boolean) {
        mw.close()
        // The loading view is shown with clear = true only after the player is closed.
        if (clear) mw.showLoading(true)
    }

    /** During a two-way talk the volume keys set the call volume. */
    override fun call(active: Boolean) {
        // Off again, the stream goes back to the activity's default choice.
        volumeControlStream = if (active) AudioManager.STREAM_VOICE_CALL else AudioManager.USE_DEFAULT_STREAM_TYPE
    }

    override fun showEventSetupSheetLoading() {
        binding.eventSetupSheet.loading.visibility = View.VISIBLE
    }

    override fun updateRealTimeAnalysisInfoView(result: ProcessDetectFaceUseCase.Result) {
        binding.llRealTimeAnalysisInfo.visibility = View.VISIBLE
        // The probabilities are scaled by 100 and rounded: 0.824 and 0.1 give "82% / 10%".
        binding.tvAiModeStatus.text = String.format(
            "%.0f%% / %.0f%%", result.openEyesProbability * 100, result.smilingProbability * 100
        )
    }

    /** Motion: the motion1 region's sensitivity and the motion event's switch; sound: the detect level. */
    override fun showEventSetupSheet(detect: CommonResponse.Detect, event: List<CommonResponse.Event>) {
        // Shows 0 when no motion1 region exists.
        binding.eventSetupSheet.sbMotionSens.progress = detect.regions.firstOrNull { it.region == "motion1" }?.sensitivity ?: 0
        binding.eventSetupSheet.swMotionActive.isChecked = event.any { it.event == "motion" && it.active }
        binding.eventSetupSheet.sbSoundSens.progress = detect.level
        binding.eventSetupSheet.sbSoundSens.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Sound sensitivity is saved when the user releases the bar. Motion settings are saved
            // only by the Save button.
            override fun onStopTrackingTouch(seekBar: SeekBar?) = presenter.saveEventSetup(binding.eventSetupSheet.sbSoundSens.progress)
        })
        binding.eventSetupSheet.btnSave.setOnClickListener {
            presenter.saveEventSetup(
                binding.eventSetupSheet.swMotionActive.isChecked,
                binding.eventSetupSheet.sbMotionSens.progress
            )
        }
        binding.eventSetupSheet.btnSetup.setOnClickListener { presenter.goToMotionAreaSetup(cacheDir) }
        binding.eventSetupSheet.ibtnClose.setOnClickListener { binding.eventSetupSheet.root.visibility = View.GONE }
        binding.eventSetupSheet.root.visibility = View.VISIBLE
    }

    override fun hideEventSetupSheetLoading() {
        binding.eventSetupSheet.loading.visibility = View.GONE
    }

    /** A negative second means the chosen day has no recording. */
    override fun changeCalendarSheet(sec: Int) {
        binding.calendarSheet.tvNoData.visibility = if (sec < 0) View.VISIBLE else View.GONE
    }

    override fun showDoorLockSheet(init: Boolean) {
        // init shows the no-data content instead of the controls.
        binding.doorLockSheet.contentNoData.visibility = if (init) View.VISIBLE else View.GONE
        binding.doorLockSheet.content.visibility = if (init) View.GONE else View.VISIBLE
        binding.doorLockSheet.ibtnClose.setOnClickListener { hideDoorLockSheet() }
        binding.doorLockSheet.llOpenDoor.setOnClickListener { presenter.doorLock(true) }
        binding.doorLockSheet.llCloseDoor.setOnClickListener { presenter.doorLock(false) }
        binding.doorLockSheet.llCheckStatusDoor.setOnClickListener { presenter.doorCheck() }
        binding.doorLockSheet.root.visibility = View.VISIBLE
    }

    override fun showDoorLockSheetLoading() {
        binding.doorLockSheet.loading.visibility = View.VISIBLE
    }

    override fun hideDoorLockSheetLoading() {
        binding.doorLockSheet.loading.visibility = View.GONE
    }

    override fun hideDoorLockSheet() {
        binding.doorLockSheet.root.visibility = View.GONE
    }

    override fun updateDoorLockStatus(status: SvcpResponse.DeviceStatus?) {
        // A null status, or a null status field, clears the text.
        binding.doorLockSheet.tvDoorStatus.text = status?.status ?: ""
    }

    override fun activeDetectOpenEyes() {
        // Sets the switch and then runs the same update as a user click.
        binding.aiModeSheet.swDetectOpenEyes.isChecked = true
        UpdateAiModeActive(this).invoke()
    }

    override fun hideRootLoading() {
        binding.flRootProgressbar.visibility = View.GONE
    }

    override fun showRootLoading() {
        binding.flRootProgressbar.visibility = View.VISIBLE
    }

    /**
     * The player's reports: the first frame uncovers the video, its time moves the timeline, and the
     * end of a file opens the next one (P2P), the next recording or live again.
     */
    inner class Ch1MediaCallback : MediaCallback {
        override fun onPlayFirstIFrame(w: Int, h: Int) {
            // Posted so that the UI update runs on the main thread.
            binding.video.post { binding.video.updateUiVideoPlayingState() }
        }

        override fun onPlayTime(curPts: Long, diffTimeMillis: Long) {
            // Live uses the current wall-clock second. Playback adds the elapsed media time to
            // playStartSec: with start 36000 and a pts that converts to 12,500 ms, integer
            // division gives 36012.
            val sec = if (isMediaModeLive()) DateUtils.curSec() else playStartSec + (AvPacket.convertPtsToMillis(curPts) / 1000).toInt()
            // Reports only when the second changes, so several frames within one second send
            // nothing.
            if (sec == lastPlaySec) return
            lastPlaySec = sec
            // The report moves both the presenter's position and the Flutter timeline on the UI
            // thread.
            runOnUiThread {
                presenter.moveTimeline(sec)
                timelineMoveSubject.onNext(sec)
            }
        }

        /**
         * The presenter answers whether another file follows.
         */
        override fun onAvailableNextFile(): Boolean = presenter.getNextFile()

        override fun onEndOfFile() {
            // Live reopens live; playback asks for the next recording.
            runOnUiThread { if (isMediaModeLive()) presenter.playMediaLive(1, false) else presenter.playMediaPlayback(SearchType.NEXT) }
        }

        override fun onError(t: Throwable) {
            runOnUiThread {
                // Live retries live, while playback shows the error overlay.
                if (isMediaModeLive()) presenter.playMediaLive(1, false) else showVideoError()
            }
        }
    }
}
