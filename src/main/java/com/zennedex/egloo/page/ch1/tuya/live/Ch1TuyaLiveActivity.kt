/*
 * Shows the live video of one camera, whose id comes from the launching intent, and acts as the
 * passive View that Ch1TuyaLivePresenter drives. onCreate attaches the presenter together with a
 * TuyaMediaWrapper, wires the clicks and builds the first layout. onResume may hold playback
 * behind a mobile-data warning before calling presenter.resumeView, and onPause and onDestroy
 * pause and then detach it. The screen switches between a portrait layout and a landscape layout
 * by rebuilding ConstraintSets that share the current videoResolutionRate. A 5-second Rx timer
 * hides the video controller overlay, and the recording button's state decides whether leaving the
 * page needs confirmation first.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.UNSET
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.snackbar.Snackbar
import com.zennedex.egloo.R
import com.zennedex.egloo.core.ext.setCheckBox
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.util.ChangeOrientationDetector
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.databinding.ActivityCh1TuyaBinding
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.base.BaseActivity
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NO_SD
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.GoToPageType
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import com.zennedex.egloo.revision.receiver.AudioStateManager
import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper
import com.zennedex.egloo.revision.view.PtController
import com.zennedex.egloo.revision.view.dialog.NoTouchEventDialogFragment

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import org.koin.android.ext.android.inject

import java.util.concurrent.TimeUnit

/**
 * Also receives the timeout and continue callbacks of the idle dialog that showDialogNoTouchEvent
 * opens.
 */
class Ch1TuyaLiveActivity : BaseActivity(false), Ch1TuyaLiveContract.View, NoTouchEventDialogFragment.NoTouchEventDialogListener {
    lateinit var binding: ActivityCh1TuyaBinding

    /**
     * Holds the pending auto-hide timer. It is disposed before each restart, on hide and in
     * onPause, so at most one countdown is live at a time.
     */
    var videoControllerVisibleDebounce: Disposable? = null

    private val device: DeviceInfoProvider by inject()
    private val pref: PreferencesRepository by inject()
    /**
     * The !! throws on first access if the activity was launched without the extra, so launch it
     * through start or startNewTask.
     */
    val argCamId: String by lazy { intent.getStringExtra(ARG_CAM_ID)!! }
    /**
     * A width:height string fed to setDimensionRatio by both layouts. It starts at 16:9 and is
     * replaced when the stream reports its size; for example, 1280 by 720 gives "1280:720".
     */
    var videoResolutionRate = "16:9"
    val presenter: Ch1TuyaLiveContract.Presenter by lazy { Ch1TuyaLivePresenter() }

    override fun getMethodChannelNames(): List<String> = listOf(pageName)

    override fun getPageName(): String = PAGE_NAME

    private val audioStateManager: AudioStateManager by lazy { AudioStateManager(this) }

    /**
     * Created on its first use in presenter.attachView, which also reads argCamId at that point.
     */
    private val mw: TuyaMediaWrapper by lazy { TuyaMediaWrapper(this, argCamId) }
    lateinit var changeOrientationDetector: ChangeOrientationDetector

    private val buttonLayoutAdapter: FuncButtonAdapter by lazy { FuncButtonAdapter(this) }
    /**
     * Stays true only until the first onResume finishes, so the mobile-data warning is considered
     * at most once for each activity instance.
     */
    var checkMobileData = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCh1TuyaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableFlagKeepScreenOn()
        clearFlagFullScreen()
        // toggleFullScreen forces an orientation. Once the device physically reaches it, this
        // listener releases the request back to UNSPECIFIED so sensor rotation works again, and it
        // stops the detector.
        changeOrientationDetector = ChangeOrientationDetector(this).apply {
            listener = object : ChangeOrientationDetector.ChangeOrientationDetectorListener {
                override fun onChangeOrientation() {
                    // the device reached the requested orientation, so rotation is released again
                    requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    changeOrientationDetector.stop()
                }
            }
        }
        presenter.attachView(this, mw)

        // Every media callback is delegated to Ch1TuyaLiveMediaCallback except the resolution
        // change. That one stores the new ratio and re-lays out with false, so the controller
        // overlay does not pop up.
        mw.mediaCallback = object : TuyaMediaWrapper.TuyaMediaCallback by Ch1TuyaLiveMediaCallback(this) {
            override fun onChangeResolution(width: Int, height: Int) {
                videoResolutionRate = "$width:$height"
                setupLayout(false)
            }
        }
        binding.ibtnBack.setOnClickListener { goToPage(GoToPageType.FINISH) }
        binding.ibtnFullScreen.setOnClickListener { toggleFullScreen() }
        binding.ibtnSetup.setOnClickListener { goToPage(GoToPageType.SETUP) }
        binding.ibtnPip.setOnClickListener { goToPage(GoToPageType.PIP) }
        // Taps on the video and on the overlay both toggle the controller, so the overlay can be
        // dismissed by tapping on it.
        binding.video.setOnClickListener { toggleVideoController() }
        binding.videoControllerLayout.setOnClickListener { toggleVideoController() }

