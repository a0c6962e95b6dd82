/*
 * Shows one Tuya camera stream as a tile in a four-channel grid and connects it to the shared
 * FourChannelViewModel. onResume opens the media wrapper on the monitor view, installs its
 * callbacks and starts playback; onPause stops playback and tears the wrapper down, so playback
 * only runs while the fragment is resumed. Touches on the overlay block become single or double
 * taps. The tile's view model turns them into events, which this fragment forwards to the parent
 * view model. Resolution reports from the wrapper drive resizingVideo, and activeSubject switches
 * the tile between its own mute state and forced mute.
 */
package com.zennedex.egloo.revision.fourchannel

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.FragmentFourChannelTuyaViewerBinding
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper
import com.zennedex.egloo.revision.view.BaseFragment
import com.zennedex.egloo.revision.view.DoubleClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FourChannelTuyaViewerFragment : BaseFragment<FragmentFourChannelTuyaViewerBinding>(), FourChannelViewer {

    companion object {
        private const val ARG_ASSIGN_DATA = "ARG_ASSIGN_DATA"
        /**
         * Two ACTION_UP events closer than this many milliseconds count as a double tap.
         */
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300

        /**
         * The assign data travels in the arguments bundle, so a recreated fragment can read it
         * back.
         */
        fun newInstance(assignData: AssignData.Tuya): FourChannelTuyaViewerFragment {
            val bundle = Bundle()
            bundle.putSerializable(ARG_ASSIGN_DATA, assignData)
            val fragment = FourChannelTuyaViewerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutResourceId = R.layout.fragment_four_channel_tuya_viewer

    override val assignData: AssignData
        get() = argAssignData

    private val pVm: FourChannelViewModel by sharedViewModel()
    private val vm: FourChannelTuyaViewerViewModel by viewModel()

    /**
     * This only works for instances built by newInstance; without the argument, requireArguments
     * or the cast throws.
     */
    private val argAssignData by lazy { requireArguments().getSerializable(ARG_ASSIGN_DATA) as AssignData.Tuya }
    /**
     * Created on first access, which is the vm.mc assignment in onViewCreated, and bound to this
     * device id.
     */
    private val mw: TuyaMediaWrapper by lazy { TuyaMediaWrapper(requireContext(), argAssignData.id) }

    /**
     * Starts as true so the subscriber gets an active state as soon as it subscribes.
     */
    private val activeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * A 16:9 fallback until onChangeResolution reports the stream's real size.
     */
    private var videoWidth = 1920
    private var videoHeight = 1080

    var doubleClick: DoubleClickListener.OnDoubleClick? = null
    /**
     * The time of the last unpaired tap; it is reset to 0 after a double tap so a third quick tap
     * starts a new pair.
     */
    private var lastClickTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewState()

        vm.mc = mw

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this

        // With taps at 1000 and 1200 ms, the delta of 200 is under 300, so it is a double tap.
        // Without zoom, the view model handles it and the event is consumed. With zoom, the
        // listener gets it. When zoom is off, the first tap of the pair has already fired
        // onClickView.
        viewDataBinding.vBlock.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, e: MotionEvent): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    val clickTime = System.currentTimeMillis()
                    val deltaTime = clickTime - lastClickTime
                    if (deltaTime < DOUBLE_CLICK_TIME_DELTA) {
                        if (!vm.getEnableZoom()) {
                            vm.onDoubleClickView()
                            lastClickTime = 0
                            return true
                        }
                        doubleClick?.onDoubleClickTo4Ch()
                        lastClickTime = 0
                    } else {
                        lastClickTime = clickTime
                    }
                    if (!vm.getEnableZoom()) {
                        vm.onClickView()
                    }
                }

                // While zoomed, the camera view handles the gestures itself
                if (vm.getEnableZoom()) {
                    viewDataBinding.monitor.dispatchTouchEvent(e)
                }
                return false
            }
        })

        // The subscription is tied to vm.globalTasks, so it lasts as long as that container.
        activeSubject.observeOn(SchedulersHelper.ui()).subscribe { active ->
            if (active) {
                vm.updateMute()
            } else {
                vm.setMute()
            }
        }.addTo(vm.globalTasks)

        // Every tile starts unzoomed, which also selects SD.
        setEnableZoom(false)
    }

    override fun onResume() {
        super.onResume()
        // The wrapper is opened on the monitor and the callback is set before play is requested.
        mw.onCreate(argAssignData.p2pType)
        mw.onResume(viewDataBinding.monitor)
        mw.mediaCallback = object : TuyaMediaWrapper.TuyaMediaCallback {
            override fun onSessionStatusChanged() {
                // Posting through the monitor view runs the retry on the UI thread.
                viewDataBinding.monitor.post {
                    vm.retry(1000)
                }
            }

            override fun onChangeResolution(w: Int, h: Int) {
                if (videoWidth != w || videoHeight != h) {
                    videoWidth = w
                    videoHeight = h
                }
                // Runs on every report, even when the size has not changed.
                resizingVideo()
            }
        }
        vm.play(argAssignData)
    }

    override fun onPause() {
        super.onPause()
        // Teardown runs in the reverse order of onResume: stop playback, detach from the monitor,
        // then destroy.
        vm.stop()
        mw.onPause(viewDataBinding.monitor)
        mw.onDestroy()
    }

    private fun initViewState() {
        vm.viewState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                FourChannelTuyaViewerViewState.SaveSnapshotSucceed -> {
                    pVm.saveSnapshotSucceed()
                }
                FourChannelTuyaViewerViewState.SaveSnapshotFailed -> {
                    pVm.saveSnapshotFailed()
                }
                FourChannelTuyaViewerViewState.NeedReActivated -> {
                    pVm.needReActivated()
                }
            }
        })
    }

    override fun addNoTouchTimeoutCount() {
    }

    private fun initView() {
        vm.clickedView.observe(viewLifecycleOwner, EventObserver { pVm.onClickViewer(this) })
        vm.doubleClickedView.observe(viewLifecycleOwner, EventObserver { pVm.onDoubleClickViewer(this) })
    }

    override val device: TuyaDevice? get() {
        return vm.device
    }

    /**
     * This viewer always reports CLOUD.
     */
    override val playAvailableType: AvailableType get() = AvailableType.CLOUD

    override fun isPlaying(): Boolean {
        return mw.isPlaying()
    }

    override fun setActive(active: Boolean) {
        activeSubject.onNext(active)
    }

    override fun updateMute() {
        vm.updateMute()
    }

    override fun saveSnapshot() {
        vm.saveSnapshot()
    }

    override fun setOnClickListener(doubleClick: DoubleClickListener.OnDoubleClick) {
        this.doubleClick = doubleClick
    }

    override fun setEnableZoom(enable: Boolean) {
        vm.setEnableZoom(enable)
        // Zooming switches the stream to HD, and leaving zoom switches it back to SD.
        vm.setRes(if (enable) TuyaMediaController.Resolution.HD else TuyaMediaController.Resolution.SD)
        viewDataBinding.monitor.setMonitorFullScale()
    }

    override fun resizingVideo() {
        // Posting waits until flPlayer has been measured. Example: a 800x600 player and 1920x1080
        // video give vW 600*1920/1080 = 1066, which is wider than 800. The code then fits the
        // width instead: vW becomes 800 and vH 800*1080/1920 = 450. Integer division truncates.
        viewDataBinding.flPlayer.post {
            val pW = viewDataBinding.flPlayer.width
            val pH = viewDataBinding.flPlayer.height
            var vW = pH * videoWidth / videoHeight
            var vH = pH

            if (vW > pW) {
                vW = pW
                vH = pW * videoHeight / videoWidth
            }

            Timber.i("flPlayer pW: $pW, pH: $pH, vW: $vW, vH: $vH")

            viewDataBinding.monitor.layoutParams.apply {
                width = vW
                height = vH
            }.let {
                // Assigning the params again makes the monitor lay itself out with the new size.
                viewDataBinding.monitor.layoutParams = it
            }
        }
    }

    /**
     * Hiding moves the player out of view by twice its size instead of changing its visibility, so
     * it stays laid out.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            viewDataBinding.flPlayer.translationX = 0f
            viewDataBinding.flPlayer.translationY = 0f
        } else {
            viewDataBinding.flPlayer.translationX = viewDataBinding.flPlayer.width * 2f
            viewDataBinding.flPlayer.translationY = viewDataBinding.flPlayer.height * 2f
        }
    }

    override fun setVisibleName(visible: Boolean) {
        vm.setVisibleName(visible)
    }
}
