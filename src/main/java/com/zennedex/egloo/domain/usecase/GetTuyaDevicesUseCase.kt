/*
 * Passes camera requests through to the Tuya repository, registered as a Koin factory.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDevicesUseCase(private val tuya: TuyaRepository) {
    /**
     * Defaults to a forced refresh; callers pass false to ask for no forced refresh.
     */
    operator fun invoke(forceRefresh: Boolean = true): Single<List<TuyaDevice>> =
        tuya.getCameras(forceRefresh)

    companion object {
        val modules = module {
            factory { GetTuyaDevicesUseCase(get()) }
        }
    }
}
