/*
 * Fetches the air-conditioner key rules for one remote on an infrared device through the
 * repository, and declares a Koin module that provides the use case.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaAcRemoteRulesUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    /**
     * Both ids are passed through unchanged, and the repository's Single is returned without
     * caching or mapping.
     */
    operator fun invoke(
        infraredId: String,
        remoteId: String
    ): Single<TuyaCloudResponse.Infrared.RemoteAcKeyInfo> {
        return tuyaCloudRepository.getInfraredsAcRemoteRules(infraredId, remoteId)
    }

    companion object {
        val modules = module {
            factory {
                GetTuyaAcRemoteRulesUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
