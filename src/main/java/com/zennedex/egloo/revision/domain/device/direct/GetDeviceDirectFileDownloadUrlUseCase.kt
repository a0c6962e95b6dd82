/*
 * Turns a device file path into a full download URL by first resolving the device's usable HTTP
 * URL info, then joining the path onto it.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceDirectFileDownloadUrlUseCase(
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase,
) {
    fun invoke(device: Device, filePath: String): Single<String> {
        return getDeviceHttpAvailableUrlInfoUseCase.invoke(device).map {
            it.generateFullUrl(filePath)
        }
    }

    companion object {
        val modules = module {
            // Factory scope gives a new instance on each injection.
            factory { GetDeviceDirectFileDownloadUrlUseCase(get()) }
        }
    }
}
