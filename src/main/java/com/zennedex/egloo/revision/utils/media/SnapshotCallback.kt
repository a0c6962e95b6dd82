/*
 * Turns the camera SDK's snapshot result into a Single of Bitmap. The success data is taken as an
 * image file path, decoded, and copied to a mutable ARGB_8888 bitmap. The file is then deleted and
 * the bitmap emitted.
 */
package com.zennedex.egloo.revision.utils.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.SingleEmitter
import java.io.File

internal class SnapshotCallback(private val emitter: SingleEmitter<Bitmap>): OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        if (!data.isNullOrBlank()) {
            // The file is deleted only after decoding; a failed decode leaves bitmap null and ends
            // in an error.
            val bitmap = BitmapFactory.decodeFile(data)?.copy(Bitmap.Config.ARGB_8888, true)
            File(data).delete()
            if (bitmap != null) emitter.onSuccess(bitmap)
            else emitter.tryOnError(IllegalStateException("snapshot onSuccess, but bitmap is null"))
        } else {
            emitter.tryOnError(IllegalStateException("snapshot onSuccess, but data is null"))
        }
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalStateException("snapshot onFailure, errorCode is $errCode"))
    }
}
