/*
 * Plays one assigned channel's media stream inside the four-channel screen, reading its
 * AssignData.Egloo from the fragment arguments. After the view exists, a MediaWrapper around the
 * live view is handed to the fragment's own view model, which plays on resume and stops on pause.
 * Player callbacks resize the view on the first I-frame, retry on end of stream or error, and
 * record traffic per assignment id. View-state events and player trouble are forwarded to the view
 * model shared with the host activity. A BehaviorSubject of the active flag drives muting.
 */
package com.zennedex.egloo.revision.fourchannel

import android.os.Bundle
import android.view.View
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.FragmentFourChannelEglooViewerBinding
import com.zennedex.egloo.libsdk.mediaplayer.MediaCallback
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.utils.media.MediaWrapper
import com.zennedex.egloo.revision.view.BaseFragment
import com.zennedex.egloo.revision.view.DoubleClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FourChannelEglooViewerFragment : BaseFragment<FragmentFourChannelEglooViewerBinding>(), FourChannelViewer {

    override val layoutResourceId: Int
        get() = R.layout.fragment_four_channel_egloo_viewer

    /**
     * Koin's sharedViewModel scopes this to the host activity, so snapshot results, re-activation
     * requests and low-performance reports reach the screen that owns the four channels.
     */
    private val pVm: FourChannelViewModel by sharedViewModel()
    private val vm: FourChannelEglooViewerViewModel by viewModel()

    /**
     * Lazy so the Bundle is read only after the fragment is attached; without arguments from
     * newInstance, requireArguments throws, and a different type fails the cast.
     */
    private val argAssignData: AssignData.Egloo by lazy {
        requireArguments().getSerializable(ARG_ASSIGN_DATA) as AssignData.Egloo
    }

    override val assignData: AssignData get() = argAssignData

    companion object {
        private const val ARG_ASSIGN_DATA = "ARG_ASSIGN_DATA"

        /**
         * The only shown way to build the fragment with the arguments that argAssignData needs.
         */
        fun newInstance(assignData: AssignData.Egloo): FourChannelEglooViewerFragment {
            val args = Bundle()
            args.putSerializable(ARG_ASSIGN_DATA, assignData)
            val fragment = FourChannelEglooViewerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy because viewDataBinding is only usable once the view is created; the first use is
     * handing it to vm in onViewCreated.
     */
    private val mw: MediaWrapper by lazy {
        MediaWrapper(
            viewDataBinding.mvLive
        )
    }

    /**
     * Defaults used by resizingVideo until onPlayFirstIFrame reports the real stream size.
     */
    private var videoWidth = 1920
    private var videoHeight = 1080

    /**
     * Starts as true and replays its latest value, so the subscription in onViewCreated runs at
     * once with the current active state, even if setActive was called earlier.
     */
    private val activeSubject = BehaviorSubject.createDefault(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewState()

        vm.mc = mw

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this

        activeSubject
            .observeOn(SchedulersHelper.ui())
            .subscribe {
                // LIVE_ONLY assignments are always muted; otherwise an active channel restores the
                // view model's mute setting and an inactive one is muted. The subscription is tied
                // to vm.globalTasks rather than the fragment's views.
                if (argAssignData.sharedAuth == SharedAuth.LIVE_ONLY) vm.setMute()
                else if (it) vm.updateMute() else vm.setMute()
            }.addTo(vm.globalTasks)

        // Zoom starts off; the call also resets zoom and installs the double-tap listener.
        setEnableZoom(false)
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every resume and onPause stops both the view model and the codec,
        // so nothing plays while the fragment is hidden.
        vm.play(argAssignData)
    }

    override fun onPause() {
        super.onPause()
        vm.stop()
        mw.stopCodec()
    }

    private fun initViewState() {
        vm.viewState.observe(viewLifecycleOwner, EventObserver {
            // Each view-state event is passed to the matching call on the shared view model.
            when (it) {
                FourChannelEglooViewerViewState.SaveSnapshotSucceed -> pVm.saveSnapshotSucceed()
                FourChannelEglooViewerViewState.SaveSnapshotFailed -> pVm.saveSnapshotFailed()
                FourChannelEglooViewerViewState.NeedReActivated -> pVm.needReActivated()
            }
        })
    }

    private fun initView() {
        initMediaView()
    }

    private fun initMediaView() {
        viewDataBinding.mvLive.apply {
            callback = (object : MediaCallback {
                override fun onPlayFirstIFrame(w: Int, h: Int) {
                    // Posting to the view's queue runs the layout changes on the UI thread;
                    // sizing, zoom reset and the playing state are refreshed on every first
                    // I-frame, not only when the size changed.
                    viewDataBinding.mvLive.post {
                        if (videoWidth != w || videoHeight != h) {
                            videoWidth = w
                            videoHeight = h
                        }

                        resizingVideo()
                        viewDataBinding.mvLive.resetZoom()
                        viewDataBinding.mvLive.updateUiVideoPlayingState()
                    }
                }
                override fun onPlayTime(curPts: Long, diffTimeMillis: Long) {}
                override fun onEndOfFile() {
                    viewDataBinding.mvLive.post {
                        // End of stream and generic errors both retry with 1000, while a codec
                        // error reports low performance and shows an error without retrying.
                        vm.retry(1000)
                    }
                }
                override fun onCodecError(e: Exception) {
                    viewDataBinding.mvLive.post {
                        pVm.detectLowPerformance()
                        vm.showPlayerError()
                    }
                }
                override fun onError(t: Throwable) {
                    viewDataBinding.mvLive.post {
                        vm.retry(1000)
                    }
                }
                override fun onReceiveStart() {
                    super.onReceiveStart()
                    // Traffic is recorded per assignment id across the start, data and stop
                    // callbacks.
                    vm.startRecordMediaTraffic(argAssignData.id)
                }
                override fun onReceiveData(dataSize: Int) {
                    super.onReceiveData(dataSize)
                    vm.recordMediaTraffic(argAssignData.id, dataSize)
                }
                override fun onReceiveStop() {
                    super.onReceiveStop()
                    vm.stopRecordMediaTraffic(argAssignData.id)
                }
            })
        }
    }

    override val device: Any? get() {
        return vm.device
    }

    override val playAvailableType: AvailableType get() {
        // Falls back to NONE while the view model has no play info.
        return vm.playInfo?.availableType ?: AvailableType.NONE
    }

    override fun isPlaying(): Boolean {
        return mw.isPlaying()
    }

    override fun setActive(active: Boolean) {
        activeSubject.onNext(active)
    }

    override fun updateMute() {
        vm.updateMute()
    }

    private lateinit var doubleClick: DoubleClickListener.OnDoubleClick
    /**
     * The parent stores its double-tap handler here; setEnableZoom's listener calls it for any tap
     * area.
     */
    override fun setOnClickListener(doubleClick: DoubleClickListener.OnDoubleClick) {
        this.doubleClick = doubleClick
    }

    override fun saveSnapshot() {
        vm.saveSnapshot()
    }

    /**
     * Every toggle resets the zoom and installs a fresh double-tap listener.
     */
    override fun setEnableZoom(enable: Boolean) {
        viewDataBinding.mvLive.apply {
            setEnableZoom(enable)
            resetZoom()
            setOnDoubleClickListener(object : ZoomableTextureView.OnDoubleTapListener {
                override fun onDoubleTap(area: ZoomableTextureView.DoubleTapArea) {
                    doubleClick?.onDoubleClickTo4Ch()
                }
            })
        }
    }

    override fun resizingVideo() {
        with(viewDataBinding.flPlayer) {
            // Posting waits for flPlayer to be laid out so width and height are real. Example with
            // a 1000x1000 player and 1920x1080 video: vW = 1920*1000/1080 = 1777, wider than 1000,
            // so vH = 1080*1000/1920 = 562 and vW = 1000; integer division truncates.
            post {
                val pW = width
                val pH = height

                // Fit the video into the player while keeping its aspect ratio
                var vW = videoWidth * pH / videoHeight
                var vH = pH

                if (vW > pW) {
                    vH = videoHeight * pW / videoWidth
                    vW = pW
                }

                Timber.i("flPlayer pW: $pW, pH: $pH, vW: $vW, vH: $vH")

                viewDataBinding.mvLive.let {
                    with(it.layoutParams) {
                        width = vW
                        height = vH
                        it.layoutParams = this
                    }
                }
            }
        }
    }

    override fun setVisible(visible: Boolean) {
        // GONE also removes the view from layout, not just from sight.
        viewDataBinding.mvLive.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addNoTouchTimeoutCount() {
        vm.addNoTouchTimeoutCount()
    }

    override fun setVisibleName(visible: Boolean) {
        vm.setVisibleName(visible)
    }
}
