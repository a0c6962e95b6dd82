/*
 * Fetches the remote brands for one category of an infrared device by passing both ids unchanged
 * to the repository. A Koin factory supplies the use case.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetInfraredsCategoriesBrandsUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    /**
     * As an operator function, invoke lets callers write useCase(infraredId, categoryId); no
     * validation or mapping happens here.
     */
    operator fun invoke(
        infraredId: String,
        categoryId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteBrand>> {
        return tuyaCloudRepository.getInfraredsCategoriesBrands(infraredId, categoryId)
    }

    companion object {
        val modules = module {
            factory {
                GetInfraredsCategoriesBrandsUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
