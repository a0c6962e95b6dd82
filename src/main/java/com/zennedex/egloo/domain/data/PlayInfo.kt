/*
 * Describes what a player should open: a URL, how it is reached through AvailableType, and an
 * optional temporary video path. Live and Cloud keep that path only when
 * GlobalConfig.ENABLE_LIVE_OPEN_FAST_MODE is on. P2p never keeps one. Playback adds a seek offset
 * in seconds.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.libnetwork.direct.FileInfo

sealed class PlayInfo(
    val availableType: AvailableType,
    val url: String,
    val tmpVideoPath: String?) {

    /**
     * The temporary path becomes null whenever fast mode is off, whatever the caller passes.
     */
    class Live(
        availableType: AvailableType,
        url: String,
        tmpVideoPath: String?) :
        PlayInfo(availableType, url, if (GlobalConfig.ENABLE_LIVE_OPEN_FAST_MODE) tmpVideoPath else null) {

        // P2P connections stream RTSP over TCP, everything else over UDP
        val rtspTransport: String? = if (url.contains("rtsp://")) {
            if (availableType == AvailableType.P2P_EXTERNAL || availableType == AvailableType.P2P_PUBLIC) {
                "tcp"
            } else {
                "udp"
            }
        } else {
            // Non-RTSP URLs, such as an http stream, get no transport value.
            null
        }
    }

    sealed class Playback(
        availableType: AvailableType,
        url: String,
        val seekTimeSec: Int,
        tmpVideoPath: String?) :
        PlayInfo(availableType, url, tmpVideoPath) {

        /**
         * Always passes a null temporary path; file details travel in fileInfo.
         */
        class P2p(
            availableType: AvailableType,
            url: String,
            seekTimeSec: Int,
            val fileInfo: FileInfo) :
            Playback(availableType, url, seekTimeSec, null)

        /**
         * Seek is fixed at 0; speed is kept as given.
         */
        class Cloud(
            availableType: AvailableType,
            url: String,
            tmpVideoPath: String?,
            val speed: Double) :
            Playback(availableType, url, 0, if (GlobalConfig.ENABLE_LIVE_OPEN_FAST_MODE) tmpVideoPath else null)
    }
}
