/*
 * Deletes one DIY button, chosen by camera, user remote and code ids, through the SvcpRepository.
 * It also registers the use case in Koin.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.core.module.Module
import org.koin.dsl.module

class DeleteEglooDiyBtnUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(
        camId: Int,
        userRemoteId: Int,
        codeId: Int
    ): Completable {
        // The Completable is returned as is, so its errors reach the caller unchanged.
        return svcp.deleteDiyBtn(camId, userRemoteId, codeId)
    }

    companion object {

        val modules: Module = module {
            factory {
                DeleteEglooDiyBtnUseCase(
                    svcp = get()
                )
            }
        }
    }
}
