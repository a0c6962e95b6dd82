/*
 * Builds a UrlInfo for a device by zipping the HTTP availability lookup with a fresh read of the
 * device from the repository, so the result waits for both. When the outcome is Vpn, an empty
 * address fails the stream, while addresses that are not valid IPs are only reported to
 * Crashlytics and the UrlInfo is still emitted.
 */
package com.zennedex.egloo.domain.usecase.monitor

import android.util.Patterns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.AvailableUrlType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceHttpAvailableUrlInfoUseCase(
    private val deviceDB: DeviceRepository,
    private val getDeviceHttpAvailableUseCase: GetDeviceHttpAvailableUseCase,
) {
    /**
     * timeoutSec is passed straight to the availability lookup, which bounds how long it keeps
     * retrying.
     */
    operator fun invoke(device: Device, timeoutSec: Int = 10): Single<UrlInfo> {
        return getDeviceHttpAvailableUseCase(device.camId, timeoutSec)
            .zipWith(deviceDB.selectDevice(device.camId)) { available, newDevice ->
                UrlInfo.generateUrlInfo(available.convertDirectAvailable(), newDevice).also { urlInfo ->
                    if(urlInfo.available == AvailableUrlType.Vpn) {
                        // relayIp?.isBlank() != false holds when relayIp is null or blank, so a
                        // missing relay counts as empty.
                        if(urlInfo.ip.isBlank() || urlInfo.relayIp?.isBlank() != false) {
                            throw ErrorUtils.EGLOO_EXCEPTION_VPN_INFO_EMPTY
                        } else if(Patterns.IP_ADDRESS.matcher(urlInfo.ip).matches() && urlInfo.relayIp?.let { Patterns.IP_ADDRESS.matcher(it).matches() } == true) {
                            // 정상 !!
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("vpn info is not valid, urlInfo: $urlInfo"))
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Registered as a Koin factory, so each injection gets a new instance.
         */
        val modules = module { factory { GetDeviceHttpAvailableUrlInfoUseCase(get(), get()) } }
    }
}
