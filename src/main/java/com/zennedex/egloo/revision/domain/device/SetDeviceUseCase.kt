/*
 * Forwards a camera update for camId unchanged to the svcp repository, with no local mirroring or
 * retry. Its Koin module supplies a new instance on each request.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.core.module.Module
import org.koin.dsl.module

class SetDeviceUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int, camera: SvcpRequest.Camera): Completable {
        return svcp.putCamera(camId, camera)
    }

    companion object {
        val modules: Module = module {
            factory { SetDeviceUseCase(get<SvcpRepository>()) }
        }
    }
}
