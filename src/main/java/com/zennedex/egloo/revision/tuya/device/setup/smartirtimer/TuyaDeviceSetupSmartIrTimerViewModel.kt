/*
 * Backs an IR remote timer list screen that serves two backends: Tuya devices, keyed by the string
 * devId, and egloo cam remotes, keyed by the integer camId. One setup overload must run before
 * loadData, which picks the backend by whether camId is still -1. Every load, delete and status
 * change subscribes on the io scheduler and delivers on the ui scheduler, then posts an Event to
 * viewState. Successful loads also refresh both button-count texts. Deletions reload the matching
 * list, and each subscription is added to globalTasks.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.remote.DeleteRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.ModifyRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.DeleteTuyaDeviceScheduleWithGroupIdUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.GetTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.UpdateTuyaDeviceScheduleUseCase
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteTimerListItem
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import io.reactivex.rxkotlin.addTo

import org.joda.time.DateTimeZone

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import timber.log.Timber

class TuyaDeviceSetupSmartIrTimerViewModel(
    private val res: ResourceProvider,
    private val getTuyaDeviceScheduleUseCase: GetTuyaDeviceScheduleUseCase,
    private val deleteTuyaDeviceScheduleWithGroupIdUseCase: DeleteTuyaDeviceScheduleWithGroupIdUseCase,
    private val updateTuyaDeviceScheduleUseCase: UpdateTuyaDeviceScheduleUseCase,
    private val getRemoteScheduleUseCase: GetRemoteScheduleUseCase,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val deleteRemoteScheduleUseCase: DeleteRemoteScheduleUseCase,
    private val modifyRemoteScheduleUseCase: ModifyRemoteScheduleUseCase
) : BaseAacViewModel() {
    /**
     * Must be set by one of the setup overloads first, because loadTuyaData, deleteTimer and the
     * Tuya changeTimerStatus read it and would throw on an uninitialized lateinit.
     */
    lateinit var devId: String
    /**
     * A value of -1 means no cam was chosen, and loadData then takes the Tuya path.
     */
    var camId: Int = -1
    /**
     * Assigned in loadEglooData from the device lookup, before the schedule request is made.
     */
    private lateinit var eglooDevice: Device

    /**
     * Kept private so that only the read-only viewState below is exposed.
     */
    private val _viewState = MutableLiveData<Event<TuyaDeviceSetupSmartIrTimerViewState>>()
    val viewState: LiveData<Event<TuyaDeviceSetupSmartIrTimerViewState>>
        get() = _viewState

    private val _remainButtonText = MutableLiveData<String>()
    val remainButtonText: LiveData<String>
        get() = _remainButtonText

    private val _usedButtonCount = MutableLiveData<String>()
    val usedButtonCount: LiveData<String>
        get() = _usedButtonCount

    /**
     * Leaves camId as it is, so with the default -1 loadData goes to the Tuya path.
     */
    fun setup(devId: String) {
        this.devId = devId
    }

    /**
     * Sets devId to an empty string so the lateinit is initialized. If camId is -1, loadData still
     * falls through to loadTuyaData with that empty id.
     */
    fun setup(camId: Int) {
        this.devId = ""
        this.camId = camId
    }

    fun loadData() {
        if(camId != -1) {
            // Set Egloo Cam
            loadEglooData()
        } else {
            loadTuyaData()
        }


    }

    fun loadTuyaData() {
        showRootProgressBar()
        // Fetches the device's schedule groups and wraps each group as a list item.
        getTuyaDeviceScheduleUseCase(devId)
            .map {
                val buttonTimerGroup = mutableListOf<TuyaTimerListItem>()
                it.forEach { group ->
                    // name 이 없다면 '-' 로 만들어 주기
                    buttonTimerGroup.add(TuyaTimerListItem(group.name ?: "-", group))
                }
                return@map buttonTimerGroup
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({

                hideRootProgressBar()
                // Counts are updated before the state is posted, so both button texts match the
                // list being shown.
                setCount(it)

                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.DataLoadFinish(it))

            }, {
                Timber.i(it)
                hideRootProgressBar()
                // On failure an empty list is posted, and the count texts keep their previous
                // values.
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.DataLoadFinish(listOf<TuyaTimerListItem>()))
            }).addTo(globalTasks)
    }

    fun loadEglooData() {
        showRootProgressBar()
        // flatMap makes the schedule request start only after the device lookup succeeds. A
        // failure in either step goes to the error branch below.
        getDeviceUseCase(camId).flatMap {
            eglooDevice = it
            return@flatMap getRemoteScheduleUseCase(camId)
        }
            .map {
                val buttonTimerGroup = mutableListOf<EglooRemoteTimerListItem>()
                // Each item takes the device's default time zone as read at mapping time.
                it.forEach { group ->
                    buttonTimerGroup.add(EglooRemoteTimerListItem(group.name, group, DateTimeZone.getDefault()))
                }
                return@map buttonTimerGroup
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({

                hideRootProgressBar()
                setEglooCount(it)

                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.EglooDataLoadFinish(it))

            }, {
                Timber.i(it)
                hideRootProgressBar()
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.EglooDataLoadFinish(listOf<EglooRemoteTimerListItem>()))
            }).addTo(globalTasks)
    }

    /**
     * Sums the sched entries over all groups. For example, groups with 3 and 4 entries give 7 used
     * and 23 remaining. If more than 30 are used, the remaining number is negative.
     */
    fun setCount(buttonTimerGroup: List<TuyaTimerListItem>) {
        var count = 0

        buttonTimerGroup.forEach {
            count += it.remoteTimerGroup.sched.size
        }

        // 30 buttons can be scheduled in total
        _remainButtonText.value = res.getString(R.string.timer_notice_remain_button, 30 - count)
        _usedButtonCount.value = res.getString(R.string.timer_notice_using_button, count)
    }

    /**
     * Same counting as setCount, applied to egloo items.
     */
    fun setEglooCount(buttonTimerGroup: List<EglooRemoteTimerListItem>) {
        var count = 0

        buttonTimerGroup.forEach {
            count += it.remoteTimerGroup.sched.size
        }

        // 30 buttons can be scheduled in total
        _remainButtonText.value = res.getString(R.string.timer_notice_remain_button, 30 - count)
        _usedButtonCount.value = res.getString(R.string.timer_notice_using_button, count)
    }

    /**
     * On success the whole list is reloaded from the server, together with its counts, rather than
     * the group being removed locally.
     */
    fun deleteTimer(groupId: String) {
        showRootProgressBar()
        deleteTuyaDeviceScheduleWithGroupIdUseCase(devId, groupId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                hideRootProgressBar()
                loadTuyaData()

            }, {
                Timber.i(it)
                hideRootProgressBar()
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.DeleteTimerFailed(it))
            }).addTo(globalTasks)
    }

    /**
     * The egloo counterpart of deleteTimer, keyed by the integer group id. A success reloads
     * through loadEglooData.
     */
    fun deleteEglooTimer(groupId: Int) {
        showRootProgressBar()
        deleteRemoteScheduleUseCase(camId, groupId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                hideRootProgressBar()
                loadEglooData()

            }, {
                Timber.i(it)
                hideRootProgressBar()
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.DeleteTimerFailed(it))
            }).addTo(globalTasks)
    }

    /**
     * Builds an update request that copies every field of the group except the enabled flag, which
     * is replaced by status. Each sched entry is copied field by field.
     */
    fun changeTimerStatus(group: AccpResponse.TuyaSchedGroup, status: Boolean) {

        val request = AccpRequest.TuyaSchedGroup(
            group.remoteId,
            group.loop,
            group.date,
            group.time,
            status,
            group.timezone,
            group.sched.map {
                AccpRequest.TuyaSched(it.idx, it.name, it.url, it.body)
            })


        // A null group name is sent as an empty string, and the numeric groupId is sent as a
        // string.
        updateTuyaDeviceScheduleUseCase(devId, group.name ?: "", group.groupId.toString(), request)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // Posts the server response together with the status that was requested.
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.ChangeTimerStatusSucceed(it, status))

            }, {
                Timber.i(it)
                hideRootProgressBar()
                // Carries !status, the state before the toggle, so the view can put the switch
                // back.
                _viewState.value = Event(
                    TuyaDeviceSetupSmartIrTimerViewState.ChangeTimerStatusFailed(
                        it,
                        group.groupId.toString(),
                        !status
                    )
                )
            }).addTo(globalTasks)
    }

    /**
     * The egloo counterpart of the Tuya overload, keyed by camId and the group's integer gid.
     */
    fun changeTimerStatus(group: SvcpResponse.IrSchedGroup, status: Boolean) {

        val request = SvcpRequest.IrSchedGroup(
            group.remoteId,
            group.name,
            group.loop,
            group.date,
            group.time,
            status,
            group.sched.map {
                SvcpRequest.IrSched(it.id, it.codeId, it.isDiy)
            })

        modifyRemoteScheduleUseCase(camId, group.gid, request)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // Only the gid and the new status are reported, not the response.
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerViewState.ChangeEglooTimerStatusSucceed(group.gid, status))

            }, {
                Timber.i(it)
                hideRootProgressBar()
                // As on the Tuya side, !status gives the switch state to restore.
                _viewState.value = Event(
                    TuyaDeviceSetupSmartIrTimerViewState.ChangeEglooTimerStatusFailed(
                        it,
                        group.gid,
                        !status
                    )
                )
            }).addTo(globalTasks)
    }

    /**
     * Koin module that registers this view model. Each get() resolves one constructor dependency
     * by its parameter type, in declaration order.
     */
    companion object {
        val modules = module {
            viewModel {
                TuyaDeviceSetupSmartIrTimerViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}
