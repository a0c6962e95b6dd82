/*
 * Decides how a device's HTTP socket can be reached, using its stored availability info. NONE is
 * an error, and so is CLOUD unless the device has both a VPN IP and a relay IP. Each error
 * triggers a retry after 250 ms until the check passes or the timeout ends it. Any remaining
 * error, including the timeout, is replaced with CLOUD, so callers never receive an error.
 */
package com.zennedex.egloo.domain.usecase.monitor

import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Single
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

class GetDeviceHttpAvailableUseCase(private val deviceDB: DeviceRepository) {

    operator fun invoke(devId: Int, timeoutSec: Int): Single<AvailableType> =
        deviceDB.selectDeviceSocketAvailableInfo(devId, DeviceSocketType.HTTP)
            .map {
                val ret = it.availableType
                if (ret == AvailableType.NONE) {
                    throw IllegalStateException("Available is none.")
                }

                ret
            }.flatMap { ret ->
                if (ret == AvailableType.CLOUD) {
                    deviceDB.selectDevice(devId)
                        .map {
                            // A blank address here fails this attempt, and retryWhen then
                            // resubscribes to the whole chain.
                            if(it.vpnIp.isBlank() || it.relayIp.isBlank()) {
                                throw IllegalStateException("Available is cloud. vpn ip, relay ip not init")
                            }

                            ret
                        }
                }
                else {
                    Single.just(ret)
                }
            }
        .retryWhen {
            // Each error is delayed 250 ms and then resubscribes, with no retry limit, so only the
            // timeout stops the loop; with timeoutSec 10, a stored NONE is rechecked at most about
            // 40 times.
            it.delay(250, TimeUnit.MILLISECONDS)
        }
        .timeout(timeoutSec.toLong(), TimeUnit.SECONDS)
        .onErrorResumeNext { Single.just(AvailableType.CLOUD) }

    companion object {
        val modules = module { factory { GetDeviceHttpAvailableUseCase(get()) } }
    }
}
