/*
 * Maps stream resolutions onto the integers passed to the SDK.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.data

enum class Resolution(val tuyaValue: Int) {
    HD(4),
    SD(2)
}
