/*
 * Returns the list of device shares from the Accp repository as a Flowable. Koin registers it as a
 * factory, so each injection builds a new instance.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceSharedListUseCase(private val accp: AccpRepository) {

    companion object {

        val modules = module {
            factory { GetDeviceSharedListUseCase(get()) }
        }

    }

    operator fun invoke(): Flowable<List<AccpResponse.SharedInfo>> = accp.getSharedList()

}
