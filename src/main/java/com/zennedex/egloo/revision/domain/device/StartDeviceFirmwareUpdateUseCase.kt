/*
 * Starts a firmware update for one camera through the service repository.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class StartDeviceFirmwareUpdateUseCase(
    private val svcp: SvcpRepository
) {

    /**
     * Finishes when the service accepts the request, which is keyed by camera id alone.
     */
    operator fun invoke(camId: Int): Completable = svcp.putCamFirmware(camId)

    companion object {

        val modules = module {
            factory { StartDeviceFirmwareUpdateUseCase(get()) }
        }

    }

}
