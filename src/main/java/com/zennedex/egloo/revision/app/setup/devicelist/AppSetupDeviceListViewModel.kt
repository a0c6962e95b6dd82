/*
 * Holds the device-list sort choice as the id of the selected radio button and converts between
 * that id and DeviceListSortType. loadData reads the stored DeviceListInfo into checkSortType.
 * saveData converts the current id back, stores it through the use case, and then emits
 * DataSaveSucceed. The Koin module supplies both use cases.
 */
package com.zennedex.egloo.revision.app.setup.devicelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.domain.data.DeviceListInfo
import com.zennedex.egloo.revision.domain.app.GetDeviceListInfoUseCase
import com.zennedex.egloo.revision.domain.app.SetDeviceListInfoUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module


class AppSetupDeviceListViewModel constructor(
  private val getDeviceListInfoUseCase: GetDeviceListInfoUseCase,
  private val setDeviceListInfoUseCase: SetDeviceListInfoUseCase
) : BaseAacViewModel() {


  companion object {
    private const val TAG = "AppSetupDeviceListViewModel"


    val modules: Module = module {
      viewModel {
        AppSetupDeviceListViewModel(
            get(),
            get()
        )
      }
    }
  }


  private val _viewState = MutableLiveData<AppSetupDeviceListViewState>()
  val viewState: LiveData<AppSetupDeviceListViewState> = _viewState


  /**
   * Starts at the DATE button id so the view has a selection before loadData runs.
   */
  val checkSortType = MutableLiveData<Int>().apply {
    value = convertDeviceListSortTypeEnumToId(DeviceListSortType.DATE)
  }


  fun loadData() {
    val deviceListInfo = getDeviceListInfoUseCase.invoke()

    checkSortType.value = convertDeviceListSortTypeEnumToId(deviceListInfo.sortType)
  }

  fun saveData() {
    // A null value falls back to 0, which matches neither button and so is saved as DATE.
    val sortTypeId = checkSortType.value ?: 0
    val deviceListSortType = convertDeviceListSortTypeIdToEnum(sortTypeId)
    val deviceListInfo = DeviceListInfo(deviceListSortType)

    setDeviceListInfoUseCase.invoke(deviceListInfo)

    // Set only after the use case returns, so the activity closes only after the store call has
    // completed.
    _viewState.value = AppSetupDeviceListViewState.DataSaveSucceed
  }


  private fun convertDeviceListSortTypeEnumToId(sortType: DeviceListSortType): Int {
    return when (sortType) {
      DeviceListSortType.DATE -> R.id.rbtnSortDate
      DeviceListSortType.NAME -> R.id.rbtnSortName
    }
  }

  /**
   * Inverse of the mapping above. Any id other than the two buttons defaults to DATE.
   */
  private fun convertDeviceListSortTypeIdToEnum(sortTypeId: Int): DeviceListSortType {
    return when (sortTypeId) {
      R.id.rbtnSortDate -> DeviceListSortType.DATE
      R.id.rbtnSortName -> DeviceListSortType.NAME
      else -> DeviceListSortType.DATE
    }
  }

}
