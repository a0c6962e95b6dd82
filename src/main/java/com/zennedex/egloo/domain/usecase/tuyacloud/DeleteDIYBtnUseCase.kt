/*
 * Deletes one learning code, picked by its learn id, from an infrared device through the cloud
 * repository, passing back the repository's Boolean Single unchanged.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class DeleteDIYBtnUseCase(
        private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(infraredId:String, learnId: Long): Single<Boolean> {
        return tuyaCloudRepository.deleteInfraredsRemotesLearningCodes(infraredId,learnId)
    }


    companion object {
        val modules = module {
            factory { DeleteDIYBtnUseCase(get()) }
        }
    }
}
