/*
 * Shows up to four camera viewers at once, one per fixed screen slot, and lets the user assign,
 * move, remove, snapshot and enlarge them. The view model drives the screen through one-shot view
 * states handled in initViewState, while slot taps and viewer clicks go back to the view model.
 * Every change of active slot or full-screen request passes through activeContainerSubject, whose
 * single subscriber picks the full-screen slot, relayouts the containers and marks the active
 * viewer. The containers array is the shared state: its index is the on-screen slot, moving a
 * viewer swaps its entries, and updateContainerPosition re-pins each container's layout to its
 * slot and saves the per-slot device ids through the view model. Order matters: observers and the
 * subject subscription are set up in onCreate before vm.loadData(), and the first DataLoadFinish,
 * possibly after a mobile-data question, places the saved viewers.
 */
package com.zennedex.egloo.revision.fourchannel

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.activity.ClipActivity
import com.zennedex.egloo.activity.EmergencyCallActivity
import com.zennedex.egloo.activity.FourChannelManualActivity
import com.zennedex.egloo.core.ext.setCheckBox
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.databinding.ActivityFourChannelBinding
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.event.list.EventListActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.permission.PermissionUtils
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pActivity
import com.zennedex.egloo.revision.extensions.goneUnless
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.fourchannel.model.Container
import com.zennedex.egloo.revision.receiver.AudioStateManager
import com.zennedex.egloo.revision.view.DoubleClickListener
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.NoTouchEventDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException
import timber.log.Timber

/**
 * Implements the listeners of the dialogs it opens, so each dialog's answer comes back to an
 * onDialog method here, and DoubleClickListener.OnDoubleClick, which viewers reach through
 * setOnClickListener(this) to leave full screen.
 */
