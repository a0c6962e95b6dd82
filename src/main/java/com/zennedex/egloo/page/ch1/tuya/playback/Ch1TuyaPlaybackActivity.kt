/*
 * Plays back a camera's recorded video and keeps three parts of the page in step: the video with
 * its overlay controller, a grid of function buttons with its calendar and burn-in sheets, and a
 * Flutter timeline. The presenter, attached in onCreate together with the media wrapper, drives
 * the page through the contract's View methods. The timeline calls in through the method channel,
 * and the page pushes day data and the playing second back on two PublishSubjects, next to the two
 * event channels registered in onCreate. Layout depends on orientation and is rebuilt on create,
 * resume and configuration change, and a five-second timer hides the overlay controller.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.os.Bundle
import android.view.TextureView
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.SeekBar

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.snackbar.Snackbar
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.ChangeOrientationDetector
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.ActivityCh1TuyaPlaybackBinding
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.page.base.BaseActivity
import com.zennedex.egloo.page.ch1.tuya.playback.Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType
import com.zennedex.egloo.page.ch1.tuya.playback.Ch1TuyaPlaybackContract.View.GoToPageType
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper
import com.zennedex.egloo.revision.view.dialog.NoTouchEventDialogFragment

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject

import java.util.concurrent.TimeUnit

/**
 * Hosts the Tuya camera's SD-card playback: the camera view, the button layout and sheets, and the
 * Flutter timeline, which talks to this page through its method channel and two event channels.
 */
class Ch1TuyaPlaybackActivity : BaseActivity(true), Ch1TuyaPlaybackContract.View, NoTouchEventDialogFragment.NoTouchEventDialogListener {
    /**
     * Set first in onCreate; every later step reaches the views through it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCh1TuyaPlaybackBinding

    /**
     * The pending auto-hide timer for the controller; it is disposed before each restart and in
     * onPause, so at most one is pending at a time.
     */
    var videoControllerVisibleDebounce: Disposable? = null

    /**
     * Holds the speaker state, the burn-in switch and the burn-in slider value that this page
     * reads and writes.
     */
    private val pref: PreferencesRepository by inject()
    /**
     * Throws if the activity is started without the extra; start always puts it.
     */
    val argCamId: String by lazy { intent.getStringExtra(ARG_CAM_ID)!! }
    /**
     * Built lazily on first use, which is the attachView call in onCreate.
     */
    val presenter: Ch1TuyaPlaybackContract.Presenter by lazy { PresenterFactory() }

    /**
     * A single method channel, named by the page name.
     */
    override fun getMethodChannelNames(): List<String> = listOf(pageName)

    override fun getPageName(): String = PAGE_NAME

    /**
     * Lazy because it needs argCamId from the intent; the same instance goes to the presenter and
     * receives the media callback.
     */
    private val mw: TuyaMediaWrapper by lazy { TuyaMediaWrapper(this, argCamId) }
    lateinit var changeOrientationDetector: ChangeOrientationDetector

    /**
     * goToPage reads the recording state from this adapter, so it must hold the buttons before a
     * leave can be confirmed.
     */
    private val buttonLayoutAdapter: FuncButtonAdapter by lazy { FuncButtonAdapter(this) }

    /** The texture the Flutter timeline draws on. */
    val flutterTextureView: TextureView by lazy { TextureView(this) }

    /**
     * The Flutter side must subscribe with exactly these names, such as
     * "com.zennedex.egloo/Ch1TuyaPlaybackPage_timelineData".
     */
    val timelineDataEventChannelName = "com.zennedex.egloo/${PAGE_NAME}_timelineData"
    val timelineMoveEventChannelName = "com.zennedex.egloo/${PAGE_NAME}_timelineMove"
    /** Each loaded day's timeline as JSON text, for the Flutter timeline. */
    val timelineDataSubject: PublishSubject<String> = PublishSubject.create()
    /** The playing second, for the Flutter timeline. */
    val timelineMoveSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Both are disposed in onDestroy; the null-safe calls cover a page where nothing ever
     * subscribed.
     */
    var timelineDataDisposable: Disposable? = null
    var timelineMoveDisposable: Disposable? = null
    /** The last second sent to timelineMoveSubject. */
    var lastNotifySec = -1

