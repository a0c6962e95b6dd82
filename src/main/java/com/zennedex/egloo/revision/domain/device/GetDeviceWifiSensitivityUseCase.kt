/*
 * Reads a camera's Wi-Fi sensitivity as an Int. The device-based call goes through svcp and
 * recovers from a 401 through WifiSensitivityRetryOnUnauthorized. That handler refreshes the
 * password token and then calls getDeviceWifiSensDirect. An id-only overload queries svcp with no
 * recovery.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase

import io.reactivex.Single

import org.koin.dsl.module

class GetDeviceWifiSensitivityUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    operator fun invoke(device: Device): Single<Int> {
        // Any error goes to the handler, which retries only a 401 and re-emits every other error.
        return svcp.getCamWifiSensitivity(device.camId).onErrorResumeNext(WifiSensitivityRetryOnUnauthorized(this, device))
    }

    /**
     * Takes a raw id, so there is no Device for a retry and errors surface directly.
     */
    operator fun invoke(devId: Int): Single<Int> {
        return svcp.getCamWifiSensitivity(devId)
    }

    internal fun getDeviceWifiSensDirect(device: Device): Single<Int> {
        // The device is asked directly only once a reachable URL has been resolved.
        return getDeviceHttpAvailableUrlInfoUseCase(device).flatMap { direct.getCamWifiSens(it) }
    }

    companion object {
        val modules = module {
            // A new instance per injection, with the constructor arguments resolved by type.
            factory {
                GetDeviceWifiSensitivityUseCase(
                    get(), get(), get(), get()
                )
            }
        }
    }
}
