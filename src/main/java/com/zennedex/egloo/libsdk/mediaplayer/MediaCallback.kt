/*
 * Defines the listener contract the player reports to. Nested interfaces carry success or failure
 * results for open, next-file open, the Bwd open and recording start/stop, while the outer
 * interface receives stream events. Implementers must provide onPlayFirstIFrame, onPlayTime,
 * onError and onEndOfFile; every other member has an empty or fixed default.
 */
package com.zennedex.egloo.libsdk.mediaplayer

import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo

interface MediaCallback {

    interface OnOpen {
        fun onSucceed(openInfo: OpenInfo)
        fun onFailed(t: Throwable)
    }

    interface OnOpenNextFile {
        fun onSucceed(openInfo: OpenInfo)
        fun onFailed(t: Throwable)
    }

    interface OnBwdOpen {
        fun onSucceed(url: String)
        fun onFailed(t: Throwable)
    }

    interface OnRecodingStart {
        fun onStartRec(path: String)
        fun onFailedStartRec(t: Throwable)
    }

    interface OnRecodingStop {
        fun onStopRec(path: String?)
    }

    fun onReceiveStart() {}
    fun onReceiveStop() {}

    fun onReceiveData(dataSize: Int) {}

    fun onPlayFirstIFrame(w: Int, h: Int)
    fun onPlayTime(curPts: Long, diffTimeMillis: Long)

    /**
     * Returns false unless overridden, so by default no next file is reported as available.
     */
    fun onAvailableNextFile(): Boolean {
        return false
    }

    fun onChangeResolution(w: Int, h: Int) {}

    fun onDetectBpm(status: Int, bpm: Int, left: Int, top: Int, right: Int, bottom: Int) {}

    fun onError(t: Throwable)

    /**
     * By default codec failures are forwarded to onError, so an implementer that overrides only
     * onError still receives them.
     */
    fun onCodecError(e: Exception) {
        onError(e)
    }

    fun onErrorBwd(ret: Int) {}

    fun onEndOfFile()
}