    /** The calendar sheet's days, oldest first, at local midnight. */
    private var calendarDates: List<DateTime> = emptyList()

    /**
     * Each step after setContentView reads binding; the detector exists before setupLayout runs,
     * and initBurnInSheet applies stored preferences before the layout is first shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCh1TuyaPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The full-screen flag starts cleared; setupLayout turns it on again only in landscape.
        enableFlagKeepScreenOn()
        clearFlagFullScreen()
        changeOrientationDetector = ChangeOrientationDetector(this).apply {
            listener = OrientationChangeListener(this@Ch1TuyaPlaybackActivity)
        }
        presenter.attachView(this, mw)
        mw.mediaCallback = TuyaPlaybackMediaCallback(this)

        // The Flutter view comes from invoking the provider as a function and fills flutterLayout.
        binding.flutterLayout.addView(FlutterViewProvider(this)())
        // Both stream handlers are registered on the same engine's Dart executor that serves the
        // method channel.
        EventChannel(engine.dartExecutor, timelineDataEventChannelName).setStreamHandler(TimelineDataStreamHandler(this))
        EventChannel(engine.dartExecutor, timelineMoveEventChannelName).setStreamHandler(EventChannelStreamHandler(this))

        binding.ibtnBack.setOnClickListener { goToPage(GoToPageType.FINISH) }
        binding.ibtnFullScreen.setOnClickListener { toggleFullScreen() }
        binding.ibtnPlay.setOnClickListener {
            // The button shows the player's state: activated while playing.
            if (binding.ibtnPlay.isActivated) presenter.pause() else presenter.resume()
        }
        // Restarts playback from the presenter's current second, as used after the end-of-video
        // overlay.
        binding.ibtnReplay.setOnClickListener { presenter.play(presenter.curSec) }
        // The two top-menu tabs are mutually exclusive; their activated state is what setupLayout
        // and hideCalendarSheet read to restore the right panel.
        binding.ibtnTopMenuTimeline.setOnClickListener {
            binding.ibtnTopMenuTimeline.isActivated = true
            binding.ibtnTopMenuButtonLayout.isActivated = false
            showTimeline()
        }
        binding.ibtnTopMenuButtonLayout.setOnClickListener {
            binding.ibtnTopMenuTimeline.isActivated = false
            binding.ibtnTopMenuButtonLayout.isActivated = true
            hideTimeline()
        }
        binding.llCalendar.setOnClickListener { showCalendarSheet() }
        // Tapping either the video or the overlay itself toggles the controller.
        binding.video.setOnClickListener { toggleVideoController() }
        binding.videoControllerLayout.setOnClickListener { toggleVideoController() }
        // The timeline tab starts active, so the first setupLayout in portrait shows the timeline,
        // not the grid.
        binding.ibtnTopMenuTimeline.isActivated = true

        initBurnInSheet()
        setupLayout()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the layout for the current orientation each time the page comes back, then
        // lets the presenter resume on the video view.
        setupLayout()
        presenter.resumeView(argCamId, binding.video)
    }

    override fun onStop() {
        super.onStop()
        clearFlagFullScreen()
    }

    override fun onPause() {
        super.onPause()
        // Without this, a timer started before pausing could still hide the controller while the
        // page is in the background.
        videoControllerVisibleDebounce?.dispose()
        presenter.pauseView(binding.video)
    }

    override fun onDestroy() {
        // The presenter is detached before the timeline subscriptions are disposed, so no more
        // values reach the subjects' subscribers after they go.
        presenter.detachView()
        timelineDataDisposable?.dispose()
        timelineMoveDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The layout is rebuilt here rather than by recreating the activity, so state such as the
     * selected tab survives rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupLayout()
    }

    /**
     * Replies to the Flutter timeline's calls; the argument "sec" is in seconds, "date" in the
     * server date format.
     */
    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        // Every branch answers result once, except loadData, which hands result to the presenter
        // to answer.
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        when (call.method) {
            "loadData" -> presenter.provideLoadData(result)
            "loadTimeline" -> {
                // A missing "date" throws a NullPointerException; a missing "isBefore" counts as
                // false.
                presenter.loadTimeline(call.argument<String>("date")!!, call.argument<Boolean>("isBefore") ?: false)
                result.success(null)
            }
            "moveTimeline" -> {
                // A missing "sec" throws a NullPointerException, as in goToTimeline and
                // scrollEndTimeline.
                presenter.moveTimeline(call.argument<Int>("sec")!!)
                result.success(null)
            }
            "goToTimeline" -> {
                presenter.goToTimeline(call.argument<Int>("sec")!!)
                result.success(null)
            }
            "scrollStartTimeline" -> {
                presenter.scrollStartTimeline()
                result.success(null)
            }
            "scrollEndTimeline" -> {
                presenter.scrollEndTimeline(call.argument<Int>("sec")!!)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * The activated state of the full-screen button decides the target: in portrait it is off, so
     * the request is landscape; in landscape it is on, so the request is portrait.
     */
    private fun toggleFullScreen() {
        // Restarting the countdown keeps the controller up while the user is pressing buttons on
        // it.
        startVideoControllerDebounce()
        requestedOrientation = if (binding.ibtnFullScreen.isActivated) {
            SCREEN_ORIENTATION_PORTRAIT
        } else {
            SCREEN_ORIENTATION_LANDSCAPE
        }
        // With auto-rotate on, rotation is released once the detector reports the turn.
        if (changeOrientationDetector.isEnableAutoRotate()) {
            changeOrientationDetector.start()
        } else if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Landscape and undefined orientations both count as not portrait.
     */
    private fun isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * In landscape the top menu, timeline background and button grid are always hidden; in
     * portrait the active tab decides between timeline and grid.
     */
    private fun setupLayout() {
        if (isPortrait()) {
            clearFlagFullScreen()
            binding.ibtnFullScreen.isActivated = false
            binding.flTimelineBg.visibility = VISIBLE
            binding.llTopMenu.visibility = VISIBLE
            binding.videoLayout.setOnClickListener(PortraitLayoutClickListener)
            if (binding.ibtnTopMenuTimeline.isActivated) showTimeline() else hideTimeline()
        } else {
            enableFlagFullScreen()
            binding.ibtnFullScreen.isActivated = true
            binding.flTimelineBg.visibility = GONE
            binding.llTopMenu.visibility = GONE
            binding.buttonLayout.root.visibility = GONE
            binding.videoLayout.setOnClickListener { toggleVideoController() }
        }
        // The controller is shown after every layout change, which also starts its five-second
        // countdown.
        showVideoController()
    }

    /**
     * The timeline and the button grid share one place, so showing one hides the other.
     */
    fun showTimeline() {
        binding.timelineLayout.visibility = VISIBLE
        binding.buttonLayout.root.visibility = GONE
    }

    fun hideTimeline() {
        binding.timelineLayout.visibility = GONE
        binding.buttonLayout.root.visibility = VISIBLE
    }

    fun toggleVideoController() {
        if (binding.videoControllerLayout.visibility == VISIBLE) hideVideoController() else showVideoController()
    }

    private fun showVideoController() {
        binding.videoControllerLayout.visibility = VISIBLE
        startVideoControllerDebounce()
        // In landscape the status bar and the timeline belong to the overlay.
        if (!isPortrait()) {
            binding.statusBarLayout.visibility = VISIBLE
            binding.timelineLayout.visibility = VISIBLE
        }
    }

    private fun hideVideoController() {
        // Disposing the timer here stops a stale countdown from running after the controller is
        // already hidden.
        videoControllerVisibleDebounce?.dispose()
        binding.videoControllerLayout.visibility = GONE
        if (!isPortrait()) {
            binding.statusBarLayout.visibility = GONE
            binding.timelineLayout.visibility = GONE
        }
    }

    /** Hides the controller after 5 seconds; each call restarts the countdown. */
    private fun startVideoControllerDebounce() {
        videoControllerVisibleDebounce?.dispose()
        // The timer fires off the main thread, so observeOn moves hideVideoController onto the UI
        // scheduler before it touches views.
        videoControllerVisibleDebounce = Completable.timer(5, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.ui())
            .subscribe({ hideVideoController() }, VideoControllerDebounceErrorConsumer)
    }

    override fun finishActivity() {
        finish()
    }

    override fun showRootLoading() {
        binding.flRootProgressbar.visibility = VISIBLE
    }

    override fun hideRootLoading() {
        binding.flRootProgressbar.visibility = GONE
    }

    /**
     * Each loading pair swaps a spinner with its content: show hides the content, hide brings it
     * back.
     */
    override fun showButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = VISIBLE
        binding.buttonLayout.grid.visibility = GONE
    }

    override fun hideButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = GONE
        binding.buttonLayout.grid.visibility = VISIBLE
    }

    override fun showMediaLoading() {
        binding.pbVideo.visibility = VISIBLE
    }

    override fun hideMediaLoading() {
        binding.pbVideo.visibility = GONE
    }

    override fun showCalendarSheetLoading() {
        binding.calendarSheet.loading.visibility = VISIBLE
        binding.calendarSheet.content.visibility = GONE
    }

    override fun hideCalendarSheetLoading() {
        binding.calendarSheet.loading.visibility = GONE
        binding.calendarSheet.content.visibility = VISIBLE
    }

    /**
     * The sheet takes the place of both the timeline and the grid, and opens on the presenter's
     * current second.
     */
    private fun showCalendarSheet() {
        binding.buttonLayout.root.visibility = GONE
        binding.timelineLayout.visibility = GONE
        binding.calendarSheet.root.visibility = VISIBLE
        changeCalendarSheet(presenter.curSec)
    }

    /**
     * Closing restores whichever panel the active top-menu tab selects.
     */
    private fun hideCalendarSheet() {
        binding.calendarSheet.root.visibility = GONE
        if (binding.ibtnTopMenuTimeline.isActivated) showTimeline() else hideTimeline()
    }

    override fun showBurnInSheet() {
        binding.buttonLayout.root.visibility = GONE
        binding.burnInSheet.root.visibility = VISIBLE
    }

    override fun hideBurnInSheet() {
        binding.buttonLayout.root.visibility = VISIBLE
        binding.burnInSheet.root.visibility = GONE
    }

    private fun initBurnInSheet() {
        binding.burnInSheet.ibtnClose.setOnClickListener { hideBurnInSheet() }
        // The listener is set before the switch is set from preferences, so a stored value that
        // differs from the switch's current state fires it once, showing or hiding the overlay and
        // writing the same value back.
        binding.burnInSheet.swShowStatusBurnIn.setOnCheckedChangeListener { _, isChecked ->
            binding.clBurnIn.visibility = if (isChecked) VISIBLE else GONE
            updateButtonLayout(FuncButton.Type.BURN_IN, active = isChecked)
            pref.enableBurnInOn = isChecked
        }
        binding.clBurnIn.visibility = if (pref.enableBurnInOn) VISIBLE else GONE
        binding.burnInSheet.swShowStatusBurnIn.isChecked = pref.enableBurnInOn
        binding.burnInSheet.sbAlphaScale.progress = pref.burnInAlphaValue
        // Opacity is (80 - progress) / 100, as on the live page.
        binding.clBurnIn.alpha = (80 - pref.burnInAlphaValue) / 100f
        binding.burnInSheet.sbAlphaScale.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A progress of 30 gives (80 - 30) / 100 = 0.5 opacity, and 0 gives 0.8, the most
                // opaque.
                binding.clBurnIn.alpha = (80 - progress) / 100f
                pref.burnInAlphaValue = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Touching the slider turns the switch on, which through its listener shows the
                // overlay and stores the choice.
                binding.burnInSheet.swShowStatusBurnIn.isChecked = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun setDeviceName(name: String) {
        binding.tvTitle.text = name
    }

    override fun showButtonLayoutSnackBar(errorType: ButtonLayoutSnackBarType) {
        // The when covers every snackbar type, so adding a type without a message fails to
        // compile.
        @StringRes
        val snackbarMsgResId = when (errorType) {
            ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT -> R.string.ch1_snackbar_type_succeed_save_snapshot
            ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING -> R.string.ch1_snackbar_type_succeed_save_recording
            ButtonLayoutSnackBarType.ERROR -> R.string.ch1_snackbar_type_succeed_error
            ButtonLayoutSnackBarType.ERROR_NOT_PLAYING -> R.string.ch1_snackbar_type_succeed_error_not_playing
        }
        Snackbar.make(binding.root, snackbarMsgResId, Snackbar.LENGTH_SHORT).show()
    }

    override fun showVideoEof() {
        binding.videoPlaybackEofLayout.visibility = VISIBLE
    }

    override fun hideVideoEof() {
        binding.videoPlaybackEofLayout.visibility = GONE
    }

    override fun showVideoError() {
        binding.videoPlaybackErrorLayout.visibility = VISIBLE
    }

    override fun hideVideoError() {
        binding.videoPlaybackErrorLayout.visibility = GONE
    }

    override fun notifyRecDuration(recDuration: RecDuration) {
        // The "video off" overlay shows only when the recorded duration is empty.
        binding.videoOffLayout.visibility = if (recDuration.isEmpty()) VISIBLE else GONE
    }

    override fun notifyPlayerPause() {
        binding.ibtnPlay.isActivated = false
    }

    override fun notifyPlayerResume() {
        binding.ibtnPlay.isActivated = true
    }

    /**
     * Clears the end and error overlays, marks the play button as playing, and moves the timeline
     * to the start second.
     */
    override fun notifyStartPlayback(sec: Int) {
        hideVideoEof()
        hideVideoError()
        binding.ibtnPlay.isActivated = true
        // Kept in step with every value sent to timelineMoveSubject.
        lastNotifySec = sec
        timelineMoveSubject.onNext(sec)
    }

    /** Moves the Flutter timeline to sec. */
    override fun moveTimeline(sec: Int) {
        lastNotifySec = sec
        timelineMoveSubject.onNext(sec)
    }

    override fun displayTime(time: String) {
        binding.tvStatusTime.text = time
    }

    override fun refreshMediaScanForRecording() {
        FileManager.refreshMediaRecord(this)
    }

    override fun refreshMediaScanForSnapshot() {
        FileManager.refreshMedia(this)
    }

    /**
     * Sends {"date": date, "list": [{"type", "startSec", "durationSec"}, ...]} to the timeline.
     */
    override fun notifyFinishLoadTimeline(date: String, timelineDatas: List<TimelineData>) {
        val list = JSONArray()
        timelineDatas.forEach {
            list.put(JSONObject().put("type", it.type).put("startSec", it.startSec).put("durationSec", it.durationSec))
        }
        // A PublishSubject buffers nothing, so a day sent before the timeline subscribes is lost.
        // For example, one entry with type 1, start 3600 and duration 120 becomes
        // {"date":d,"list":[{"type":1,"startSec":3600,"durationSec":120}]}.
        timelineDataSubject.onNext(JSONObject().put("date", date).put("list", list).toString())
    }

    /**
     * Shows four buttons: SOUND and BURN_IN take their state from stored preferences, while
     * SNAPSHOT and RECORDING start with false.
     */
    override fun initButtonLayout(device: TuyaDevice) {
        hideButtonLayoutLoading()
        buttonLayoutAdapter.listener = FuncButtonClickListener(this)
        binding.buttonLayout.grid.adapter = buttonLayoutAdapter
        val stateList = mutableListOf<FuncButton.State>()
        stateList.add(FuncButton.State(FuncButton.Type.SOUND, true, pref.enabledSpkState, true))
        stateList.add(FuncButton.State(FuncButton.Type.SNAPSHOT, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.RECORDING, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.BURN_IN, true, pref.enableBurnInOn, true))
        // updateAll replaces the states, and refresh then redraws the grid.
        buttonLayoutAdapter.updateAll(stateList)
        buttonLayoutAdapter.refresh()
    }

    /**
     * Fills the sheet's date spinner with the recorded days, in the device's time zone; submit
     * goes to the chosen second.
     */
    override fun initCalendarSheet(recDuration: RecDuration) {
        // The same device zone formats the server dates, parses them back and prints the spinner
        // labels, so each spinner day is midnight in the device's zone.
        val zone = presenter.fixedTimeZone
        val fmt = DateUtils.FMT_SIMPLE_DATE.withZone(zone)
        calendarDates = recDuration.getDateRange(fmt = DateUtils.FMT_SERVER_DATE.withZone(zone))
            .map { DateUtils.parse(it, DateUtils.FMT_SERVER_DATE.withZone(zone)) }
        binding.calendarSheet.spDate.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, calendarDates.map { fmt.print(it) })
        binding.calendarSheet.spHour.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, (0..23).map { "%02d".format(it) })
        binding.calendarSheet.spMin.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, (0..59).map { "%02d".format(it) })
        binding.calendarSheet.spSec.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, (0..59).map { "%02d".format(it) })
        binding.calendarSheet.ibtnClose.setOnClickListener { hideCalendarSheet() }
        binding.calendarSheet.clContent.setOnClickListener(CalendarSheetNoOpClickListener)
        binding.calendarSheet.btnSubmit.setOnClickListener {
            // With no recorded days, getOrNull yields null and submit does nothing.
            val day = calendarDates.getOrNull(binding.calendarSheet.spDate.selectedItemPosition) ?: return@setOnClickListener
            // A day at midnight with hour 13, minute 5 and second 9 selected becomes that day at
            // 13:05:09 in the device zone.
            val at = day.withTime(
                binding.calendarSheet.spHour.selectedItemPosition,
                binding.calendarSheet.spMin.selectedItemPosition,
                binding.calendarSheet.spSec.selectedItemPosition,
                0
            )
            hideCalendarSheet()
            // Converts milliseconds to epoch seconds for the presenter.
            presenter.goToTimeline((at.millis / 1000).toInt())
        }
    }

    /**
     * Selects curSec in the sheet; a negative second, or a day the sheet lacks, shows that there
     * is no data.
     */
    override fun changeCalendarSheet(curSec: Int) {
        // Multiplying by 1000L keeps the product in Long; curSec 90 gives 90000 ms.
        val at = DateTime(curSec * 1000L, presenter.fixedTimeZone)
        // Days are matched by their local date in the device zone, not by instant.
        val index = calendarDates.indexOfFirst { it.toLocalDate() == at.toLocalDate() }
        if (curSec < 0 || index < 0) {
            binding.calendarSheet.tvNoData.visibility = VISIBLE
            binding.calendarSheet.clContent.visibility = GONE
            return
        }
        binding.calendarSheet.tvNoData.visibility = GONE
        binding.calendarSheet.clContent.visibility = VISIBLE
        binding.calendarSheet.spDate.setSelection(index)
        // Since spinner positions equal values, hour 13 selects position 13.
        binding.calendarSheet.spHour.setSelection(at.hourOfDay)
        binding.calendarSheet.spMin.setSelection(at.minuteOfHour)
        binding.calendarSheet.spSec.setSelection(at.secondOfMinute)
    }

    override fun updateButtonLayout(type: FuncButton.Type, active: Boolean?, enable: Boolean?) {
        buttonLayoutAdapter.updateState(type, active = active, enable = enable)
        buttonLayoutAdapter.refresh()
    }

    override fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State? {
        return buttonLayoutAdapter.getState(type)
    }

    /**
     * While recording, leaving the page asks first.
     */
    override fun goToPage(goToPageType: GoToPageType) {
        // The page change is wrapped as an action, so it can run now or after confirmation.
        val action = GoToPageAction(this, goToPageType)
        val recordingBtnState = buttonLayoutAdapter.getState(FuncButton.Type.RECORDING)
        // A missing RECORDING state is treated as not recording.
        if (recordingBtnState == null || !recordingBtnState.active) {
            action()
        } else {
            // The dialog cannot be dismissed by back or outside touch; only "yes" runs the action.
            AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                .setCancelable(false)
                .setMessage(R.string.ch1_alert_recording_stop)
                .setPositiveButton(R.string.button_yes, GoToPageDialogListener(action))
                .setNegativeButton(R.string.button_no, GoToPageNoOpListener)
                .show()
        }
    }

    override fun showDialogNoTouchEvent() {
        // Orientation is locked while the dialog is up; the saved value goes into the dialog and
        // comes back through onDialogContinue.
        val savedRequestOrientation = requestedOrientation
        requestedOrientation = SCREEN_ORIENTATION_LOCKED
        val dialog = NoTouchEventDialogFragment.Builder()
            .setSavedRequestedOrientation(savedRequestOrientation).build()
        // Large layouts show a floating dialog; others add it as a full fragment over the content,
        // with a back-stack entry that popBackStackImmediate later removes.
        if (resources.getBoolean(R.bool.large_layout)) {
            dialog.show(supportFragmentManager, NO_TOUCH_DIALOG_TAG)
        } else {
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_NONE)
                add(android.R.id.content, dialog, NO_TOUCH_DIALOG_TAG).addToBackStack(null).commitAllowingStateLoss()
            }
        }
    }

    /**
     * The only button closes the page.
     */
    override fun showAlertInvalidState() {
        AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
            .setCancelable(false)
            .setMessage(R.string.ch1_snackbar_type_succeed_error)
            .setPositiveButton(R.string.button_yes) { _, _ -> finish() }
            .show()
    }

    /**
     * On timeout the dialog is removed if present, then the home page starts; the saved
     * orientation is not restored here.
     */
    override fun onDialogTimeout(dialog: NoTouchEventDialogFragment) {
        if (supportFragmentManager.findFragmentByTag(NO_TOUCH_DIALOG_TAG) != null) {
            supportFragmentManager.popBackStackImmediate()
        }
        HomeActivity.start(this)
    }

    override fun onDialogContinue(dialog: NoTouchEventDialogFragment, savedRequestOrientation: Int?) {
        // Restores the orientation from before the dialog, if one was saved.
        savedRequestOrientation?.let { requestedOrientation = it }
        if (supportFragmentManager.findFragmentByTag(NO_TOUCH_DIALOG_TAG) != null) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val PAGE_NAME = "Ch1TuyaPlaybackPage"
        private const val NO_TOUCH_DIALOG_TAG = "NoTouchEventDialogFragment"

        /**
         * Puts the camera id that argCamId reads, and suppresses the opening animation.
         */
        fun start(context: Context, camId: String) {
            context.startActivity(Intent(context, Ch1TuyaPlaybackActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra(ARG_CAM_ID, camId)
                })
        }
    }
}
