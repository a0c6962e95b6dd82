/*
 * Shows a live Tuya camera stream in a floating LinearLayout, with a top bar that holds the camera
 * name and a close button. Attaching to a window wires the media callback, starts the media
 * wrapper on the monitor view and calls play. Detaching disposes every subscription, then pauses
 * and destroys the wrapper. Play loads the device, waits if asked, initialises the wrapper, starts
 * the live stream and applies the speaker preference. It calls itself again after a second on any
 * error. Exit requests and changes in the video's aspect ratio go to the host through
 * OnStateListener.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.ViewFloatingLiveTuyaBinding
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.extensions.goneUnless
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper
import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TuyaFloatingLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnStateListener {
        fun onExit()
        fun onChangeResolutionRate(resolutionRate: Float)
    }

    var onStateListener: OnStateListener? = null
        set(value) {
            field = value
        }

    private var device: TuyaDevice? = null

    private val viewDataBinding = DataBindingUtil.inflate<ViewFloatingLiveTuyaBinding>(
        LayoutInflater.from(context), R.layout.view_floating_live_tuya, this, true
    )

    private val compositeDisposable = CompositeDisposable()

    private val pref: PreferencesRepository by KoinJavaComponent.inject(PreferencesRepository::class.java)

    private val getDeviceUseCase: GetTuyaDeviceUseCase by KoinJavaComponent.inject(GetTuyaDeviceUseCase::class.java)

    /**
     * Set devId and p2pType before the view is attached. The wrapper reads devId once, when first
     * accessed in onAttachedToWindow, and p2pType is passed to mw.onCreate.
     */
    var devId: String = ""
    var p2pType: Int = -1

    /**
     * The wrapper is lazy so that it is built with whatever devId holds on first access, not the
     * empty default present at construction.
     */
    private val mwLazy =
        lazy { TuyaMediaWrapper(context, devId) }

    private val mw: TuyaMediaWrapper
        get() = mwLazy.value

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initTopBar()
        mw.mediaCallback = object : TuyaMediaWrapper.TuyaMediaCallback {
            override fun onSessionStatusChanged() {
                // A session status change restarts the whole play chain on the UI thread, with a
                // 1000 ms delay before the wrapper is initialised again.
                post { play(1000) }
            }

            override fun onChangeResolution(w: Int, h: Int) {
                // The rate is height over width; for example, 1920x1080 gives 1080/1920 = 0.5625.
                post { onStateListener?.onChangeResolutionRate(h.toFloat() / w) }
            }
        }
        mw.onCreate(p2pType)
        mw.onResume(viewDataBinding.monitor)
        initMediaView()
        play()
    }

    /**
     * Touches on the Monitor are passed to the root view's onTouchEvent, so taps on the video
     * still reach the layout. This only happens when createdView returns a Monitor.
     */
    private fun initMediaView() {
        (viewDataBinding.monitor.createdView() as? Monitor)?.setOnTouchListener { _, event ->
            viewDataBinding.root.onTouchEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing first cancels pending play retries and mute calls before the wrapper they use
        // is torn down.
        compositeDisposable.dispose()
        mw.onPause(viewDataBinding.monitor)
        mw.onDestroy()
    }

    override fun performClick(): Boolean {
        toggleTopBar()
        return super.performClick()
    }

    private fun initTopBar() {
        viewDataBinding.ibtnClose.setOnClickListener {
            onStateListener?.onExit()
        }
    }

    private fun toggleTopBar() {
        viewDataBinding.llTopBar.visibility = if (viewDataBinding.llTopBar.visibility == VISIBLE) GONE else VISIBLE
    }

    /**
     * The progress bar stays visible and the monitor hidden until the stream starts. delayTime is
     * applied after the camera name is shown and before mw.init.
     */
    internal fun play(delayTime: Long = 0) {
        viewDataBinding.pbLive.goneUnless(true)
        viewDataBinding.monitor.goneUnless(false)
        getDeviceUseCase(devId).observeOn(SchedulersHelper.ui()).doOnSuccess {
            device = it
            viewDataBinding.tvCamName.text = it.name
        }.delay(delayTime, TimeUnit.MILLISECONDS)
            .observeOn(SchedulersHelper.io()).flatMapCompletable {
                mw.init()
            }.andThen(mw.playLive()).subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui()).subscribe({
                viewDataBinding.monitor.goneUnless(true)
                viewDataBinding.pbLive.goneUnless(false)
                updateMute()
            }, { e ->
                Timber.e(e)
                // Retry after a second on failure
                play(1000)
            }).addTo(compositeDisposable)
    }

    private fun updateMute() {
        // Mute is the inverse of the speaker preference: when enabledSpkState is true, setMute
        // gets false.
        mw.setMute(TuyaMediaController.PlayMode.LIVE, !pref.enabledSpkState)
            .subscribeOn(SchedulersHelper.io()).observeOn(SchedulersHelper.ui()).subscribe({
            }, {
                Timber.e(it)
            }).addTo(compositeDisposable)
    }

}
