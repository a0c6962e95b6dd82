/*
 * Fetches the learned codes for one remote on an infrared device through the repository, with a
 * Koin module that provides the use case.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDIYRulesUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    operator fun invoke(
        infraredId: String,
        remoteId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>> {
        return tuyaCloudRepository.getInfraredsRemotesLearningCodes(infraredId, remoteId)
    }

    companion object {
        val modules = module {
            // The factory builds a new instance for each injection. Resolving get() fails unless
            // some loaded Koin module defines TuyaCloudRepository.
            factory {
                GetTuyaDIYRulesUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
