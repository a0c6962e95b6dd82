/*
 * Forwards a device rename to the repository and returns its Single without adding any handling.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetTuyaDeviceNameUseCase(private val tuya: TuyaRepository) {

    /**
     * Because this is invoke, callers can call the instance like a function.
     */
    operator fun invoke(devId: String, name: String): Single<Unit> {
        return tuya.setDeviceName(devId, name)
    }

    companion object {

        val modules = module {
            factory { SetTuyaDeviceNameUseCase(get()) }
        }
    }
}
