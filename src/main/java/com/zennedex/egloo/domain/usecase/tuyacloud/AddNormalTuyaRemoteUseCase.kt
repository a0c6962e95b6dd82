/*
 * Adds a remote to an infrared device through the cloud repository. It packs the category, brand
 * and index details into one request body and passes back the Single carrying the new remote's id.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class AddNormalTuyaRemoteUseCase(
        private val tuyaCloudRepository: TuyaCloudRepository) {
    operator fun invoke(infraredId: String,
                        categoryId: String,
                        brandId: String,
                        brandName: String,
                        remoteIndex: String,
                        remoteName: String): Single<TuyaCloudResponse.Infrared.RemoteId> {
        // Remote takes its fields by position, so this argument order must match its constructor.
        return tuyaCloudRepository.postInfraredsNormalAddRemote(infraredId,
                TuyaCloudRequest.Infrared.Remote(categoryId, brandId, brandName, remoteIndex, remoteName))
    }

    companion object {
        val modules = module {
            factory { AddNormalTuyaRemoteUseCase(get()) }
        }
    }
}
