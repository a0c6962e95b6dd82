/*
 * Passes a raw JSON settings string for a device straight to the server without parsing or
 * checking it, and completes when the repository call completes.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SetDeviceSetupRawUseCase(
        private val svcp: SvcpRepository
){

    companion object {
        val modules = module {
            factory { SetDeviceSetupRawUseCase(get()) }
        }
    }

    operator fun invoke(devId: Int, json: String): Completable {
        return svcp.putCamSettingJson(devId, json)
    }

}
