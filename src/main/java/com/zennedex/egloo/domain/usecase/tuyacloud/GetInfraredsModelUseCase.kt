/*
 * Fetches remote model indexes for an infrared device, narrowed by category and brand, by
 * delegating to the repository. The use case is exposed through a Koin factory.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetInfraredsModelUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(
        infraredId: String,
        categoryId: String,
        brandId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteIndex>> {
        // Calls the three-argument overload of getInfraredsCategoriesBrands, which yields
        // RemoteIndex items instead of the RemoteBrand list returned by the two-argument form.
        return tuyaCloudRepository.getInfraredsCategoriesBrands(infraredId, categoryId, brandId)
    }

    companion object {
        val modules = module {
            factory {
                GetInfraredsModelUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