        // The PT controllers need their listeners and max heights before setupLayout makes the
        // full-screen one visible in landscape.
        initPtControlSheet()
        setupLayout()
    }

    override fun onResume() {
        super.onResume()
        // If the app flagged an idle timeout while this page was away, the flag is cleared first
        // so the dialog is shown only once.
        CacheData.getApp().run {
            if (isCatchNoTouchTimeout) {
                setCatchNoTouchTimeout(false, "")
                showDialogNoTouchEvent()
            }
        }
        // Rebuilt on every resume so the layout matches whatever orientation the activity returns
        // in.
        setupLayout()
        // wan networks
        if (pref.checkDoNotShowMobileDataWarning.not() && checkMobileData && device.isConnectedLte()) {
            AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                .setCancelable(false)
                .setMessage(R.string.mobile_data_msg)
                .setCheckBox(R.string.button_do_not_show_again) { _, isChecked ->
                    pref.checkDoNotShowMobileDataWarning = isChecked
                }
                .setPositiveButton(R.string.button_yes) { _, _ -> presenter.resumeView(argCamId, binding.video) }
                .setNegativeButton(R.string.button_no) { _, _ -> finish() }
                .show()
        } else {
            presenter.resumeView(argCamId, binding.video)
        }
        // Cleared on both branches, so later resumes, for example after returning from setup, go
        // straight to resumeView.
        checkMobileData = false
    }

    override fun onStart() {
        super.onStart()
        audioStateManager.start()
    }

    override fun onStop() {
        super.onStop()
        clearFlagFullScreen()
        // Speakerphone is turned off whenever the page is no longer visible.
        device.setSpeakerPhoneOn(false)
    }

    override fun onPause() {
        super.onPause()
        // Without this, the timer could fire hideVideoController while the activity is paused.
        videoControllerVisibleDebounce?.dispose()
        presenter.pauseView(binding.video)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, while the view is still intact.
        presenter.detachView()
        super.onDestroy()
        FloatingLiveService.stop(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // setupLayout reads the orientation from resources, so here it picks up the new
        // configuration.
        setupLayout()
    }

    private fun toggleFullScreen() {
        binding.video.monitorScaleMode = 0

        startVideoControllerDebounce()
        // isActivated is set true only by setupLandscapeLayout. Pressing the button in landscape
        // therefore requests portrait, and pressing it in portrait requests landscape.
        requestedOrientation = if (binding.ibtnFullScreen.isActivated) {
            SCREEN_ORIENTATION_PORTRAIT
        } else {
            SCREEN_ORIENTATION_LANDSCAPE
        }
        // With auto-rotate on, the detector releases the forced orientation once the device
        // matches it. With auto-rotate off, a portrait request is replaced at once by UNSPECIFIED,
        // while a landscape request stays in force.
        if (changeOrientationDetector.isEnableAutoRotate()) {
            changeOrientationDetector.start()
        } else {
            when (requestedOrientation) {
                SCREEN_ORIENTATION_PORTRAIT -> requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }


    /**
     * Defaults to showing the controller. Only the resolution callback passes false.
     */
    private fun setupLayout(showVideoController: Boolean = true) {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupPortraitLayout(showVideoController)
        } else {
            setupLandscapeLayout(showVideoController)
        }
    }

    /**
     * Both layout methods clone the current constraints and overwrite the same anchors for
     * videoLayout and statusBarLayout. A new connection added to one method must be reset in the
     * other, or it will carry over.
     */
    private fun setupPortraitLayout(showVideoController: Boolean) {
        clearFlagFullScreen()
        binding.ibtnFullScreen.isActivated = false
        binding.statusBarLayout.setBackgroundResource(R.color.flutter_blue_100)
        binding.tvStatusTime.setTextColor(Color.BLACK)
        binding.root.setBackgroundResource(R.color.flutter_blue_100)
        // clicks on the video area are swallowed in portrait
        binding.videoLayout.setOnClickListener { }
        binding.flTimelineBg.visibility = VISIBLE
        binding.statusBarLayout.visibility = VISIBLE
        binding.ptControllerFullLayout.visibility = GONE
        ConstraintSet().apply {
            clone(binding.root)
            // The video is pinned to the top, start and end with no parent bottom, so its height
            // follows the dimension ratio. The status bar sits directly below it at z 0, in the
            // normal flow.
            connect(binding.videoLayout.id, TOP, PARENT_ID, TOP)
            connect(binding.videoLayout.id, START, PARENT_ID, START)
            connect(binding.videoLayout.id, END, PARENT_ID, END)
            connect(binding.videoLayout.id, BOTTOM, UNSET, BOTTOM)
            setDimensionRatio(binding.video.id, videoResolutionRate)
            connect(binding.statusBarLayout.id, TOP, binding.videoLayout.id, BOTTOM)
            connect(binding.statusBarLayout.id, START, PARENT_ID, START)
            connect(binding.statusBarLayout.id, END, PARENT_ID, END)
            connect(binding.statusBarLayout.id, BOTTOM, UNSET, BOTTOM)
            setTranslationZ(binding.statusBarLayout.id, 0f)
            setTranslationZ(binding.flTimelineBg.id, 0f)
            applyTo(binding.root)
        }
        if (showVideoController) {
            showVideoController()
        }
    }

    private fun setupLandscapeLayout(showVideoController: Boolean) {
        enableFlagFullScreen()
        binding.ibtnFullScreen.isActivated = true
        binding.statusBarLayout.setBackgroundResource(R.color.transparent)
        binding.tvStatusTime.setTextColor(Color.WHITE)

        binding.root.setBackgroundResource(R.color.black)
        binding.videoLayout.setOnClickListener { toggleVideoController() }
        binding.flTimelineBg.visibility = GONE
        binding.ptControllerFullLayout.visibility = VISIBLE
        // The video is pinned to all four parent sides. The status bar is anchored to the bottom
        // start and raised to z 5, so it overlays the picture instead of taking space.
        ConstraintSet().apply {
            clone(binding.root)
            connect(binding.videoLayout.id, TOP, PARENT_ID, TOP)
            connect(binding.videoLayout.id, START, PARENT_ID, START)
            connect(binding.videoLayout.id, END, PARENT_ID, END)
            connect(binding.videoLayout.id, BOTTOM, PARENT_ID, BOTTOM)
            setDimensionRatio(binding.video.id, videoResolutionRate)
            connect(binding.statusBarLayout.id, TOP, UNSET, TOP)
            connect(binding.statusBarLayout.id, START, PARENT_ID, START)
            connect(binding.statusBarLayout.id, END, UNSET, END)
            connect(binding.statusBarLayout.id, BOTTOM, PARENT_ID, BOTTOM)
            setTranslationZ(binding.statusBarLayout.id, 5f)
            setTranslationZ(binding.flTimelineBg.id, 5f)
            applyTo(binding.root)
        }
        if (showVideoController) {
            showVideoController()
        }
    }

    fun toggleVideoController() {
        when (binding.videoControllerLayout.visibility) {
            VISIBLE -> hideVideoController()
            else -> showVideoController()
        }
    }

    /**
     * In landscape the status bar is an overlay, so it appears and disappears with the controller.
     * Portrait keeps it visible from setupPortraitLayout.
     */
    private fun showVideoController() {
        binding.videoControllerLayout.visibility = VISIBLE
        startVideoControllerDebounce()
        this.resources.let {
            if (it.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.statusBarLayout.visibility = VISIBLE
            }
        }
    }

    private fun hideVideoController() {
        stopVideoControllerDebounce()
        binding.videoControllerLayout.visibility = GONE
        this.resources.let {
            if (it.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.statusBarLayout.visibility = GONE
            }
        }
    }

    /**
     * Disposing first means repeated taps restart the 5-second countdown rather than stacking hide
     * calls. Timer errors are ignored.
     */
    private fun startVideoControllerDebounce() {
        videoControllerVisibleDebounce?.dispose()
        videoControllerVisibleDebounce = Completable.timer(5, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { hideVideoController() },
                { }
            )
    }

    private fun stopVideoControllerDebounce() {
        videoControllerVisibleDebounce?.dispose()
    }

    override fun setDeviceName(name: String) {
        binding.tvTitle.text = name
    }

    override fun displayTime(time: String) {
        binding.tvStatusTime.text = time
    }

    /**
     * Navigation runs at once only when the recording button state exists and is inactive. While
     * recording, or when getState returns null, a confirmation dialog runs the same action on Yes
     * and only dismisses on No.
     */
    override fun goToPage(type: GoToPageType) {
        val action = Ch1TuyaLiveGoToPageAction(this, type)
        val recordingBtnState = buttonLayoutAdapter.getState(FuncButton.Type.RECORDING)
        if (recordingBtnState != null && !recordingBtnState.active) {
            action()
        } else {
            AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                .setCancelable(false)
                .setMessage(R.string.ch1_alert_recording_stop)
                .setPositiveButton(R.string.button_yes) { _, _ -> action() }
                .setNegativeButton(R.string.button_no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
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

    override fun showMediaLoading() {
        binding.pbVideo.visibility = VISIBLE
    }

    override fun hideMediaLoading() {
        binding.pbVideo.visibility = GONE
    }

    /**
     * Adds eight buttons in a fixed order. SOUND and BURN_IN take their third value from stored
     * preferences, and the others start with false there. refresh redraws the grid after
     * updateAll.
     */
    override fun initButtonLayout(device: TuyaDevice) {
        hideButtonLayoutLoading()
        buttonLayoutAdapter.listener = Ch1TuyaLiveFuncButtonListener(this)
        binding.buttonLayout.grid.adapter = buttonLayoutAdapter
        val stateList = mutableListOf<FuncButton.State>()
        stateList.add(FuncButton.State(FuncButton.Type.SOUND, true, pref.enabledSpkState, true))
        stateList.add(FuncButton.State(FuncButton.Type.TALK, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.SNAPSHOT, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.RECORDING, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.RESOLUTION, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.PLAYBACK, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.PT, true, false, true))
        stateList.add(FuncButton.State(FuncButton.Type.BURN_IN, true, pref.enableBurnInOn, true))
        buttonLayoutAdapter.updateAll(stateList)
        buttonLayoutAdapter.refresh()
    }

    override fun showButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = VISIBLE
        binding.buttonLayout.grid.visibility = GONE
    }

    override fun hideButtonLayoutLoading() {
        binding.buttonLayout.loading.visibility = GONE
        binding.buttonLayout.grid.visibility = VISIBLE
    }

    /**
     * active and enable are passed through as given, nulls included, and the adapter decides how
     * to apply them.
     */
    override fun updateButtonLayout(type: FuncButton.Type, active: Boolean?, enable: Boolean?) {
        buttonLayoutAdapter.updateState(type, active = active, enable = enable)
        buttonLayoutAdapter.refresh()
    }

    override fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State? {
        return buttonLayoutAdapter.getState(type)
    }

    override fun showButtonLayoutSnackBar(errorType: Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType) {
        // The when covers every snackbar type, so a new type will not compile until it is mapped
        // to a message here.
        @StringRes
        val snackbarMsgResId = when (errorType) {
            SUCCEED_SAVE_SNAPSHOT -> R.string.ch1_snackbar_type_succeed_save_snapshot
            SUCCEED_SAVE_RECORDING -> R.string.ch1_snackbar_type_succeed_save_recording
            ERROR -> R.string.ch1_snackbar_type_succeed_error
            ERROR_NOT_PLAYING -> R.string.ch1_snackbar_type_succeed_error_not_playing
            ERROR_NO_SD -> R.string.ch1_snackbar_type_succeed_error_no_sd
        }
        Snackbar.make(binding.root, snackbarMsgResId, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The sheet controller is limited to one third of the longer screen side, and the full-screen
     * controller to half of the shorter side. On a 1080 by 2340 screen, that gives 780 and 540.
     */
    override fun initPtControlSheet() {
        val screenHeight = device.getHeight()
        val screenWidth = device.getWidth()

        binding.ptControlSheet.ibtnClose.setOnClickListener {
            hidePtControlSheet()
        }
        binding.ptControlSheet.ptController.maxHeight = ((if (screenWidth < screenHeight) screenHeight else screenWidth) / 3)
        binding.ptControlSheet.ptController.actionListener = (object : PtController.ActionListener {
            override fun onAction(action: PtAction) {
                presenter.movePT(action)
            }
        })

        binding.ptControllerFull.maxHeight = ((if (screenWidth < screenHeight) screenWidth else screenHeight) / 2)
        // While the full-screen controller is in use the auto-hide timer is stopped, so the
        // overlay stays up during a press. The timer restarts only when Cancel arrives.
        binding.ptControllerFull.actionListener = (object : PtController.ActionListener {
            override fun onAction(action: PtAction) {
                stopVideoControllerDebounce()
                if (action == PtAction.Cancel) {
                    startVideoControllerDebounce()
                }
                presenter.movePT(action)
            }
        })
    }

    override fun initBurnInSheet() {
        binding.burnInSheet.ibtnClose.setOnClickListener {
            hideBurnInSheet()
        }
        // The switch shows or hides the overlay, marks the BURN_IN button and stores the choice.
        // Because the listener is registered before isChecked is restored, restoring a true value
        // runs it once, which writes the same preference back.
        binding.burnInSheet.swShowStatusBurnIn.setOnCheckedChangeListener { _, isChecked ->
            binding.clBurnIn.visibility = if (isChecked) View.VISIBLE else View.GONE
            updateButtonLayout(FuncButton.Type.BURN_IN, active = isChecked)
            pref.enableBurnInOn = isChecked
        }
        binding.clBurnIn.visibility = if (pref.enableBurnInOn) View.VISIBLE else View.GONE
        binding.burnInSheet.swShowStatusBurnIn.isChecked = pref.enableBurnInOn
        binding.burnInSheet.sbAlphaScale.progress = pref.burnInAlphaValue
        // Opacity falls as progress rises, from (80 - progress) / 100: progress 0 gives 0.8, 30
        // gives 0.5 and 80 gives 0.
        binding.clBurnIn.alpha = (80 - pref.burnInAlphaValue) / 100f
        binding.burnInSheet.sbAlphaScale.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.clBurnIn.alpha = (80 - progress) / 100f
                pref.burnInAlphaValue = progress
            }

            // Starting a drag switches the overlay on, so the user can see the opacity change
            // while adjusting it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.clBurnIn.visibility = View.VISIBLE
                binding.burnInSheet.swShowStatusBurnIn.isChecked = true
                updateButtonLayout(FuncButton.Type.BURN_IN, active = true)
                pref.enableBurnInOn = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Each sheet takes the place of the button grid, and closing it brings the grid back.
     */
    override fun showBurnInSheet() {
        binding.buttonLayout.root.visibility = GONE
        binding.burnInSheet.root.visibility = VISIBLE
    }

    override fun hideBurnInSheet() {
        binding.buttonLayout.root.visibility = VISIBLE
        binding.burnInSheet.root.visibility = GONE
    }

    override fun showPtControlSheet() {
        binding.buttonLayout.root.visibility = GONE
        binding.ptControlSheet.root.visibility = VISIBLE
    }

    override fun hidePtControlSheet() {
        binding.buttonLayout.root.visibility = VISIBLE
        binding.ptControlSheet.root.visibility = GONE
    }

    override fun refreshMediaScanForSnapshot() {
        FileManager.refreshMedia(this)
    }

    override fun refreshMediaScanForRecording() {
        FileManager.refreshMediaRecord(this)
    }

    /**
     * The current orientation is saved and the screen locked, so the dialog can hand the saved
     * value back through onDialogContinue.
     */
    override fun showDialogNoTouchEvent() {
        val savedRequestOrientation = requestedOrientation
        requestedOrientation = SCREEN_ORIENTATION_LOCKED
        val dialog = NoTouchEventDialogFragment.Builder()
            .setSavedRequestedOrientation(savedRequestOrientation).build()
        // On large layouts the fragment is shown as a dialog. Otherwise it is added over the
        // content with a back-stack entry, which the dialog callbacks pop. commitAllowingStateLoss
        // lets the transaction go through even if state was already saved.
        if (this.resources.getBoolean(R.bool.large_layout)) {
            dialog.show(supportFragmentManager, NO_TOUCH_DIALOG_TAG)
        } else {
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_NONE)
                add(android.R.id.content, dialog, NO_TOUCH_DIALOG_TAG).addToBackStack(null).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Pops the dialog only if it is still attached, then opens HomeActivity. The locked
     * orientation is not restored here.
     */
    override fun onDialogTimeout(dialog: NoTouchEventDialogFragment) {
        if (supportFragmentManager.findFragmentByTag(NO_TOUCH_DIALOG_TAG) != null) {
            supportFragmentManager.popBackStackImmediate()
        }
        HomeActivity.start(this)
    }

    override fun onDialogContinue(dialog: NoTouchEventDialogFragment, savedRequestOrientation: Int?) {
        // The saved orientation is restored only when the dialog returns one.
        savedRequestOrientation?.let { requestedOrientation = it }
        if (supportFragmentManager.findFragmentByTag(NO_TOUCH_DIALOG_TAG) != null) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val PAGE_NAME = "Ch1TuyaPage"
        private const val NO_TOUCH_DIALOG_TAG = "NoTouchEventDialogFragment"

        fun start(context: Context, camId: String) {
            context.startActivity(Intent(context, Ch1TuyaLiveActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra(ARG_CAM_ID, camId)
                })
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is required by Android when the context is not an Activity, for
         * example a service.
         */
        fun startNewTask(context: Context, camId: String) {
            context.startActivity(Intent(context, Ch1TuyaLiveActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(ARG_CAM_ID, camId)
                })
        }
    }
}
