/*
 * Recovers from a failed svcp setup write: on HTTP 401 it refreshes the device password token,
 * then writes the setting straight to the device. Every other error is re-emitted unchanged.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import retrofit2.HttpException

// On an unauthorized response, refreshes the password token and retries directly on the device
internal class SetDeviceSetupErrorHandler(
    private val useCase: SetDeviceSetupUseCase,
    private val device: Device,
    private val camSetting: CommonRequest.CamSetting
) : Function<Throwable, CompletableSource> {
    override fun apply(throwable: Throwable): CompletableSource {
        return if (
            throwable is HttpException &&
            throwable.code() == 401
        ) {
            // The retry goes only through the direct path, so the local field mirroring is not run
            // again here.
            useCase.manualUpdateDevicePwdTokenUseCase(device)
                .andThen(useCase.setDeviceSetupDirect(device, camSetting))
        } else {
            Completable.error(throwable)
        }
    }
}
