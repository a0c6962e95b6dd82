/*
 * Calls clear for one device id on the svcp repository and then on the direct repository, and
 * registers a Koin factory so each injection gets a new instance.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository

import org.koin.dsl.module

class ClearDeviceTimelineUseCase(private val svcp: SvcpRepository, private val direct: DirectRepository) {

    fun invoke(devId: Int) {
        svcp.clear(devId)
        direct.clear(devId)
    }

    companion object {
        val modules = module {
            factory { ClearDeviceTimelineUseCase(get(), get()) }
        }
    }
}
