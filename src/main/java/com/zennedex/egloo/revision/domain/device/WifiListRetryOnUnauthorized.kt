/*
 * Turns a failed wifi-list request into a token refresh and a direct request, but only on HTTP
 * 401.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import retrofit2.HttpException

/** On HTTP 401, refreshes the device password token and retries over the direct path. */
internal class WifiListRetryOnUnauthorized(
    private val useCase: GetDeviceWifiListUseCase,
    private val device: Device
) : Function<Throwable, SingleSource<out CommonResponse.Wifi>> {
    /**
     * andThen subscribes to the direct fetch only after the token update completes, and a refresh
     * error ends the chain. Other errors, such as a 500, are re-emitted unchanged.
     */
    override fun apply(it: Throwable): SingleSource<out CommonResponse.Wifi> = when {
        it is HttpException && it.code() == 401 ->
            useCase.manualUpdateDevicePwdTokenUseCase(device)
                .andThen(useCase.getDeviceWifiListDirect(device))
        else -> Single.error(it)
    }
}
