/*
 * Recovers a failed sensitivity read by refreshing the token and reading the device directly, but
 * only on HTTP 401.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import retrofit2.HttpException

/** On HTTP 401, refreshes the device password token and retries over the direct path. */
internal class WifiSensitivityRetryOnUnauthorized(
    private val useCase: GetDeviceWifiSensitivityUseCase,
    private val device: Device
) : Function<Throwable, SingleSource<out Int>> {
    /**
     * The direct read waits for the token update to complete. Errors that are not a 401
     * HttpException are passed on as they are.
     */
    override fun apply(it: Throwable): SingleSource<out Int> = when {
        it is HttpException && it.code() == 401 ->
            useCase.manualUpdateDevicePwdTokenUseCase(device)
                .andThen(useCase.getDeviceWifiSensDirect(device))
        else -> Single.error(it)
    }
}
