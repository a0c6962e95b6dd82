/*
 * Describes the results a smart IR timer list screen receives: a loaded list of TuyaTimerListItem
 * or EglooRemoteTimerListItem, and the outcome of deleting a timer or switching its status. Tuya
 * variants identify a group by a String id while Egloo variants use an Int, so each handler must
 * match against its own list. Failure variants return the requested groupId and status along with
 * the error.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteTimerListItem

sealed class TuyaDeviceSetupSmartIrTimerViewState {
    class DataLoadFinish(val results: List<TuyaTimerListItem>) :
            TuyaDeviceSetupSmartIrTimerViewState()
    class EglooDataLoadFinish(val results: List<EglooRemoteTimerListItem>) :
            TuyaDeviceSetupSmartIrTimerViewState()
    class DeleteTimerSucceed(val groupId: String) : TuyaDeviceSetupSmartIrTimerViewState()
    class DeleteTimerFailed(val error: Throwable) : TuyaDeviceSetupSmartIrTimerViewState()
    class ChangeTimerStatusSucceed(val groupId: String, val status: Boolean) :
            TuyaDeviceSetupSmartIrTimerViewState()
    class ChangeTimerStatusFailed(val error: Throwable, val groupId: String, val status: Boolean) :
            TuyaDeviceSetupSmartIrTimerViewState()
    class ChangeEglooTimerStatusSucceed(val groupId: Int, val status: Boolean) :
            TuyaDeviceSetupSmartIrTimerViewState()
    class ChangeEglooTimerStatusFailed(val error: Throwable, val groupId: Int, val status: Boolean) :
            TuyaDeviceSetupSmartIrTimerViewState()
}
