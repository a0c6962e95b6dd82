/*
 * Resolves a key name to its IR code id by scanning one remote's code list from the repository,
 * emitted as a Single.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetIrCodeIdByKeyNameUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(appVersion: String?, remoteId: Int, keyName:String):Single<Int> {
        return svcp.getIrCode("", remoteId).map {
            var id = -1
            // Each match overwrites id, so with duplicate names the last one in list order wins.
            it.forEach {code  ->
                if (keyName == code.name) {
                    id = code.id
                }
            }
            // With no match, id stays -1 and the Single fails with IllegalStateException.
            if (id == -1) {
                throw java.lang.IllegalStateException("Code not exist")
            }
            id
        }
    }


    companion object {
        val modules = module {
            factory { GetIrCodeIdByKeyNameUseCase(get()) }
        }
    }
}
