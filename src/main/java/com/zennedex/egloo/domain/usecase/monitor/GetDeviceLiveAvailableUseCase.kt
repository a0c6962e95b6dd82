/*
 * Reads a device's live-socket availability from the local device store, using RTSP or RTMP
 * depending on a global flag. A NONE result is made into an error, so the query repeats every 250
 * ms until another value arrives. If none arrives within timeoutSec seconds, or any other error
 * occurs, the result is CLOUD.
 */
package com.zennedex.egloo.domain.usecase.monitor

import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

class GetDeviceLiveAvailableUseCase(
    private val deviceDB: DeviceRepository
) {

    operator fun invoke(devId: Int, timeoutSec: Int): Single<AvailableType> {
        // The socket type is fixed once per call and stays the same across every retry.
        val type = if (GlobalConfig.ENABLE_USE_P2P_LIVE_RTSP) {
            DeviceSocketType.RTSP
        } else {
            DeviceSocketType.RTMP
        }
        return deviceDB.selectDeviceSocketAvailableInfo(devId, type)
            .map {
                val socketCheck = it.availableType
                // Throwing makes retryWhen below subscribe to the query again after 250 ms. For
                // example, with timeoutSec 2, roughly eight attempts fit before the timeout gives
                // CLOUD.
                if (socketCheck == AvailableType.NONE) {
                    throw IllegalStateException("Available is none.")
                }
                socketCheck
            }.retryWhen { errorFlowable ->
                errorFlowable.delay(250, TimeUnit.MILLISECONDS)
            }.timeout(
                timeoutSec.toLong(),
                TimeUnit.SECONDS
            )
            // Falls back to cloud when no live socket became available in time
            .onErrorResumeNext {
                Single.just(AvailableType.CLOUD)
            }
    }

    companion object {
        val modules: Module = module {
            // A Koin factory creates a new instance on each injection.
            factory { GetDeviceLiveAvailableUseCase(deviceDB = get()) }
        }
    }
}
