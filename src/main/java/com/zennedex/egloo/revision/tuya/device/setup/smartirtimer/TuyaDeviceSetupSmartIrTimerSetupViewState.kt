/*
 * Lists the one-off events a smart IR timer setup screen can emit: finishing, opening a calendar
 * or operator picker, asking whether to modify operators for the given key names, an empty remote
 * list, and save or operation failures. Only DataSaveFailed carries an error, and the other save
 * failures are data-free validation outcomes.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

sealed class TuyaDeviceSetupSmartIrTimerSetupViewState {
    object Finish : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object ShowDialogCalendar : TuyaDeviceSetupSmartIrTimerSetupViewState()
    class ShowDialogAnswerModifyRemoteControlOperators(val keyNames: List<String>) :
            TuyaDeviceSetupSmartIrTimerSetupViewState()
    object SelectRemoteControlOperators : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object EmptyRemoteList : TuyaDeviceSetupSmartIrTimerSetupViewState()
    class DataSaveFailed(val error: Throwable) : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object DataSaveFailedEmptyName : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object DataSaveFailedOverThirty : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object DataSaveFailedPastTime : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object DataSaveFailedEmptyOperator : TuyaDeviceSetupSmartIrTimerSetupViewState()
    object OperateFailed : TuyaDeviceSetupSmartIrTimerSetupViewState()
}
