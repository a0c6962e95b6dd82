/*
 * Formats a camera's memory card. It first asks the SVCP repository by camera id. If that call
 * fails, the error goes to RetryOnUnauthorized, which can refresh the device password token and
 * then format over the direct path. A Koin factory builds a new instance for each injection.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase

import io.reactivex.Completable

import org.koin.dsl.module

class FormatDeviceMemoryUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    operator fun invoke(device: Device): Completable {
        return svcp.putCamFormatMemory(device.camId).onErrorResumeNext(RetryOnUnauthorized(this, device))
    }

    internal fun formatMemoryDirect(device: Device): Completable {
        // Nothing is sent to the device until an available URL is resolved. If resolving fails,
        // the returned Completable fails with that error.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapCompletable { direct.formatCamSdCard(it) }
    }

    companion object {
        val modules = module {
            factory {
                FormatDeviceMemoryUseCase(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}
