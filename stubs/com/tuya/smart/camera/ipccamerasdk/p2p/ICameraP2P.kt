// Stand-in (stubs/): the P2P camera session. It stands in for the Tuya SDK's ICameraP2P, which no
// registry here serves; written from the app's callers only. Its implementation is
// com.tuya.smart.camera.middleware.p2p.StandInCameraP2P. The type parameter names nothing here;
// it is `out` so that the app's ICameraP2P<Any> passes where an ICameraP2P<Any?> is wanted.
package com.tuya.smart.camera.ipccamerasdk.p2p

import android.content.Context
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean

interface ICameraP2P<out T> {
    enum class PLAYMODE { LIVE, PLAYBACK }

    /** True from a successful connect until disconnect. */
    val isConnecting: Boolean
    val isRecording: Boolean
    val isTalking: Boolean

    fun createDevice(callBack: OperationDelegateCallBack?, config: ConfigCameraBean?)
    fun connect(callBack: OperationDelegateCallBack?)
    fun disconnect(callBack: OperationDelegateCallBack?)
    fun destroyP2P()

    fun generateCameraView(view: Any?)
    fun registorOnP2PCameraListener(listener: OnP2PCameraListener?)
    fun removeOnP2PCameraListener()

    fun startPreview(callBack: OperationDelegateCallBack?)
    fun stopPreview(callBack: OperationDelegateCallBack?)

    /** Times in seconds since the epoch; endCallBack hears when playback reaches endTime. */
    fun startPlayBack(
        startTime: Int,
        endTime: Int,
        playTime: Int,
        callBack: OperationDelegateCallBack?,
        endCallBack: OperationDelegateCallBack?
    )
    fun pausePlayBack(callBack: OperationDelegateCallBack?)
    fun resumePlayBack(callBack: OperationDelegateCallBack?)
    fun stopPlayBack(callBack: OperationDelegateCallBack?)

    /** Answers JSON {"DataDays": ["dd", ...]}: the days of the month with recordings. */
    fun queryRecordDaysByMonth(year: Int, month: Int, callBack: OperationDelegateCallBack?)

    /** Answers JSON {"count": n, "items": [{"startTime": s, "endTime": e}, ...]}. */
    fun queryRecordTimeSliceByDay(year: Int, month: Int, day: Int, callBack: OperationDelegateCallBack?)

    /** mute: 1 for muted, 0 for sound on. */
    fun setMute(playMode: PLAYMODE?, mute: Int, callBack: OperationDelegateCallBack?)
    fun setVideoClarity(clarity: Int, callBack: OperationDelegateCallBack?)

    /** Writes an image file into dir and answers its path. */
    fun snapshot(dir: String?, context: Context?, playMode: PLAYMODE?, callBack: OperationDelegateCallBack?)
    fun startRecordLocalMp4(dir: String?, fileName: String?, context: Context?, callBack: OperationDelegateCallBack?)
    fun stopRecordLocalMp4(callBack: OperationDelegateCallBack?)

    fun startAudioTalk(callBack: OperationDelegateCallBack?)
    fun stopAudioTalk(callBack: OperationDelegateCallBack?)
    fun sendAudioTalkData(data: ByteArray?, length: Int)
}
