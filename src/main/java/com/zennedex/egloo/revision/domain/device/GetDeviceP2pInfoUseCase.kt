/*
 * Fetches a device's P2P info through SvcpRepository as an RxJava Single, and registers a Koin
 * factory that builds this use case.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceP2pInfoUseCase(
    private val svcp: SvcpRepository
) {

    fun invoke(devId: Int): Single<SvcpResponse.P2pInfo> =
        svcp.getCamP2pInfo(devId)

    companion object {
        val modules = module {
            // Koin's factory creates a new use case on every injection, resolving the repository
            // from the container each time.
            factory {
                GetDeviceP2pInfoUseCase(
                    svcp = get()
                )
            }
        }
    }
}
