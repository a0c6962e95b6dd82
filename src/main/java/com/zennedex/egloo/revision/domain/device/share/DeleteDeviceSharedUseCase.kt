/*
 * Deletes a device share in two steps: the Tuya share for the given user name, then the Accp
 * shared-info record, chained as one Completable and registered as a Koin factory.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteDeviceSharedUseCase(private val accp: AccpRepository, private val tuya: TuyaRepository) {

    /**
     * The Accp deletion is subscribed only after the Tuya deletion completes, so a Tuya failure
     * leaves the Accp record untouched.
     */
    operator fun invoke(sharedId: Int, tuyaUserName: String): Completable = tuya.deleteShared(tuyaUserName)
            .observeOn(SchedulersHelper.io())
            .andThen(accp.deleteSharedInfo(sharedId))

    companion object {
        val modules = module {
            factory { DeleteDeviceSharedUseCase(get<AccpRepository>(), get<TuyaRepository>()) }
        }
    }
}
