/*
 * Single view state signalling that the sort setting was saved.
 */
package com.zennedex.egloo.revision.app.setup.devicelist


sealed class AppSetupDeviceListViewState {
  object DataSaveSucceed : AppSetupDeviceListViewState()
}
