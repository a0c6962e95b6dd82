/*
 * Lists the remotes tied to one device by delegating to the repository, and exposes a Koin module
 * that supplies the use case.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaRemoteListUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    /**
     * The invoke operator lets callers write useCase(deviceId), and the repository's Single is
     * returned as is.
     */
    operator fun invoke(deviceId: String): Single<List<TuyaCloudResponse.Infrared.Remote>> {
        return tuyaCloudRepository.getRemoteListbyDeviceId(deviceId)
    }

    companion object {
        val modules = module {
            factory {
                GetTuyaRemoteListUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