class FourChannelActivity : EglooActivity<ActivityFourChannelBinding>(),
    SelectAssignDeviceDialogFragment.SelectAssignDeviceDialogListener,
    AssignDeviceMenuDialogFragment.AssignDeviceMenuDialogListener,
    SetupEglooDeviceVideoDialogFragment.SetupEglooDeviceVideoDialogListener,
    OkDialogFragment.OkDialogListener,
    OkCancelDialogFragment.OkCancelDialogListener,
    NoTouchEventDialogFragment.NoTouchEventDialogListener, DoubleClickListener.OnDoubleClick {

    companion object {
        /**
         * NEW_TASK lets the caller pass any Context, including one that is not an activity.
         */
        fun start(ctx: Context) {
            val intent = Intent(ctx, FourChannelActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

        /**
         * Tag that onDialogOkCancelClick matches to tell the manual question from any other
         * OK/Cancel dialog.
         */
        private const val TAG_DIALOG_ANSWER_SHOW_MANUAL = "TAG_DIALOG_ANSWER_SHOW_MANUAL"
    }

    @get:LayoutRes
    override val layoutResourceId = R.layout.activity_four_channel

    private val vm: FourChannelViewModel by viewModel()

    /**
     * Created on first use in onResume, then started and stopped with each resume and pause.
     */
    private val audioStateManager by lazy { AudioStateManager(this) }

    /**
     * Devices offered by the assign picker; set at the end of viewStart, so it is empty until the
     * first load has been placed.
     */
    private var assignDataArr = listOf<AssignData>()

    /**
     * True until the first DataLoadFinish has been handled, so the mobile-data question is asked
     * at most once per activity instance.
     */
    private var checkMobileData: Boolean = true

    /**
     * Slot shown full screen, or -1 for the four-slot grid; only the activeContainerSubject
     * subscriber and onDoubleClickTo4Ch set it.
     */
    private var fullScreenChIndex = -1

    /**
     * Fixed slot views in screen order; their index is the channel number used by taps and by the
     * saved ids.
     */
    private val chLayouts: Array<View> by lazy {
        arrayOf(
            viewDataBinding.ch0,
            viewDataBinding.ch1,
            viewDataBinding.ch2,
            viewDataBinding.ch3
        )
    }

    private val pref: PreferencesRepository by inject()

    /**
     * Frame layouts holding the viewers. Unlike chLayouts, these entries are swapped by
     * moveViewer, and updateContainerPosition pins containers[i].layout onto chLayouts[i], so the
     * array index always names the screen slot a container currently sits in.
     */
    private val containers: Array<Container> by lazy {
        arrayOf(
            Container(viewDataBinding.flContainer0),
            Container(viewDataBinding.flContainer1),
            Container(viewDataBinding.flContainer2),
            Container(viewDataBinding.flContainer3)
        )
    }

    /**
     * Carries (slot, wantFullScreen) requests from taps, double taps, viewer clicks and view
     * states to the one subscriber set up in initView.
     */
    private val activeContainerSubject = PublishSubject.create<Pair<Int, Boolean>>()

    /**
     * Subscriptions tied to this activity instance, cleared in onDestroy.
     */
    private val viewTasks = CompositeDisposable()

    /**
     * Last slot passed to activeViewer, compared there to decide whether the mute state is reset.
     */
    private var preActiveContainerIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        enableFlagFullScreen()
        super.onCreate(savedInstanceState)
        enableFlagKeepScreenOn()
        // The view-state observer and the subject subscription are both in place before
        // vm.loadData() starts the load that ends in DataLoadFinish.
        initViewState()
        initView()
        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
        vm.loadData()
    }

    private fun setDoubleTapListener() {
        // Listeners are set again on every resume; setOnClickListener replaces the previous one,
        // so they do not pile up. A single tap selects slot i; a double tap also asks for full
        // screen, which the subscriber grants only if that slot holds a viewer.
        chLayouts.forEachIndexed{ i, view ->
            view.setOnClickListener(
                object : DoubleClickListener() {
                    override fun onSingleClick(v: View) {
                        vm.onClickContainer(i)
                    }

                    override fun onDoubleClick(v: View) {
                        vm.onFocusDoubleClick(i)
                        activeContainerSubject.onNext(Pair(i, true))
                    }
                })
        }
    }

    /**
     * Clears the full-screen slot and re-emits the current slot with false, so the subscriber
     * restores the grid but keeps that slot active.
     */
    override fun onDoubleClickTo4Ch() {
        fullScreenChIndex = -1
        activeContainerSubject.onNext(Pair(vm.getCurrentIndex(), false))
    }

    override fun onResume() {
        super.onResume()
        // Hardware volume keys adjust the voice-call stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
        registerAutoDetectFinishReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        }
        audioStateManager.start()
        // The viewer timeout runs only while resumed; onPause stops it together with the audio
        // listener.
        vm.startViewerTimeout()
        setDoubleTapListener()
    }

    override fun onPause() {
        super.onPause()
        audioStateManager.stop()
        vm.stopViewerTimeout()
        unregisterAutoDetectFinishReceiver()
    }

    override fun onDestroy() {
        viewTasks.clear()
        super.onDestroy()
    }

    /**
     * A saved id that parses as an Int is looked up as an Egloo id; any other id is looked up as a
     * Tuya id. "12" matches Egloo 12, while "ab" matches only a Tuya device with id "ab". The view
     * model has already cleared ids with no matching device; any still unmatched after a failed
     * load are kept and written back as they were.
     */
    private fun viewStart(assignData: List<AssignData>, assignIds: List<String?>) {
        // The manual question is shown once per login email: the flag is stored and committed
        // before the dialog appears.
        if (!LocalData.getAppData(this).isCheckNotShowFourChannelManualPopup(this.getPrefLoginEmail())) {
            LocalData.getAppData(this).putCheckNotShowForChannelManualPopup(this.getPrefLoginEmail())
            LocalData.commitAppData(this)
            showDialogAnswerFourChannelManual()
        }

        // The ids that loadData kept: while the mobile-data question waits, a relayout may have
        // saved the still empty channels over them.
        val assignDataIds = ArrayList(assignIds)

        // Example: ids ["7", null, "x9", null] put the Egloo device with id 7 in slot 0 and the
        // Tuya device "x9" in slot 2 when both are in assignData; slots 1 and 3 are left as they
        // are.
        for (index in assignDataIds.indices) {
            val assignDataId = assignDataIds[index]
            assignDataId?.let { id ->
                val eglooAssignData = if (id.toIntOrNull() != null) {
                    assignData.find { it is AssignData.Egloo && it.id == id.toIntOrNull() }
                } else null
                val tuyaAssignData = if (id.toIntOrNull() == null) {
                    assignData.find { it is AssignData.Tuya && it.id == id }
                } else null
                // An id with no matching device is skipped here, leaving its slot unchanged, but
                // the id stays in the list saved below.
                if (eglooAssignData != null || tuyaAssignData != null) {
                    assignViewer(index, eglooAssignData ?: tuyaAssignData!!)
                }
            }
        }

        // update saved id, to remove if id not found in device list
        vm.saveAssignDataArr(assignDataIds)

        // assign old device ids
        for (index in assignIds.indices) {
            // Second pass over the same ids: a viewer already in its slot is found by searchViewer
            // and left alone. If one id is listed for two slots, the later slot ends with that
            // viewer, because assignViewer swaps containers to move it.
            val id = assignIds[index]
            id?.let { i ->
                val eglooAssignData = if (i.toIntOrNull() != null) {
                    assignData.find { it is AssignData.Egloo && it.id == i.toIntOrNull() }
                } else null
                val tuyaAssignData = if (i.toIntOrNull() == null) {
                    assignData.find { it is AssignData.Tuya && it.id == i }
                } else null
                if (eglooAssignData != null || tuyaAssignData != null) {
                    assignViewer(index, eglooAssignData ?: tuyaAssignData!!)
                }
            }
        }

        // Stored only after placement; it feeds the assign picker.
        assignDataArr = assignData
    }

    private fun initViewState() {
        vm.viewState.observe(this, EventObserver {
            when (it) {
                is FourChannelViewState.DataLoadFinish -> {
                    // The question appears only when the user has not opted out, this is the first
                    // load of this instance, and isDeviceEnableLte() holds; otherwise viewers are
                    // placed at once. Answering No closes the screen without placing any viewer.
                    if (!pref.checkDoNotShowMobileDataWarning && checkMobileData && isDeviceEnableLte()) {
                        AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                            .setCancelable(false)
                            .setMessage(R.string.mobile_data_msg)
                            .setCheckBox(R.string.button_do_not_show_again) { _, isChecked ->
                                pref.checkDoNotShowMobileDataWarning = isChecked
                            }
                            .setPositiveButton(R.string.button_yes) { _, _ ->
                                // save assign data ids when connect 4 channel
                                viewStart(it.assignData, it.assignIds)
                            }
                            .setNegativeButton(R.string.button_no) { _, _ ->
                                finish()
                            }.show()
                    } else {
                        // save assign data ids when connect 4 channel
                        viewStart(it.assignData, it.assignIds)
                    }
                    // do not show this warning again
                    checkMobileData = false
                }
                FourChannelViewState.GoToEmergencyCallPage -> goToEmergencyCallPage()
                FourChannelViewState.GoToBack -> finish()
                is FourChannelViewState.GoToClipPage -> goToClipPage(it.ch)
                is FourChannelViewState.GoToEventPage -> goToEventPage(it.ch)
                is FourChannelViewState.GoToSetupPage -> goToSetupPage(it.ch)
                is FourChannelViewState.AssignDevice -> {
                    // The viewer is placed before the view model is told the active slot, so
                    // anything reacting to that change already finds the new viewer in the slot.
                    assignViewer(it.activeContainerIndex, it.assignData)
                    vm.changeActiveContainerIndex(it.activeContainerIndex)
                }
                is FourChannelViewState.SaveSnapshot -> saveSnapshotViewer(it.ch)
                FourChannelViewState.SaveSnapshotSucceed -> showDialogSaveSnapshotSucceed()
                FourChannelViewState.SaveSnapshotFailed -> showDialogSaveSnapshotFailed()
                is FourChannelViewState.StartFullScreenMode -> {
                    // Requests full screen; the subscriber keeps the grid instead if this slot is
                    // empty.
                    activeContainerSubject.onNext(Pair(it.ch, true))
                }
                is FourChannelViewState.EndFullScreenMode -> {
                    activeContainerSubject.onNext(Pair(it.ch, false))
                }
                is FourChannelViewState.ClickedAssignDeviceMenu -> {
                    // An empty slot opens the device picker directly; a filled one opens the menu,
                    // whose first entry reopens the picker and whose other entries remove the
                    // viewer.
                    if (getViewer(it.ch) == null) {
                        showDialogSelectAssignDevice(it.ch)
                    } else {
                        showDialogAssignDeviceMenu(it.ch)
                    }
                }
                is FourChannelViewState.NeedReActivated -> activeViewer(it.ch)
                is FourChannelViewState.ClickedSetupVideoMenu -> {
                    // need check it's available device or not, if unavailable just skip
                    val device = getViewer(it.ch)?.device
                    // Video setup is loaded only for Egloo devices; Tuya viewers and empty slots
                    // do nothing.
                    when (device) {
                        is Device -> {
                            vm.loadEglooVideoSetup(it.ch, device)
                        }
                    }
                }
                is FourChannelViewState.LoadSetupVideoSucceed -> showDialogSetupEglooVideo(it.ch, it.vstream)
                is FourChannelViewState.UpdateMute -> {
                    getViewer(it.ch)?.updateMute()
                }
                is FourChannelViewState.LoadSetupVideoFailed -> showDialogLoadSetupVideoFailed(it.t)
                is FourChannelViewState.SaveSetupVideoFailed -> showDialogSaveSetupVideoFailed(it.t)
                FourChannelViewState.DetectLowPerformance -> showDialogLowPerformance()
                FourChannelViewState.NoTouchTimeout -> showDialogNoTouchTimeout()
            }
        })
    }

    private fun initView() {
        // The menu's clip and event buttons, shown while the view model's visibleMenuClip and
        // visibleMenuEvent hold, act on the active channel.
        mapOf(R.id.btn_menu_clip to vm.visibleMenuClip, R.id.btn_menu_event to vm.visibleMenuEvent).forEach { (id, visible) ->
            visible.observe(this, Observer { findViewById<View>(id).goneUnless(it) })
        }
        // Both buttons read the view model's current slot at click time, not a slot captured when
        // the listener was set.
        findViewById<View>(R.id.btn_menu_clip).setOnClickListener { vm.goToClipPage(vm.getCurrentIndex()) }
        findViewById<View>(R.id.btn_menu_event).setOnClickListener { vm.goToEventPage(vm.getCurrentIndex()) }
        // Every change of the view model's active slot becomes a request without full screen, so
        // selecting a slot also leaves full screen.
        vm.activeContainerIndex.observe(this, Observer {
            activeContainerSubject.onNext(Pair(it, false))
        })

        // A click reported by a viewer is mapped back to its current slot by assignData, because a
        // viewer's slot changes when containers are swapped; a viewer no longer in any slot is
        // ignored.
        vm.clickedViewer.observe(this, EventObserver {
            val target = searchViewer(it.assignData)
            if (target != null) {
                vm.onClickContainer(target.first)
            }
        })
        vm.doubleClickedViewer.observe(this, EventObserver {
            val target = searchViewer(it.assignData)
            if (target != null) {
                vm.onFocusDoubleClick(target.first)
                activeContainerSubject.onNext(Pair(target.first, true))
            }
        })
        // PublishSubject does not replay, so this subscription must exist before anything emits.
        // It is set up from onCreate before vm.loadData(), and it is disposed with viewTasks.
        activeContainerSubject
            .observeOn(SchedulersHelper.ui())
            .subscribe{
                Timber.i("activeContainerIndex: ${it.first} fullScreen: ${it.second}")
                // Full screen is granted only for an index 0..3 whose container holds a viewer.
                // Example: (2, true) with slot 2 empty gives -1 and the grid stays; (1, true) with
                // a viewer in slot 1 gives 1.
                fullScreenChIndex =
                        if (it.second) containers.getOrNull(it.first)?.viewer?.let { _ ->
                            // if found container target, mean it has active viewer
                            it.first
                        } ?: -1
                        else -1

                // The view model's flag and the layout are updated first; zoom and the active
                // state then follow the same index.
                vm.setFullScreenMode(fullScreenChIndex != -1)
                updateContainerPosition()

                // enable zoom only on the full screen viewer
                containers.forEachIndexed { index, container ->
                    container.viewer?.setEnableZoom(index == fullScreenChIndex)
                }

                // The requested slot becomes active even when full screen was refused.
                activeViewer(it.first)
            }.addTo(viewTasks)
    }

    /**
     * Marks only slot ch active. -1 marks no slot, hides every viewer name and switches the menu
     * to its no-selection state.
     */
    private fun activeViewer(ch: Int) {
        // reset mute state when the active channel changes
        if (ch == -1 || preActiveContainerIndex != ch) {
            vm.initMuteState()
        }
        preActiveContainerIndex = ch

        containers.forEachIndexed { index, container ->
            container.viewer?.setActive(index == ch)
        }
        if (ch == -1) {
            containers.forEach { container ->
                container.viewer?.setVisibleName(false)
            }
            vm.updateMenuAssignNoSelect()
        } else {
            containers.forEach { container ->
                container.viewer?.setVisibleName(true)
            }
            // The menu follows the device type in the active slot: Egloo Device, Tuya device, or
            // an empty slot.
            when (getViewer(ch)?.device) {
                is Device -> vm.updateMenuAssignEgloo(getViewer(ch)?.device as Device)
                is TuyaDevice -> vm.updateMenuAssignTuya()
                else -> vm.updateMenuAssignEmpty()
            }
        }
    }

    /**
     * Makes slot ch show the viewer for assignData. A viewer already showing the same data is
     * moved by swapping containers instead of creating a second fragment; otherwise a new fragment
     * of the matching type replaces whatever the slot held. ch -1 means no slot.
     */
    private fun assignViewer(ch: Int, assignData: AssignData) {
        if (ch == -1) return

        val oldViewer = containers[ch].viewer
        val target = searchViewer(assignData)

        if (target != null) {
            if (oldViewer != target.second) {
                moveViewer(target.first, ch)
            }
        } else {
            when (assignData) {
                is AssignData.Egloo -> {
                    setViewer(
                        ch,
                        FourChannelEglooViewerFragment.newInstance(assignData)
                    )
                }
                is AssignData.Tuya -> {
                    setViewer(
                        ch,
                        FourChannelTuyaViewerFragment.newInstance(assignData)
                    )
                }
            }
        }
    }

    /**
     * Returns the first slot 0..3 whose viewer's assignData equals the argument, together with
     * that viewer, or null when none matches, including when every slot is empty.
     */
    private fun searchViewer(assignData: AssignData): Pair<Int, FourChannelViewer>? {
        for (i in 0..3) {
            getViewer(i)?.let {
                if (it.assignData == assignData) {
                    return Pair(i, it)
                }
            }
        }
        return null
    }

    /**
     * getOrNull turns an out-of-range slot such as -1 into null instead of throwing.
     */
    private fun getViewer(ch: Int): FourChannelViewer? {
        return containers.getOrNull(ch)?.viewer
    }

    /**
     * The cast requires the viewer to be a Fragment. This activity becomes its click listener so a
     * double click reaches onDoubleClickTo4Ch; commit() only schedules the replace, so the
     * fragment is not attached yet when this returns.
     */
    private fun setViewer(ch: Int, viewer: FourChannelViewer?) {
        val container = containers[ch]
        container.viewer = viewer
        container.viewer?.setOnClickListener(this)
        supportFragmentManager
            .beginTransaction()
            .replace(container.layout.id, viewer as Fragment)
            .commit()
    }

    /**
     * Moves a viewer by swapping Container entries, so each fragment stays in its own frame layout
     * and only the layouts are re-pinned. Both slots change: moving from 3 to 0 puts slot 0's old
     * viewer into slot 3. The relayout also saves the new per-slot ids.
     */
    private fun moveViewer(from: Int, to: Int) {
        val tmp = containers[from]
        containers[from] = containers[to]
        containers[to] = tmp
        updateContainerPosition()
    }

    /**
     * The reference is cleared before the fragment is removed and before the view model hears of
     * the slot, so getViewer(ch) already returns null for anything that reacts; the container
     * itself stays in place.
     */
    private fun removeViewer(ch: Int) {
        val container = containers[ch]
        val viewer = getViewer(ch)
        container.viewer = null
        viewer?.let {
            supportFragmentManager.beginTransaction().remove(it as Fragment).commit()
        }

        vm.changeActiveContainerIndex(ch)
    }

    private fun saveSnapshotViewer(ch: Int) {
        // Without write permission no snapshot is taken on this call.
        if (!PermissionUtils.checkWriteExternalStoragePermission(this)) {
            if (checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)) {
                PermissionUtils.showDialogNonGrantedStorage(this@FourChannelActivity, false)
            }
        } else {
            // An empty slot gets the general failure dialog and a viewer that is not playing gets
            // the disconnected one; only a playing viewer is asked to save.
            containers[ch].viewer.also { viewer ->
                if (viewer == null) {
                    showDialogSaveSnapshotFailed()
                } else {
                    if (!viewer.isPlaying()) {
                        showDialogSaveSnapshotFailedNotPlaying()
                    } else {
                        viewer.saveSnapshot()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the layout from fullScreenChIndex and the current containers order, then saves the
     * per-slot ids.
     */
    private fun updateContainerPosition() {
        val activeContainerIndex = this.fullScreenChIndex

        for (i in chLayouts.indices) {
            // In full screen every slot and container is hidden first, and the enlarged one is
            // shown again below, so only one viewer is visible.
            if (activeContainerIndex != -1) {
                chLayouts[i].goneUnless(false)
                containers[i].layout.goneUnless(false)
                containers[i].viewer?.setVisible(false)
            } else {
                chLayouts[i].goneUnless(true)
                containers[i].layout.goneUnless(true)
                containers[i].viewer?.setVisible(true)
            }
        }

        if (activeContainerIndex != -1) {
            viewDataBinding.chFull.goneUnless(true)
            containers[activeContainerIndex].layout.goneUnless(true)
            containers[activeContainerIndex].viewer?.setVisible(true)
        } else {
            viewDataBinding.chFull.goneUnless(false)
        }

        // Constraints are cloned from the current layout and changed only for container layouts,
        // so the other views keep theirs.
        val set = ConstraintSet()
        set.clone(viewDataBinding.clContent)

        // Full screen pins the one container to chFull's four edges. The grid pins containers[i]
        // to chLayouts[i], which is what moves a swapped viewer on screen.
        if (activeContainerIndex != -1) {
            val layoutId = containers[activeContainerIndex].layout.id
            set.connect(layoutId, ConstraintSet.START, viewDataBinding.chFull.id, ConstraintSet.START, 0)
            set.connect(layoutId, ConstraintSet.END, viewDataBinding.chFull.id, ConstraintSet.END, 0)
            set.connect(layoutId, ConstraintSet.TOP, viewDataBinding.chFull.id, ConstraintSet.TOP, 0)
            set.connect(layoutId, ConstraintSet.BOTTOM, viewDataBinding.chFull.id, ConstraintSet.BOTTOM, 0)
            set.setTranslationZ(layoutId, 1f)
        } else {
            for (i in chLayouts.indices) {
                val layoutId = containers[i].layout.id
                set.connect(layoutId, ConstraintSet.START, chLayouts[i].id, ConstraintSet.START, 0)
                set.connect(layoutId, ConstraintSet.END, chLayouts[i].id, ConstraintSet.END, 0)
                set.connect(layoutId, ConstraintSet.TOP, chLayouts[i].id, ConstraintSet.TOP, 0)
                set.connect(layoutId, ConstraintSet.BOTTOM, chLayouts[i].id, ConstraintSet.BOTTOM, 0)
                set.setTranslationZ(layoutId, 1f)
            }
        }
        set.applyTo(viewDataBinding.clContent)

        // Ids are rebuilt from the viewers in their current slots, after resizingVideo lets each
        // one fit its new size. Example: Egloo 5 in slot 0 and Tuya "t1" in slot 2 save ["5",
        // null, "t1", null]; viewStart later reads numeric ids as Egloo and any others as Tuya.
        val assignData = arrayListOf<String?>(null, null, null, null)
        for (i in chLayouts.indices) {
            getViewer(i)?.resizingVideo()
            val id = when (val viewer = getViewer(i)?.assignData) {
                is AssignData.Egloo -> viewer.id.toString()
                is AssignData.Tuya -> viewer.id
                else -> null
            }
            assignData[i] = id
        }
        vm.saveAssignDataArr(assignData)
    }

    /**
     * Only Egloo devices have a clip page: local ones open the P2P clip view, cloud ones open
     * cloud clips starting five minutes before now in the server date format.
     */
    private fun goToClipPage(ch: Int) {
        val device = getViewer(ch)?.device
        if (device is Device) {
            if (!device.isCloud()) {
                DeviceClipP2pActivity.start(this, device.camId)
            } else {
                ClipActivity.start(
                    this,
                    device.camId,
                    device.name,
                    device.timezone,
                    DateUtils.print(DateTime.now().minusMinutes(5), DateUtils.FMT_SERVER),
                    null
                )
            }
        }
    }

    /**
     * Events open only for cloud Egloo devices; local devices, Tuya devices and empty slots do
     * nothing.
     */
    private fun goToEventPage(ch: Int) {
        val device = getViewer(ch)?.device
        if (device is Device) {
            if (device.isCloud()) {
                EventListActivity.start(this, device.camId, device.name, device.isDoorbell, device.timezone)
            }
        }
    }

    /**
     * Egloo devices are opened by camId, Tuya devices by their id.
     */
    private fun goToSetupPage(ch: Int) {
        val device = getViewer(ch)?.device
        device?.let {
            when (device) {
                is Device -> {
                    DeviceSetupActivity.start(this, device.camId)
                }
                is TuyaDevice -> {
                    DeviceSetupActivity.start(this, device.id)
                }
            }
        }
    }

    private fun goToEmergencyCallPage() {
        startActivity(Intent(this, EmergencyCallActivity::class.java))
    }

    private fun showDialogSaveSnapshotSucceed() {
        // The message joins the success text, a line break, the path label and the snapshot
        // directory path.
        FileManager.refreshMedia(this)
        val message = buildString {
            append(getString(R.string.viewer_alert_msg_snapshot_success))
            append('\n')
            append(getString(R.string.viewer_alert_msg_snapshot_path))
            append(FileManager.getRootDirPath())
        }
        showDialogOk(
            R.string.viewer_alert_title_snapshot,
            message,
            true
        )
    }

    private fun showDialogAnswerFourChannelManual() {
        showDialogOkCancel(
            R.string.fourchannelview_alert_title_ask_show_help,
            R.string.fourchannelview_alert_msg_ask_show_help,
            R.string.button_yes,
            R.string.button_no,
            tag = TAG_DIALOG_ANSWER_SHOW_MANUAL
        )
    }

    private fun showDialogNoticeManualGuide() {
        showDialogOk(
            R.string.fourchannelview_alert_title_ask_show_help,
            R.string.fourchannelview_alert_msg_manual_location,
            false
        )
    }

    private fun showDialogSaveSnapshotFailed() {
        showDialogOk(
            R.string.viewer_alert_msg_title_snapshot_fail,
            R.string.viewer_alert_msg_snapshot_error_general,
            true
        )
    }

    private fun showDialogSaveSnapshotFailedNotPlaying() {
        showDialogOk(
            R.string.viewer_alert_msg_title_snapshot_fail,
            R.string.viewer_alert_msg_snapshot_disconnected,
            true
        )
    }

    private fun showDialogAssignDeviceMenu(ch: Int) {
        AssignDeviceMenuDialogFragment
            .newInstance(ch)
            .show(supportFragmentManager, "AssignDeviceMenuDialogFragment")
    }

    private fun showDialogSelectAssignDevice(ch: Int) {
        // The picker gets the devices stored by viewStart; before the first placement that list is
        // empty.
        SelectAssignDeviceDialogFragment
            .newInstance(ch, assignDataArr.toTypedArray())
            .show(supportFragmentManager, "SelectAssignDeviceDialogFragment")
    }

    private fun showDialogNoSelectAssignDevice() {
        showDialogOk(
            R.string.fourchannelview_alert_title_map_device,
            R.string.fourchannelview_alert_msg_no_selected_device
        )
    }

    private fun showDialogLowPerformance() {
        showDialogOk(
            R.string.fourchannelview_alert_title_low_performance,
            R.string.fourchannelview_alert_msg_low_performance
        )
    }

    /**
     * Builds the dialog choices from the stream settings. Example: horz 1280 and vert 720 give the
     * default "1280x720"; caps.resolution [[1920,1080],[1280,720]] gives ["1920x1080","1280x720"]
     * and default index 1; a default missing from the list gives -1.
     */
    private fun showDialogSetupEglooVideo(ch: Int, vstream: CommonResponse.Vstream) {
        val device = getViewer(ch)?.device
        device?.let {
            val streamName = vstream.stream
            // get default resolution setting
            val defaultReso = "${vstream.horz}x${vstream.vert}"
            val quality = vstream.quality
            // get video resolution setting list
            val resolution = vstream.caps.resolution
            // parse resolution list for choice display
            val resolutions = Array(resolution.size) { "" }
            resolution.forEachIndexed { index, item ->
                resolutions[index] = "${item[0]}x${item[1]}"
            }
            // -1 if not found
            val defaultResoIdx = resolutions.indexOf(defaultReso)
            // get upload speed setting
            val uploadSpeed =
                    if (vstream.caps.quality.isEmpty()) {
                        0
                    } else {
                        vstream.caps.quality[1]
                    }
            // Only an Egloo Device opens the dialog; any other device shows nothing.
            if (it is Device) {
                SetupEglooDeviceVideoDialogFragment
                    .newInstance(it.name, ch, streamName, resolutions, defaultResoIdx, uploadSpeed, quality)
                    .show(supportFragmentManager, "SetupEglooDeviceVideoDialogFragment")
            }
        }
    }

    private fun showDialogLoadSetupVideoFailed(t: Throwable) {
        val titleRes = R.string.fourchannelview_alert_title_get_video_setup_failed
        val messageRes = R.string.fourchannelview_alert_msg_get_video_setup_failed
        showDialogOkError(titleRes, messageRes, t, true, "")
    }

    private fun showDialogSaveSetupVideoFailed(t: Throwable) {
        // A 401 from the save is shown as a missing setting permission instead of the generic
        // error.
        if (t is HttpException && t.code() == 401) {
            showDialogOk(
                R.string.alert_title_no_permission,
                R.string.alert_msg_no_setting_permission
            )
        } else {
            val titleRes = R.string.fourchannelview_alert_title_set_video_setup_failed
            val messageRes = R.string.fourchannelview_alert_msg_set_video_setup_failed
            showDialogOkError(titleRes, messageRes, t, true, "")
        }
    }

    /**
     * Only the manual question is handled here. Yes opens the manual; No shows where the manual
     * can be found later.
     */
    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        when (dialog.tag) {
            TAG_DIALOG_ANSWER_SHOW_MANUAL -> {
                if (isOk) {
                    startActivity(Intent(this, FourChannelManualActivity::class.java))
                } else {
                    showDialogNoticeManualGuide()
                }
            }
        }
    }

    /**
     * Saves for the Egloo device now in slot ch; an empty or Tuya slot drops the change. The
     * vertical value comes before the horizontal one, both in this callback and in the view model
     * call.
     */
    override fun onDialogSetupChange(
            dialog: SetupEglooDeviceVideoDialogFragment,
            ch: Int,
            streamName: String,
            resVert: Int,
            resHorz: Int,
            quality: Int
    ) {
        (getViewer(ch)?.device as? Device)?.let { device ->
            vm.saveEglooVideoSetup(device, streamName, resVert, resHorz, quality)
        }
    }

    /**
     * Entry 0 reopens the picker for the same slot; any other entry removes its viewer.
     */
    override fun onDialogAssignDataMenu(dialog: AssignDeviceMenuDialogFragment, ch: Int, menuIndex: Int) {
        when (menuIndex) {
            0 -> showDialogSelectAssignDevice(ch)
            else -> removeViewer(ch)
        }
    }

    /**
     * A null choice means nothing was picked, so a notice is shown and the slot is left unchanged.
     */
    override fun onDialogSelectAssignDevice(dialog: SelectAssignDeviceDialogFragment, ch: Int, assignData: AssignData?) {
        assignData?.let {
            vm.assignDevice(ch, assignData)
        } ?: showDialogNoSelectAssignDevice()
    }

    /**
     * Only viewers playing from the cloud count: each has its no-touch count raised, and with none
     * the prompt is skipped.
     */
    private fun showDialogNoTouchTimeout() {
        var isHasCloudPlaying = false
        for (index in 0..3) {
            getViewer(index)?.let { viewer ->
                if (viewer.isPlaying() && viewer.playAvailableType == AvailableType.CLOUD) {
                    viewer.addNoTouchTimeoutCount()
                    isHasCloudPlaying = true
                }
            }
        }

        if (!isHasCloudPlaying) {
            return
        }

        //不可手機旋轉
        val requestedOrientation = this.requestedOrientation
        // The orientation in force is saved into the dialog and restored by onDialogContinue.
        this@FourChannelActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        NoTouchEventDialogFragment.Builder().apply {
            this.setSavedRequestedOrientation(requestedOrientation)
        }.build().also { fragment ->
            if (resources.getBoolean(R.bool.large_layout)) {
                fragment.show(supportFragmentManager, "NoTouchEventDialogFragment")
            } else {
                supportFragmentManager.beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_NONE)
                    add(android.R.id.content, fragment, "NoTouchEventDialogFragment")
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * Restores the saved orientation when there is one, then pops the back-stack entry if the
     * tagged fragment is present.
     */
    override fun onDialogContinue(dialog: NoTouchEventDialogFragment, savedRequestOrientation: Int?) {
        savedRequestOrientation?.let {
            this.requestedOrientation = it
        }

        if (supportFragmentManager.findFragmentByTag("NoTouchEventDialogFragment") != null) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onDialogTimeout(dialog: NoTouchEventDialogFragment) {
        // The auto-disconnect is recorded in the app cache before the screen closes.
        CacheData.getApp().setCatchNoTouchTimeout(true, "com.zennedex.egloo.ARG_SIGNAL_4CH_AUTO_DISCONNECTED")
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is swallowed while the no-touch prompt is present, so the user must answer it.
        if (keyCode == KeyEvent.KEYCODE_BACK && supportFragmentManager.findFragmentByTag("NoTouchEventDialogFragment") != null) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
