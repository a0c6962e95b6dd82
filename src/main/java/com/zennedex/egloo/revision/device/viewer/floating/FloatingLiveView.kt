/*
 * Shows one device's live stream in a floating view, with a top bar, a mute button, four PT
 * buttons and a bpm overlay. Attaching to a window wires the controls, starts the viewer timeout
 * task and the PT processor, then calls play(), which fetches the device, resolves a live URL and
 * opens it through MediaWrapper; detaching undoes these steps. Media callbacks record traffic,
 * report the frame's aspect ratio, start listening for device updates after the first frame, and
 * replay after one second on error or end of file. The device, playInfo and babyMode fields are
 * shared state that every recomputation of the control visibilities reads. Close and timeout are
 * reported through OnStateListener.
 */
package com.zennedex.egloo.revision.device.viewer.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.zennedex.egloo.R
import com.zennedex.egloo.core.bus.DeviceUpdateBus
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.ViewFloatingLiveBinding
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.processor.PtControlProcessor
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.libsdk.mediaplayer.MediaCallback
import com.zennedex.egloo.revision.domain.app.RecordMediaTrafficUseCase
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceLiveUrlUseCase
import com.zennedex.egloo.revision.extensions.goneUnless
import com.zennedex.egloo.revision.utils.media.MediaWrapper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

/**
 * visiblePtController is a var because play() overwrites it with the fetched device's workPt, so
 * the constructor value only applies until the first device arrives.
 */
class FloatingLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, private var visiblePtController: Boolean = false,
    val  visibleBabyMode: Boolean = true
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the play() chains and the viewer timeout task; it is disposed on detach, and a
     * disposed CompositeDisposable disposes anything added later, so retries scheduled after
     * detach do not run.
     */
    private val compositeDisposable = CompositeDisposable()
    internal val viewDataBinding: ViewFloatingLiveBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_floating_live, this, true)
    /**
     * Kept outside compositeDisposable; it is replaced by startDeviceUpdateTask and disposed by
     * stop().
     */
    private var deviceUpdateTask: Disposable? = null
    var onStateListener: OnStateListener? = null
    var enableDirectMode = false
    /**
     * Must be set before the view is attached, because onAttachedToWindow passes it to the PT
     * processor and play() fetches the device with it; the default of -1 is used as-is otherwise.
     */
    var devId = -1
    /**
     * Reset to OFF at the start of every play() and refilled from the fetched device, so the bpm
     * overlay stays hidden while loading.
     */
    private var babyMode = Device.BabyModeCode.OFF

    internal var device: Device? = null
    internal var playInfo: PlayInfo? = null
    /**
     * Counts timeout emissions since the stream last started receiving; it is reset in
     * onReceiveStart and passed to recordMediaTrafficUseCase.stop.
     */
    internal var popupCount = 0
    private var viewerTimeoutTask: Disposable? = null
    private var autoDisconnectTask: Disposable? = null
    private val pref: PreferencesRepository by inject(PreferencesRepository::class.java)
    private val getDeviceUseCase: GetDeviceUseCase by inject(GetDeviceUseCase::class.java)
    private val getDeviceLiveUrlUseCase: GetDeviceLiveUrlUseCase by inject(GetDeviceLiveUrlUseCase::class.java)
    internal val recordMediaTrafficUseCase: RecordMediaTrafficUseCase by inject(RecordMediaTrafficUseCase::class.java)
    private val viewerTimeoutUseCase: ViewerTimeoutUseCase by inject(ViewerTimeoutUseCase::class.java)
    private val ptControlProcessor: PtControlProcessor by inject(PtControlProcessor::class.java)

    /**
     * Lets a view built with visibleBabyMode = false never show the bpm overlay, whatever mode the
     * device reports.
     */
    private val effectiveBabyMode: Device.BabyModeCode
        get() = if (visibleBabyMode) babyMode else Device.BabyModeCode.OFF

    /**
     * Created on first use, which happens in play() or stop(), after the binding has been inflated
     * in construction.
     */
    private val mw: MediaWrapper by lazy {
        MediaWrapper(viewDataBinding.mvLive)
    }

    interface OnStateListener {
        fun onExit()
        fun onTimeout()
        /**
         * Receives height divided by width of the first decoded frame.
         */
        fun onChangeResolutionRate(resolutionRate: Float)
    }

    /**
     * play() runs last, so the media callback, the control listeners and the timeout task are all
     * in place before any stream data arrives.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initTopBar()
        initBottomBar()
        initMediaView()
        initNoticeAutoDisconnect()
        startViewerTimeoutTask()
        ptControlProcessor.start(devId)
        play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideNoticeAutoDisConnect()
        stopViewerTimeoutTask()
        // Clearing the callback first means the media view no longer calls into this view while
        // the stream is being closed in stop().
        viewDataBinding.mvLive.callback = null
        compositeDisposable.dispose()
        ptControlProcessor.stop()
        stop()
    }

    override fun performClick(): Boolean {
        toggleController()
        return super.performClick()
    }

    private fun initMediaView() {
        viewDataBinding.mvLive.callback = object : MediaCallback {
            override fun onReceiveStart() {
                // A new stream starts a fresh count of timeout popups for the traffic record.
                popupCount = 0
                playInfo?.let { playInfo ->
                    device?.let { device ->
                        val playType = if (playInfo is PlayInfo.Live) MediaTraffic.PlayType.LIVE
                            else MediaTraffic.PlayType.PLAYBACK
                        val connectType = when (playInfo.availableType) {
                            AvailableType.CLOUD -> MediaTraffic.ConnectType.CLOUD
                            AvailableType.P2P_LOCAL -> MediaTraffic.ConnectType.LOCAL
                            AvailableType.P2P_PUBLIC, AvailableType.P2P_EXTERNAL -> MediaTraffic.ConnectType.PUBLIC
                            else -> return
                        }
                        val svcType = if (device.isCloud()) MediaTraffic.SvcType.CLOUD else MediaTraffic.SvcType.P2P
                        recordMediaTrafficUseCase.start(devId, playType, connectType, svcType)
                    }
                }
            }

            override fun onReceiveStop() {
                recordMediaTrafficUseCase.stop(devId, popupCount)
            }

            override fun onReceiveData(dataSize: Int) {
                recordMediaTrafficUseCase.record(devId, dataSize.toFloat())
            }

            override fun onPlayFirstIFrame(w: Int, h: Int) {
                // post runs the UI work on the view's thread; for a 1920x1080 frame the reported
                // rate is 1080 / 1920 = 0.5625.
                post {
                    onStateListener?.onChangeResolutionRate(h.toFloat() / w)
                    viewDataBinding.mvLive.updateUiVideoPlayingState()
                    refreshController()
                    // Device updates are only listened for once video is actually playing.
                    startDeviceUpdateTask()
                }
            }
            override fun onPlayTime(curPts: Long, diffTimeMillis: Long) {}
            override fun onDetectBpm(status: Int, bpm: Int, left: Int, top: Int, right: Int, bottom: Int) {
                viewDataBinding.vBpm.post {
                    // a bpm of -1 forces status 1
                    viewDataBinding.vBpm.setBpmStatus(if (bpm == -1) 1 else status)
                    viewDataBinding.vBpm.addBpmEntry(bpm)
                    viewDataBinding.vBpm.setBpmArea(left, top, right, bottom)
                }
            }
            override fun onEndOfFile() {
                post {
                    // End of file and errors both restart the whole play() sequence after a
                    // one-second delay.
                    play(1000)
                }
            }
            override fun onError(t: Throwable) {
                post {
                    play(1000)
                }
            }
        }
    }

    private fun initTopBar() {
        viewDataBinding.ibtnClose.setOnClickListener {
            onStateListener?.onExit()
        }
    }

    private fun initBottomBar() {
        // The preference stores whether the speaker is on, so mute is its inverse; the button is
        // activated when muted.
        setMute(!pref.enabledSpkState)

        viewDataBinding.ibtnMute.setOnClickListener {
            // Each click flips the current mute state and saves it back to the preference.
            setMute(!viewDataBinding.ibtnMute.isActivated)
        }
        viewDataBinding.ibtnPtStart.setOnTouchListener { _, event ->
            ptTouchAction(event.action, PtAction.End)
        }
        viewDataBinding.ibtnPtUp.setOnTouchListener { _, event ->
            ptTouchAction(event.action, PtAction.Up)
        }
        viewDataBinding.ibtnPtDown.setOnTouchListener { _, event ->
            ptTouchAction(event.action, PtAction.Down)
        }
        viewDataBinding.ibtnPtEnd.setOnTouchListener { _, event ->
            ptTouchAction(event.action, PtAction.Start)
        }
    }

    private fun setMute(mute: Boolean) {
        pref.enabledSpkState = !mute
        viewDataBinding.ibtnMute.isActivated = mute
        viewDataBinding.mvLive.setMute(mute)
    }

    private fun ptTouchAction(eventAction: Int, ptAction: PtAction): Boolean {
        when (eventAction) {
            // Pressing a button hands its PtAction to the processor; releasing or cancelling
            // replaces it with PtAction.Cancel.
            MotionEvent.ACTION_DOWN -> ptControlProcessor.action = ptAction
            // Only DOWN, UP and CANCEL are consumed. A cancelled press stops the camera as a release
            // does; other actions return false and leave the current PT action unchanged.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ptControlProcessor.action = PtAction.Cancel
            else -> return false
        }
        return true
    }

    private fun toggleController() {
        // The top bar's visibility is the toggle state; every other control is derived from the
        // new value.
        val visibility = viewDataBinding.llTopBar.visibility.let {
            if (it == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // With no device loaded yet, the most restricted permission is assumed, keeping the bottom
        // bar and PT buttons invisible.
        val sharedAuth = device?.sharedAuth ?: SharedAuth.LIVE_ONLY
        viewDataBinding.llTopBar.visibility = visibility
        // The bpm overlay appears only while the controls are hidden and baby mode is effective,
        // e.g. top bar going GONE with babyMode not OFF shows vBpm.
        viewDataBinding.vBpm.visibility = if (visibility != View.VISIBLE && effectiveBabyMode != Device.BabyModeCode.OFF) View.VISIBLE else View.GONE
        viewDataBinding.llBottomBar.visibility = if (sharedAuth == SharedAuth.LIVE_ONLY) View.INVISIBLE else visibility
        viewDataBinding.ibtnMute.visibility = if (sharedAuth == SharedAuth.LIVE_ONLY) View.INVISIBLE else visibility
        // PT buttons need visiblePtController and a permission other than LIVE_ONLY or GUEST;
        // otherwise they stay INVISIBLE, keeping their layout space.
        viewDataBinding.ibtnPtStart.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtUp.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtDown.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtEnd.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
    }

    /**
     * Applies the same rules as toggleController but keeps the top bar's current state, so device,
     * permission or baby-mode changes take effect without toggling.
     */
    internal fun refreshController() {
        val visibility = viewDataBinding.llTopBar.visibility
        viewDataBinding.llTopBar.visibility = visibility
        viewDataBinding.vBpm.visibility = if (visibility != View.VISIBLE && effectiveBabyMode != Device.BabyModeCode.OFF) View.VISIBLE else View.GONE
        val sharedAuth = device?.sharedAuth ?: SharedAuth.LIVE_ONLY
        viewDataBinding.llBottomBar.visibility = if (sharedAuth == SharedAuth.LIVE_ONLY) View.INVISIBLE else visibility
        viewDataBinding.ibtnMute.visibility = if (sharedAuth == SharedAuth.LIVE_ONLY) View.INVISIBLE else visibility
        viewDataBinding.ibtnPtStart.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtUp.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtDown.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
        viewDataBinding.ibtnPtEnd.visibility = if (visiblePtController && sharedAuth != SharedAuth.LIVE_ONLY && sharedAuth != SharedAuth.GUEST) visibility else View.INVISIBLE
    }

    internal fun play(delayTime: Long = 0) {
        // Clearing playInfo makes the timeout predicate false and leaves onReceiveStart nothing to
        // record until the new URL is known.
        playInfo = null
        babyMode = Device.BabyModeCode.OFF
        refreshController()
        viewDataBinding.mvLive.updateUiVideoLoadingState()
        // The delay lets error and end-of-file retries wait before fetching the device again; a
        // delay of 0 starts at once.
        getDeviceUseCase(devId)
            .delay(delayTime, TimeUnit.MILLISECONDS)
            .observeOn(SchedulersHelper.ui())
                .doOnSuccess { it ->
                    visiblePtController = it.workPt
                    // The task started at attach, before any device, counts as P2P; a cloud device
                    // restarts it with its own type.
                    if ((device?.isCloud() == true) != it.isCloud()) stopViewerTimeoutTask()
                    // device is stored before the off check throws, so the error handler can see
                    // modeCode OFF and show the camera-off notice.
                    device = it
                    babyMode = it.babyModeCode
                    viewDataBinding.tvCamName.text = it.name
                    // This call does nothing while a previous timeout task of the same type is
                    // still active.
                    startViewerTimeoutTask()
                    // Throwing sends the chain to the error handler, which keeps retrying every
                    // second until the device is on.
                    if (it.modeCode == Device.ModeCode.OFF) throw IllegalStateException("Device is off.")
                    hideNoticeCamOff()
                    // These per-permission visibilities are applied before the stream opens; the
                    // success handler's refreshController then recomputes them from the top bar's
                    // state.
                    when (it.sharedAuth) {
                        SharedAuth.LIVE_ONLY -> {
                            viewDataBinding.llBottomBar.visibility = View.GONE
                        }
                        SharedAuth.GUEST -> {
                            viewDataBinding.llBottomBar.visibility = View.VISIBLE
                            viewDataBinding.ibtnPtStart.visibility = View.INVISIBLE
                            viewDataBinding.ibtnPtUp.visibility = View.INVISIBLE
                            viewDataBinding.ibtnPtDown.visibility = View.INVISIBLE
                            viewDataBinding.ibtnPtEnd.visibility = View.INVISIBLE
                        }
                        SharedAuth.OWNER, SharedAuth.FAMILY -> {
                            if (it.workPt.not()) {
                                viewDataBinding.ibtnPtStart.visibility = View.INVISIBLE
                                viewDataBinding.ibtnPtUp.visibility = View.INVISIBLE
                                viewDataBinding.ibtnPtDown.visibility = View.INVISIBLE
                                viewDataBinding.ibtnPtEnd.visibility = View.INVISIBLE
                            } else {
                                viewDataBinding.ibtnPtStart.visibility = View.VISIBLE
                                viewDataBinding.ibtnPtUp.visibility = View.VISIBLE
                                viewDataBinding.ibtnPtDown.visibility = View.VISIBLE
                                viewDataBinding.ibtnPtEnd.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            viewDataBinding.llBottomBar.visibility = View.GONE
                        }
                    }
                }
                .observeOn(SchedulersHelper.io())
                .flatMap {
                    // Runs on the io scheduler; enableDirectMode is passed through to the live URL
                    // lookup.
                    getDeviceLiveUrlUseCase(it, enableDirectMode)
                }
                .doOnSuccess {
                    playInfo = it
                }
                .flatMap {
                    // The chain succeeds once the media wrapper has opened the resolved play info.
                    mw.open(it)
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    refreshController()
                }, {
                    Timber.e(it)
                    if (device?.modeCode == Device.ModeCode.OFF) showNoticeCamOff()
                    // Any failure, including a failed URL lookup or open, retries the full
                    // sequence after one second.
                    play(1000)
                }).addTo(compositeDisposable)
    }

    /**
     * Device updates stop first so no refresh runs against a closed stream; the codec is stopped
     * after the wrapper closes.
     */
    private fun stop() {
        stopDeviceUpdateTask()
        hideNoticeCamOff()
        mw.close()
        mw.stopCodec()
    }

    private fun startViewerTimeoutTask() {
        // An active task is kept as-is; play() disposes it first when the device's cloud type
        // differs, so the new type takes effect.
        if (viewerTimeoutTask?.isDisposed == false) return
        val type = device?.let {
            // A null device, as at attach time, falls back to the P2P type.
            if (it.isCloud()) ViewerTimeoutUseCase.Type.EGLOO_1CH_CLOUD
            else ViewerTimeoutUseCase.Type.EGLOO_1CH_P2P
        } ?: ViewerTimeoutUseCase.Type.EGLOO_1CH_P2P
        // The lambda is handed to the use case and is true only when direct mode is off and the
        // current stream is served over CLOUD.
        viewerTimeoutTask = viewerTimeoutUseCase(type) { !enableDirectMode && playInfo?.availableType == AvailableType.CLOUD }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    // Each emission counts a popup for traffic statistics and asks the listener to
                    // handle the timeout.
                    popupCount++
                    onStateListener?.onTimeout()
                }, { Timber.e(it) }).addTo(compositeDisposable)
    }

    private fun stopViewerTimeoutTask() {
        viewerTimeoutTask?.dispose()
    }

    private fun showNoticeCamOff() {
        viewDataBinding.tvNoticeCamOff.goneUnless(true)
    }

    private fun hideNoticeCamOff() {
        viewDataBinding.tvNoticeCamOff.goneUnless(false)
    }

    private fun initNoticeAutoDisconnect() {
        // Yes only hides the notice; No reports a timeout through the listener, as the viewer
        // timeout does.
        viewDataBinding.btnStayConnectionYes.setOnClickListener {
            hideNoticeAutoDisConnect()
        }
        viewDataBinding.btnStayConnectionNo.setOnClickListener {
            onStateListener?.onTimeout()
        }
    }

    private fun hideNoticeAutoDisConnect() {
        autoDisconnectTask?.dispose()
        viewDataBinding.llAutoDisconnect.goneUnless(false)
    }

    internal fun startDeviceUpdateTask() {
        // Any previous subscription is dropped so only one listener per view follows the bus.
        deviceUpdateTask?.dispose()
        deviceUpdateTask = DeviceUpdateBus.toFlowable(devId)
            .flatMapSingle {
                getDeviceUseCase(devId)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .map {
                // Updating device and babyMode and then refreshing keeps permissions and the bpm
                // overlay in sync with the latest device state.
                device = it
                babyMode = it.babyModeCode
                refreshController()
            }
            .subscribe({
            }, {
                // An error is logged and ends the subscription; later bus events are ignored until
                // startDeviceUpdateTask runs again after the next first frame.
                Timber.e(it)
            })
    }

    private fun stopDeviceUpdateTask() {
        deviceUpdateTask?.dispose()
    }
}
