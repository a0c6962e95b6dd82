/*
 * Changes a camera's Wi-Fi settings in one of two ways. invoke sends the new settings to the
 * service repository, keyed by the device's camera id. setDeviceWifiDirect first resolves an HTTP
 * URL at which the device can be reached, then sends the same settings to the camera itself. Both
 * return a Completable so callers can chain them.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import org.koin.dsl.module
import retrofit2.HttpException

class SetDeviceWifiUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    /**
     * Returns the repository's Completable as it is, so success and any error reach the subscriber
     * without changes; only camId is read from the device.
     */
    operator fun invoke(device: Device, wifiInfo: CommonRequest.WifiInfo): Completable {
        return svcp.putCamWifi(device.camId, wifiInfo)
    }
    internal fun setDeviceWifiDirect(
        device: Device,
        wifiInfo: CommonRequest.WifiInfo
    ): Completable {
        // Nothing goes to the camera until the URL lookup emits a result. If the lookup fails, the
        // change is never sent, and the caller receives that error.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapCompletable { urlInfo ->
                direct.changeCamWifi(urlInfo, wifiInfo)
            }
    }
    // On HTTP 401, refreshes the device password token and sets the Wi-Fi over the direct connection.
    private class UnauthorizedRetry(
        private val sdwuc: SetDeviceWifiUseCase,
        private val device: Device,
        private val wifiInfo: CommonRequest.WifiInfo
    ) : Function<Throwable, CompletableSource> {
        override fun apply(throwable: Throwable): CompletableSource {
            return if (throwable is HttpException && throwable.code() == 401) {
                sdwuc.manualUpdateDevicePwdTokenUseCase(device)
                    .andThen(sdwuc.setDeviceWifiDirect(device, wifiInfo))
            } else {
                Completable.error(throwable)
            }
        }
    }
    companion object {
        val modules = module {
            // Koin builds a new instance on each injection, and the four get() calls resolve the
            // constructor's dependencies by type.
            factory { SetDeviceWifiUseCase(get(), get(), get(), get()) }
        }
    }
}
