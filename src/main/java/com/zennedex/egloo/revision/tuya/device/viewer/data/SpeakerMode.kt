/*
 * Maps the speaker state onto the integers passed to the SDK.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.data

enum class SpeakerMode(val tuyaValue: Int) {
    MUTE(1),
    UN_MUTE(0)
}
