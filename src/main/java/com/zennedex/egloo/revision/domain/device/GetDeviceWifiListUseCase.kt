/*
 * Gets the list of Wi-Fi networks seen by a camera. One path goes through the svcp repository
 * using the camera id. The other asks the device over HTTP, after first resolving a URL that can
 * reach it. The token-update use case is internal so that WifiListRetryOnUnauthorized can refresh
 * the token before it calls the direct path.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase

import io.reactivex.Single

import org.koin.dsl.module

class GetDeviceWifiListUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    /**
     * Unwraps the wifi field of the svcp response, and any error passes through unchanged.
     */
    operator fun invoke(device: Device): Single<CommonResponse.Wifi>  {
        return svcp.getCamWifiList(device.camId).map { it.wifi }
    }

    /**
     * flatMap starts the direct request only after URL resolution succeeds, and a resolution error
     * skips it.
     */
    internal fun getDeviceWifiListDirect(device: Device): Single<CommonResponse.Wifi>  {
        return getDeviceHttpAvailableUrlInfoUseCase(device).flatMap { direct.getCamWifiList(it) }
    }

    companion object {
        /**
         * factory builds a new instance for each injection, and the four get() calls resolve by
         * type in constructor order.
         */
        val modules = module {
            factory {
                GetDeviceWifiListUseCase(
                    get(), get(), get(), get()
                )
            }
        }
    }
}
