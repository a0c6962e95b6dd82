/*
 * Lists every state the clip view model posts through its one LiveData. Each load has a success
 * and a failure case, and a failure carries its Throwable. One further state asks the view to open
 * the date picker.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import com.zennedex.egloo.libnetwork.direct.FileInfo
import com.zennedex.egloo.revision.device.clip.p2p.data.FileInfoItem

sealed class DeviceClipP2pViewState {

    object DataLoadSucceed : DeviceClipP2pViewState()
    class DataLoadFailed(val error: Throwable) : DeviceClipP2pViewState()

    class FileInfoLoadSucceed(val fileInfos: List<FileInfo>) : DeviceClipP2pViewState()
    class FileInfoLoadFailed(val error: Throwable) : DeviceClipP2pViewState()

    /**
     * dateArr is already reversed; selectedDate is the current date label.
     */
    class ShowDialogClipDateSelect(val dateArr: ArrayList<String>, val selectedDate: String) :
        DeviceClipP2pViewState()

    class FileDownloadUrlLoadSucceed(val fileInfoItem: FileInfoItem, val url: String) :
        DeviceClipP2pViewState()

    class FileDownloadUrlLoadFailed(val fileInfoItem: FileInfoItem, val error: Throwable) :
        DeviceClipP2pViewState()

}
