/*
 * Socket protocols; DeviceSocketAvailableInfo parcels them by constant name.
 */
package com.zennedex.egloo.core.model

enum class DeviceSocketType {
    HTTP,
    RTMP,
    RTSP
}
