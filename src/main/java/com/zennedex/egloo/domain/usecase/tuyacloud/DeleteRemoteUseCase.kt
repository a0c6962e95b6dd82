/*
 * Deletes a remote under an infrared device by forwarding both ids unchanged to the repository and
 * returning its Single result.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class DeleteRemoteUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(infraredId: String, remoteId: String): Single<Boolean> {
        return tuyaCloudRepository.deleteInfraredsRemotes(infraredId, remoteId)
    }

    companion object {
        val modules = module {
            // A Koin factory builds a new instance on each injection, and get() resolves the
            // repository from the same Koin graph.
            factory {
                DeleteRemoteUseCase(
                    tuyaCloudRepository = get()
                )
            }
        }
    }
}
