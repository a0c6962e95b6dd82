/*
 * Loads a camera's recordings for display by date and fetches the download URL for a chosen clip.
 * Calls must start with loadData: it sets device, which loadFileInfo and loadFileDownloadUrl read,
 * and which the lazy date formatter reads for its zone. Each load shows the root progress bar,
 * does its work on the io scheduler and returns to the ui scheduler. It then posts one
 * DeviceClipP2pViewState, hides the progress bar and registers its disposable with the base class.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.revision.device.clip.p2p.data.FileInfoItem
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectFileDownloadUrlUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecFileInfoUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import timber.log.Timber

class DeviceClipP2pViewModel(
    val getDeviceUseCase: GetDeviceUseCase,
    val getDeviceDirectRecDurationUseCase: GetDeviceDirectRecDurationUseCase,
    val getDeviceDirectRecFileInfoUseCase: GetDeviceDirectRecFileInfoUseCase,
    val getDeviceDirectFileDownloadUrlUseCase: GetDeviceDirectFileDownloadUrlUseCase
) : BaseAacViewModel() {

    companion object {
        val modules = module {
            // Each constructor argument is resolved by Koin from the same module graph.
            viewModel { DeviceClipP2pViewModel(get(), get(), get(), get()) }
        }
    }

    /**
     * Must be set before loadData, which passes it unchanged to getDeviceUseCase.
     */
    var camId: Int = -1
    /**
     * Assigned only inside loadData's chain, so reading it earlier throws.
     */
    lateinit var device: Device

    // Dates are shown in the device's own time zone
    private val dateFormatter by lazy {
        // The lazy block runs once, on first use in loadData's success callback, after device is
        // set, so the zone stays fixed for this view model's life.
        DateTimeFormat.forPattern("yyyy.MM.dd")
            .withZone(DateTimeZone.forID(device.timezone))
    }

    /**
     * Dates formatted with dateFormatter and filled by loadData; onClickClipDate offers them in
     * reverse order.
     */
    var recDateArr: List<String> = listOf()

    private val _viewState = MutableLiveData<DeviceClipP2pViewState>()
    val viewState: LiveData<DeviceClipP2pViewState> = _viewState
    private val _textTvDate = MutableLiveData<String>()
    private val _visibleTvNoData = MutableLiveData<Boolean>()
    val textTvDate: LiveData<String> = _textTvDate
    val visibleTvNoData: LiveData<Boolean> = _visibleTvNoData

    fun loadData() {
        showRootProgressBar()
        // map stores the device as a side effect and emits Unit, so the next step reads the stored
        // field.
        val d = this.getDeviceUseCase.invoke(camId)
            .map { this.device = it }
            .flatMapObservable {
                this.getDeviceDirectRecDurationUseCase.invoke(device)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    // getDateRange turns the recording range into display strings using the
                    // device-zone formatter.
                    this.recDateArr = it.getDateRange(fmt = dateFormatter)
                    this._viewState.value = DeviceClipP2pViewState.DataLoadSucceed
                    this.hideRootProgressBar()
                },
                {
                    Timber.e(it)
                    this._viewState.value = DeviceClipP2pViewState.DataLoadFailed(it)
                    this.hideRootProgressBar()
                }
            )
        addDisposable(d)
    }

    fun loadFileInfo(recDate: String) {
        showRootProgressBar()

        // The label is set before the request, so it shows the chosen date even if the request
        // fails.
        updateDate(recDate)

        // Converts the display string back into the server's date format for the request and for
        // the filter bound below.
        val reqDate = DateUtils.convertFmt(recDate, dateFormatter, DateUtils.FMT_SERVER)
        val d = this.getDeviceDirectRecFileInfoUseCase.invoke(device, reqDate, true)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    // Set from the raw result, before the reverse and filter.
                    _visibleTvNoData.value = it.isEmpty()

                    // The selected date parsed back to epoch millis becomes the lower bound for
                    // startMillis.
                    val dateMillis = DateUtils.parse(reqDate).millis

                    // Newest first, only files starting on or after the selected date
                    val fileInfos = it
                        .reversed()
                        .filter { fileInfo -> fileInfo.startMillis >= dateMillis }
                        .toList()
                    _viewState.value = DeviceClipP2pViewState.FileInfoLoadSucceed(fileInfos)
                    hideRootProgressBar()
                },
                {
                    // On failure the no-data label is shown, but no error is logged here.
                    _visibleTvNoData.value = true
                    _viewState.value = DeviceClipP2pViewState.FileInfoLoadFailed(it)
                    hideRootProgressBar()
                }
            )
        addDisposable(d)
    }

    private fun updateDate(recDate: String) {
        _textTvDate.value = recDate
    }

    fun loadFileDownloadUrl(fii: FileInfoItem) {
        showRootProgressBar()

        // The item is carried into both result states, so the observer can match the URL or error
        // to its row.
        val d = this.getDeviceDirectFileDownloadUrlUseCase.invoke(device, fii.fileInfo.filePath)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    _viewState.value = DeviceClipP2pViewState.FileDownloadUrlLoadSucceed(fii, it)
                    hideRootProgressBar()
                },
                {
                    _viewState.value = DeviceClipP2pViewState.FileDownloadUrlLoadFailed(fii, it)
                    hideRootProgressBar()
                }
            )
        addDisposable(d)
    }

    fun onClickClipDate() {
        val dateArr = this.recDateArr
            .reversed()
            .toCollection(ArrayList())
        val selectedDate = this._textTvDate.value ?: ""
        // With no dates loaded, no dialog state is posted.
        if (dateArr.isNotEmpty()) {
            _viewState.value = DeviceClipP2pViewState.ShowDialogClipDateSelect(
                dateArr = dateArr,
                selectedDate = selectedDate
            )
        }
    }

}
