/*
 * Looks up the rules of one infrared remote, picked by category, brand and remote index, by
 * handing all four ids unchanged to the cloud repository and returning its Single as is.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaRemoteRulesUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(
        infraredId: String,
        categoryId: String,
        brandId: String,
        remoteIndex: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteRule>> =
        tuyaCloudRepository.getInfraredsCategoriesBrandsRemoteRules(
            infraredId,
            categoryId,
            brandId,
            remoteIndex
        )

    companion object {
        val modules = module {
            // factory gives every injection a new instance, and get() resolves the repository from
            // Koin.
            factory { GetTuyaRemoteRulesUseCase(get()) }
        }
    }
}
