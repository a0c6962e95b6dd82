/*
 * Two device kinds handled through Tuya: camera and smart IR.
 */
package com.zennedex.egloo.core.model

enum class TuyaDeviceType {
    CAMERA, SMART_IR
}
