/*
 * Requests the infrared codes learned by a device by forwarding the device id and learning time to
 * the repository, which returns a single RemoteLearningCodeResult. A Koin factory provides
 * instances.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetLearningCodeUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    /**
     * learningTime is passed through unchanged, so its unit and range must match what the
     * repository's getInfraredsLearningCodes expects.
     */
    operator fun invoke(
        infraredId: String,
        learningTime: Long
    ): Single<TuyaCloudResponse.Infrared.RemoteLearningCodeResult> {
        return tuyaCloudRepository.getInfraredsLearningCodes(
            infraredId,
            learningTime
        )
    }

    companion object {
        val modules = module {
            factory {
                GetLearningCodeUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
