/*
 * Screen states for a cloud clip: loading the clip, getting a download URL, renaming and deleting,
 * with a success and a failure variant for each, and every failure carries its Throwable. Because
 * the class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.zennedex.egloo.revision.device.clip.cloud.info

sealed class DeviceClipCloudInfoViewState {
    object GetClipSucceed : DeviceClipCloudInfoViewState()
    class GetClipFailed(val error: Throwable) : DeviceClipCloudInfoViewState()

    object DownloadClip : DeviceClipCloudInfoViewState()
    class GetClipDownloadUrlSucceed(val downloadUrl: String) : DeviceClipCloudInfoViewState()
    class GetClipDownloadUrlFailed(val error: Throwable) : DeviceClipCloudInfoViewState()

    class ChangeClipName(val inputClipName: String) : DeviceClipCloudInfoViewState()
    object ChangeClipNameSucceed : DeviceClipCloudInfoViewState()
    class ChangeClipNameFailed(val error: Throwable) : DeviceClipCloudInfoViewState()

    object DeleteClip : DeviceClipCloudInfoViewState()
    object DeleteClipSucceed : DeviceClipCloudInfoViewState()
    class DeleteClipFailed(val error: Throwable) : DeviceClipCloudInfoViewState()
}
