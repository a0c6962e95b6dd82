/*
 * A playback source with a URL and a seek offset; SdCard adds fileInfo, while Cloud always seeks
 * from 0.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.libnetwork.direct.FileInfo

sealed class PlaybackInfo(
    val url: String,
    val seekTimeSec: Int){

    class SdCard(
        url: String,
        seekTimeSec: Int,
        val fileInfo: FileInfo) :
        PlaybackInfo(url, seekTimeSec)

    class Cloud(url: String) :
        PlaybackInfo(url, 0)
}
