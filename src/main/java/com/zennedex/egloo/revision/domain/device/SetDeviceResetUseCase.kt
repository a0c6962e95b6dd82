/*
 * Asks the server to reset a camera, sending "yes" when confirm is true and "no" otherwise, and
 * returns the repository's Single unchanged.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetDeviceResetUseCase(
        private val svcp: SvcpRepository
) {
    companion object {
        val modules = module {
            factory { SetDeviceResetUseCase(get()) }
        }
    }

    operator fun invoke(camId: Int, confirm: Boolean): Single<Unit> {
        return svcp.putCamReset(camId, if (confirm) "yes" else  "no")
    }
}
