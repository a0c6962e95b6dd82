/*
 * Settles a recording stop request. On success it deletes the file at the path returned in data,
 * and a null path skips the deletion.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.FileManager
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

class StopRecordingCallback(
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sId: Int, rId: Int, data: String?) {
        // The file is deleted before onComplete, so it is already gone when subscribers see
        // completion.
        data?.let {
            FileManager.deleteFile(filePath = it)
        }

        emitter.onComplete()
    }

    override fun onFailure(sId: Int, rId: Int, errCode: Int) {
        val message = "stopRecording onFailure, errorCode is $errCode"
        emitter.tryOnError(IllegalStateException(message))
    }
}
