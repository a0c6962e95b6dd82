/*
 * Bridges the camera SDK's config callback into an RxJava Single. A non-null config is emitted,
 * and a null config or any failure ends the Single with IllegalArgumentException.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean
import com.tuya.smart.camera.middleware.p2p.ICameraConfig
import io.reactivex.SingleEmitter

internal class CameraInfoCallback(private val emitter: SingleEmitter<ConfigCameraBean>): ICameraConfig {
    override fun onSuccess(response: BusinessResponse?, config: ConfigCameraBean?, msg: String?) {
        if (config != null) emitter.onSuccess(config)
        else emitter.tryOnError(IllegalArgumentException("requestCameraInfo onSuccess, But ConfigCameraBean is null"))
    }

    override fun onFailure(response: BusinessResponse?, config: ConfigCameraBean?, msg: String?) {
        // The response and msg are dropped, so the error carries no SDK detail.
        emitter.tryOnError(IllegalArgumentException("requestCameraInfo onFailure"))
    }
}
