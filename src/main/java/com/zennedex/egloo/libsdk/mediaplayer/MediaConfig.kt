/*
 * Mutable per-player options: speaker and speaker AGC on, speaker delay, microphone and VoIP off,
 * play speed 1.
 */
package com.zennedex.egloo.libsdk.mediaplayer

class MediaConfig {

    companion object {
        const val MAX_QUEUE_SIZE_DEFAULT = 100
    }

    var enableSpk: Boolean = true

    var enableSpkAgc: Boolean = true
    var enableSpkDelay: Boolean = false
    var enabledMic: Boolean = false
    var enableVoip: Boolean = false
    var playSpeed: Int = 1

}
