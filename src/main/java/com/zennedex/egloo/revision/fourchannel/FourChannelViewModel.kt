/*
 * Drives a four-slot camera viewer screen: it loads the user's Egloo and Tuya cameras, reconciles
 * them with the per-account slot assignments kept in preferences, and tells the view what to do
 * through LiveData. Most user actions just post a FourChannelViewState wrapped in Event to
 * viewState, which the view handles, while separate LiveData fields hold the selected slot index,
 * full-screen and mute state, and which menu items are visible. Menu visibility is recomputed by
 * the updateMenuAssign* methods, which the view is expected to call after the selected slot
 * changes. Network work runs on the io scheduler, results are delivered on the ui scheduler, and
 * subscriptions are added to globalTasks or addDisposable.
 */
package com.zennedex.egloo.revision.fourchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.TuyaDeviceType
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDevicesUseCase
import com.zennedex.egloo.domain.usecase.GetTuyaDevicesUseCase
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupUseCase
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Koin builds this with six constructor arguments, resolved by type in the companion module below.
 */
class FourChannelViewModel(
    private val pref: PreferencesRepository,
    private val getDevicesUseCase: GetDevicesUseCase,
    private val getTuyaDevicesUseCase: GetTuyaDevicesUseCase,
    private val getDeviceSetupUseCase: GetDeviceSetupUseCase,
    private val setDeviceSetupUseCase: SetDeviceSetupUseCase,

    private val viewerTimeoutUseCase: ViewerTimeoutUseCase
) : BaseAacViewModel() {

    // LiveData --------------------------------------------------------------------------------------------------

    private val _viewState = MutableLiveData<Event<FourChannelViewState>>()
    /**
     * Single channel for one-off commands to the view, such as navigation, dialogs, full-screen
     * changes and load results.
     */
    internal val viewState: LiveData<Event<FourChannelViewState>> get() = _viewState

    /**
     * Holds the selected slot, or NO_SELECT_CONTAINER_INDEX (-1) when none is selected, so it is
     * not null from the start.
     */
    private val _activeContainerIndex = MutableLiveData(NO_SELECT_CONTAINER_INDEX)
    val activeContainerIndex: LiveData<Int> get() = _activeContainerIndex

    /**
     * Starts with no value, so neither true nor false holds until setFullScreenMode is called;
     * onClickViewer and toggleFullScreen depend on this.
     */
    private val _activeMenuFullScreen = MutableLiveData<Boolean>()
    val activeMenuFullScreen: LiveData<Boolean> get() = _activeMenuFullScreen

    /**
     * Public and mutable so the view can write it; this class only sets it to the inverse of the
     * stored speaker flag.
     */
    val activeMenuMute = MutableLiveData(false)

    private val _visibleMenuFullScreen = MutableLiveData<Boolean>()
    val visibleMenuFullScreen: LiveData<Boolean> get() = _visibleMenuFullScreen

    private val _visibleMenuContact = MutableLiveData<Boolean>()
    val visibleMenuContact: LiveData<Boolean> get() = _visibleMenuContact

    private val _visibleMenuAssignDevice = MutableLiveData<Boolean>()
    val visibleMenuAssignDevice: LiveData<Boolean> get() = _visibleMenuAssignDevice

    private val _visibleMenuSaveSnapshot = MutableLiveData<Boolean>()
    val visibleMenuSaveSnapshot: LiveData<Boolean> get() = _visibleMenuSaveSnapshot

    private val _visibleMenuClip = MutableLiveData<Boolean>()
    val visibleMenuClip: LiveData<Boolean> get() = _visibleMenuClip

    private val _visibleMenuEvent = MutableLiveData<Boolean>()
    val visibleMenuEvent: LiveData<Boolean> get() = _visibleMenuEvent

    private val _visibleMenuSetupVideo = MutableLiveData<Boolean>()
    val visibleMenuSetupVideo: LiveData<Boolean> get() = _visibleMenuSetupVideo

    /**
     * Starts true and is set false only while loadEglooVideoSetup has a request in flight.
     */
    private val _enableMenuSetupVideo = MutableLiveData(true)
    val enableMenuSetupVideo: LiveData<Boolean> get() = _enableMenuSetupVideo

    private val _visibleMenuMute = MutableLiveData<Boolean>()
    val visibleMenuMute: LiveData<Boolean> get() = _visibleMenuMute

    private val _visibleMenuSetup = MutableLiveData<Boolean>()
    val visibleMenuSetup: LiveData<Boolean> get() = _visibleMenuSetup

    private val _clickedViewer = MutableLiveData<Event<FourChannelViewer>>()
    val clickedViewer: LiveData<Event<FourChannelViewer>> get() = _clickedViewer

    private val _doubleClickedViewer = MutableLiveData<Event<FourChannelViewer>>()
    val doubleClickedViewer: LiveData<Event<FourChannelViewer>> get() = _doubleClickedViewer

    // Public methods --------------------------------------------------------------------------------------------

    /**
     * 디바이스 리스트 가져오고 꼬인 데이터 업데이트.
     * (더이상 존재하지 않는 배정 데이터를 지우거나 등)
     */
    fun loadData() {
        // 배정 데이터 찾으려면 현재 모든 디바이스 정보가 있어야 함.
        val savedAssignData = loadAssignDataArr()
        // Both locals are captured by the Rx lambdas below, so each loadData call gets its own
        // retry budget and failure flag.
        var getEglooDeviceRetryCount = 0
        var fetchFailed = false

        val getEglooDevices = getDevicesUseCase()
                .retryWhen {
                    it.flatMap {
                        getEglooDeviceRetryCount++
                        if (getEglooDeviceRetryCount < 10) {
                            Flowable.timer(1, TimeUnit.SECONDS)
                        } else {
                            Flowable.error(it)
                        }
                    }
                }
                .onErrorReturn {
                    fetchFailed = true
                    emptyList()
                }
                .subscribeOn(SchedulersHelper.io())

        // The Tuya fetch has no retry; if it does not finish within 10 seconds the timeout error
        // is turned into an empty list, the same way as other errors.
        val getTuyaDevices = getTuyaDevicesUseCase(false)
                .timeout(10, TimeUnit.SECONDS)
                .toFlowable()
                .onErrorReturn {
                    fetchFailed = true
                    emptyList()
                }
                .subscribeOn(SchedulersHelper.io())
                .map { devices -> devices.filter { devices -> devices.devType == TuyaDeviceType.CAMERA } }

        // Both the success and the error branch below hide this progress bar again.
        showRootProgressBar()

        // 더이상 사용되지 않는 디바이스 id 를 null 처리
        globalTasks.add(
                Flowable.zip(
                        getEglooDevices,
                        getTuyaDevices,
                        BiFunction<List<Device>, List<TuyaDevice>, List<AssignData>> { eglooDevices, tuyaDevices ->

                            val deviceList = arrayListOf<AssignData>()
                            eglooDevices.forEach {
                                deviceList.add(AssignData.Egloo(it.name, it.camId, it.sharedAuth))
                            }
                            tuyaDevices.forEach {
                                deviceList.add(AssignData.Tuya(it.name, it.id, it.p2pType, it.sharedAuth))
                            }
                            deviceList.toList()
                        }
                )
                        .subscribeOn(SchedulersHelper.io())
                        .observeOn(SchedulersHelper.ui())
                        .subscribe({
                            // Saved slots hold device ids as strings; a null slot is empty and is
                            // skipped.
                            for (i in savedAssignData.indices) {
                                savedAssignData[i]?.let { sDevId ->
                                    val target =
                                            if (sDevId.toIntOrNull() != null) {
                                                // Egloo
                                                it.firstOrNull { it is AssignData.Egloo && it.id == sDevId.toIntOrNull() }
                                            } else {
                                                // Tuya
                                                it.firstOrNull { it is AssignData.Tuya && it.id == sDevId }
                                            }

                                    // 배정 목록중 해당 디바이스를 찾을 수 없었다면 배정 데이터를 제거한다.
                                    if (target == null && !fetchFailed) {
                                        // The slot is cleared in place, so the list keeps its
                                        // length. Failed fetches turn into empty lists, so after a
                                        // failed load no slot is cleared.
                                        savedAssignData[i] = null
                                    }
                                }
                            }

                            // Writes the slots back even when nothing changed, then hands the
                            // merged device list and a copy of the slots to the view.
                            saveAssignDataArr(savedAssignData)

                            hideRootProgressBar()
                            _viewState.value = Event(FourChannelViewState.DataLoadFinish(it, savedAssignData.toList()))
                        }, {
                            Timber.e(it)
                            hideRootProgressBar()
                            // If the chain fails, the view gets no devices and the saved slots,
                            // which it writes back untouched.
                            _viewState.value =
                                    Event(FourChannelViewState.DataLoadFinish(listOf(), savedAssignData.toList()))

                        })
        )
    }

    /**
     * Toggles selection: with slot 2 selected, clicking 2 sets -1 and clicking 3 sets 3; the null
     * branch sets the index directly.
     */
    fun onClickContainer(index: Int) {
        activeContainerIndex.value?.let {
            if (it != index) {
                _activeContainerIndex.value = index
            } else {
                _activeContainerIndex.value = NO_SELECT_CONTAINER_INDEX
            }
        } ?: _activeContainerIndex.run {
            value = index
        }
    }

    /**
     * Unlike onClickContainer, a double-click always selects the slot and never clears it.
     */
    fun onFocusDoubleClick(index: Int) {
        _activeContainerIndex.value = index
    }

    fun showSelectAssignDeviceDialog(ch: Int) {
        _viewState.value = Event(FourChannelViewState.ClickedAssignDeviceMenu(ch))
    }

    fun goToEmergencyCallPage() {
        _viewState.value = Event(FourChannelViewState.GoToEmergencyCallPage)
    }

    fun goToClipPage(ch: Int) {
        _viewState.value = Event(FourChannelViewState.GoToClipPage(ch))
    }

    fun goToEventPage(ch: Int) {
        _viewState.value = Event(FourChannelViewState.GoToEventPage(ch))
    }

    fun goToSetupPage(ch: Int) {
        _viewState.value = Event(FourChannelViewState.GoToSetupPage(ch))
    }

    fun goToBack() {
        _viewState.value = Event(FourChannelViewState.GoToBack)
    }

    /**
     * Only asks the view to switch; activeMenuFullScreen changes when the view calls
     * setFullScreenMode. A null state counts as not full screen, so the first toggle starts
     * full-screen mode.
     */
    fun toggleFullScreen(ch: Int) {
        if (activeMenuFullScreen.value == true) {
            // 실행 -> 해제
            _viewState.value = Event(FourChannelViewState.EndFullScreenMode(ch))
        } else {
            // 해제 -> 실행
            _viewState.value = Event(FourChannelViewState.StartFullScreenMode(ch))
        }
    }

    /**
     * The view performs the assignment; saved slot data is not written here.
     */
    fun assignDevice(ch: Int, assignData: AssignData) {
        _viewState.value = Event(FourChannelViewState.AssignDevice(ch, assignData))
    }

    fun changeActiveContainerIndex(index: Int) {
        _activeContainerIndex.value = index
    }

    fun saveSnapshot(ch: Int) {
        _viewState.value = Event(FourChannelViewState.SaveSnapshot(ch))
    }

    /**
     * Stores the given value as the speaker flag, then sets activeMenuMute to its inverse, so
     * passing true makes activeMenuMute false.
     */
    fun setMute(ch: Int, mute: Boolean) {
        pref.enabledSpkState = mute
        activeMenuMute.value = !pref.enabledSpkState
        _viewState.value = Event(FourChannelViewState.UpdateMute(ch))
    }

    /**
     * Syncs activeMenuMute with the stored flag without posting any view state, for use when the
     * screen starts.
     */
    fun initMuteState() {
        activeMenuMute.value = !pref.enabledSpkState
    }

    fun saveSnapshotSucceed() {
        _viewState.value = Event(FourChannelViewState.SaveSnapshotSucceed)
    }

    fun saveSnapshotFailed() {
        _viewState.value = Event(FourChannelViewState.SaveSnapshotFailed)
    }

    /**
     * Hides all items except setup for the no-selection state; visibleMenuSetup is set to true and
     * then to false.
     */
    fun updateMenuAssignNoSelect() {
        _visibleMenuContact.value = false
        _visibleMenuFullScreen.value = false
        _visibleMenuAssignDevice.value = false
        _visibleMenuSaveSnapshot.value = false
        _visibleMenuClip.value = false
        _visibleMenuEvent.value = false
        _visibleMenuSetupVideo.value = false
        _visibleMenuMute.value = false
        _visibleMenuSetup.value = true
        _visibleMenuSetup.value = false
    }

    /**
     * An empty slot shows only the assign-device item.
     */
    fun updateMenuAssignEmpty() {
        _visibleMenuContact.value = false
        _visibleMenuFullScreen.value = false
        _visibleMenuAssignDevice.value = true
        _visibleMenuSaveSnapshot.value = false
        _visibleMenuClip.value = false
        _visibleMenuEvent.value = false
        _visibleMenuSetupVideo.value = false
        _visibleMenuMute.value = false
        _visibleMenuSetup.value = true
        _visibleMenuSetup.value = false
    }

    /**
     * Visibility depends on the device's sharedAuth: LIVE_ONLY hides contact, snapshot, clip and
     * event; event also needs isCloud(); video setup needs OWNER or FAMILY; mute needs OWNER,
     * FAMILY or GUEST. For example, a GUEST on a cloud camera sees every item except video setup.
     */
    fun updateMenuAssignEgloo(device: Device) {
        _visibleMenuFullScreen.value = true
        _visibleMenuAssignDevice.value = true
        _visibleMenuContact.value = device.sharedAuth != SharedAuth.LIVE_ONLY
        _visibleMenuSaveSnapshot.value = device.sharedAuth != SharedAuth.LIVE_ONLY
        _visibleMenuClip.value = device.sharedAuth != SharedAuth.LIVE_ONLY
        _visibleMenuEvent.value = device.sharedAuth != SharedAuth.LIVE_ONLY && device.isCloud()
        _visibleMenuSetupVideo.value = device.sharedAuth == SharedAuth.OWNER || device.sharedAuth == SharedAuth.FAMILY
        _visibleMenuMute.value = device.sharedAuth == SharedAuth.OWNER
                || device.sharedAuth == SharedAuth.FAMILY
                || device.sharedAuth == SharedAuth.GUEST
        _visibleMenuSetup.value = true
    }

    /**
     * Tuya cameras get fixed menus without clip, event or video setup.
     */
    fun updateMenuAssignTuya() {
        _visibleMenuFullScreen.value = true
        _visibleMenuContact.value = true
        _visibleMenuAssignDevice.value = true
        _visibleMenuSaveSnapshot.value = true
        _visibleMenuClip.value = false
        _visibleMenuEvent.value = false
        _visibleMenuSetupVideo.value = false
        _visibleMenuMute.value = true
        _visibleMenuSetup.value = true
    }

    fun setFullScreenMode(fullScreen: Boolean) {
        _activeMenuFullScreen.value = fullScreen
    }

    /**
     * Falls back to -1 if the LiveData holds null.
     */
    fun getCurrentIndex(): Int {
        return activeContainerIndex.value ?: NO_SELECT_CONTAINER_INDEX
    }

    /**
     * Sends the current slot index, or -1, so the view can restore that slot.
     */
    fun needReActivated() {
        _viewState.value = Event(FourChannelViewState.NeedReActivated(activeContainerIndex.value ?: NO_SELECT_CONTAINER_INDEX))
    }

    fun clickedSetupVideoMenu(ch: Int) {
        _viewState.value = Event(FourChannelViewState.ClickedSetupVideoMenu(ch))
    }

    /**
     * Disables the video-setup menu while the request runs and enables it again on both success
     * and failure, so a second request cannot start from the menu meanwhile.
     */
    fun loadEglooVideoSetup(ch: Int, device: Device) {
        _enableMenuSetupVideo.value = false
        // Asks only for the "vstream" setting and uses its first entry; if vstream is null, the !!
        // throws inside map and the error branch posts LoadSetupVideoFailed.
        globalTasks += getDeviceSetupUseCase.invoke(device, CommonRequest.CamSetting(listOf("vstream")))
                .map { it.vstream!![0] }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    _enableMenuSetupVideo.value = true
                    _viewState.value = Event(FourChannelViewState.LoadSetupVideoSucceed(ch, it))
                }, {
                    _enableMenuSetupVideo.value = true
                    _viewState.value = Event(FourChannelViewState.LoadSetupVideoFailed(it))
                    Timber.e(it)
                })
    }

    /**
     * Only the stream name, both resolutions and quality are filled in the Vstream; the other
     * fields are sent as null.
     */
    fun saveEglooVideoSetup(device: Device, streamName: String, resVert: Int, resHorz: Int, quality: Int) {
        val streamInfor = CommonRequest.Vstream(streamName, null, resVert, resHorz, null, null, null, null, quality, null)
        globalTasks += setDeviceSetupUseCase.invoke(device, CommonRequest.CamSetting(listOf("vstream"), null, null, listOf(streamInfor)))
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({

                }, {
                    _viewState.value = Event(FourChannelViewState.SaveSetupVideoFailed(it))
                    Timber.e(it)
                })
    }

    /**
     * Slot assignments are stored per login email; each element is a device id string or null for
     * an empty slot.
     */
    fun loadAssignDataArr(): ArrayList<String?> {
        pref.run {
            return getFourChannelAssignData(pref.loginEmail)
        }
    }

    fun saveAssignDataArr(arr: ArrayList<String?>) {
        pref.run {
            setFourChannelAssignData(pref.loginEmail, arr)
        }
    }

    /**
     * Remembers whether the low-performance notice was already sent during this ViewModel's life.
     */
    private var detectLowPerformance = false

    /**
     * Posts DetectLowPerformance only on the first call; later calls change nothing.
     */
    fun detectLowPerformance() {
        if (detectLowPerformance.not()) {
            _viewState.value = Event(FourChannelViewState.DetectLowPerformance)
        }
        detectLowPerformance = true
    }

    /**
     * Kept separately so a restart or stop can dispose only this timer.
     */
    private var viewerTimeoutTask: Disposable? = null
    /**
     * Disposing the previous subscription first keeps at most one timeout running from this field;
     * the new one is also registered through addDisposable.
     */
    fun startViewerTimeout() {
        viewerTimeoutTask?.dispose()

        // Runs the EGLOO_4CH viewer timeout with a predicate that always returns true; when it
        // emits, the view receives NoTouchTimeout.
        viewerTimeoutTask = viewerTimeoutUseCase(ViewerTimeoutUseCase.Type.EGLOO_4CH) { true }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                _viewState.value = Event(FourChannelViewState.NoTouchTimeout)
            }, {
                // Errors are logged and also sent to Crashlytics rather than shown to the user.
                Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            .apply { addDisposable(this) }
    }

    /**
     * Leaves the field set to the disposed subscription; a later start disposes it again before
     * replacing it.
     */
    fun stopViewerTimeout() {
        viewerTimeoutTask?.dispose()
    }
    // Companion -------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * Shared sentinel meaning no slot is selected.
         */
        const val NO_SELECT_CONTAINER_INDEX = -1

        /**
         * Koin module that provides this ViewModel, with each get() resolved from the container by
         * constructor parameter type.
         */
        val modules = module {
            viewModel { FourChannelViewModel(get(), get(), get(), get(), get(), get()) }
        }
    }

    /**
     * Passes the click on only when activeMenuFullScreen is exactly false, so clicks are dropped
     * in full screen and also before setFullScreenMode has ever been called.
     */
    fun onClickViewer(viewer: FourChannelViewer){
        if(activeMenuFullScreen.value == false){
            _clickedViewer.value = Event(viewer)
        }
    }

    /**
     * Double-clicks are always passed on, whatever the full-screen state.
     */
    fun onDoubleClickViewer(viewer: FourChannelViewer){
        _doubleClickedViewer.value = Event(viewer)
    }
}
