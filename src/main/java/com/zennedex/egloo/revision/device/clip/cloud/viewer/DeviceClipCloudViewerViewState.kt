/*
 * Base type for the view states this viewer emits inside Events.
 */
package com.zennedex.egloo.revision.device.clip.cloud.viewer

sealed class DeviceClipCloudViewerViewState
