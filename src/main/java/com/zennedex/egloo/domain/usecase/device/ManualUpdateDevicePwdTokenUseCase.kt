/*
 * Refreshes a device's password token: it fetches the camera's P2P info from the SVCP repository
 * and copies the returned token onto the passed Device. It then writes that token to the stored
 * device's pwd_token field.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ManualUpdateDevicePwdTokenUseCase(
    private val svcp: SvcpRepository,
    private val deviceDB: DeviceRepository
) {

    operator fun invoke(device: Device): Completable =
        svcp.getCamP2pInfo(device.camId)
            .map {
                // Sets the token on the caller's Device before the database write, so the object
                // keeps the new token even if that write fails.
                device.pwdToken = it.ipInfo.token
                it
            }
            .flatMapMaybe {
                // Keyed by camId; the update's result is then dropped.
                deviceDB.updateDevice(device.camId, "pwd_token", it.ipInfo.token)
            }
            .defaultIfEmpty(0)
            .ignoreElement()

    companion object {
        val modules = module {
            factory {
                ManualUpdateDevicePwdTokenUseCase(get(), get())
            }
        }
    }

}
