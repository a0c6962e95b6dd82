/*
 * Adapts the home SDK data callback to a Single of TuyaIpcConfig. A non-null result is emitted, a
 * null one becomes IllegalArgumentException, and an SDK error becomes a TuyaException with its
 * code and message.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.sdk.api.ITuyaDataCallback
import io.reactivex.SingleEmitter

internal class IpcConfigCallback(private val emitter: SingleEmitter<TuyaIpcConfig>): ITuyaDataCallback<TuyaIpcConfig> {
    override fun onSuccess(result: TuyaIpcConfig?) {
        if (result != null) emitter.onSuccess(result)
        else emitter.tryOnError(IllegalArgumentException("requestWithApiName onSuccess, But Ipc Config is null"))
    }

    override fun onError(code: String?, error: String?) {
        emitter.tryOnError(TuyaException(code, error))
    }
}
