/*
 * Fetches a device's IPC configuration from the repository through a Koin-provided use case.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaApiIpcConfigUseCase(
    private val tuya: TuyaRepository
) {

    operator fun invoke(devId: String): Single<TuyaIpcConfig> {
        // Starting from just(Unit) and flatMapping means getApiIpcConfig runs only when
        // subscribed, and again on each new subscription.
        return Single.just(Unit)
            .flatMap {
                tuya.getApiIpcConfig(devId)
            }
    }

    companion object {
        const val TAG = "GetTuyaApiIpcConfigUseCase"

        val modules = module {
            factory { GetTuyaApiIpcConfigUseCase(get()) }
        }
    }
}
