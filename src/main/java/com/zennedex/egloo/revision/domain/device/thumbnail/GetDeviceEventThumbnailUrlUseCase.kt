/*
 * Returns an event's thumbnail URL synchronously, handing the device and event ids unchanged to
 * SvcpRepository to build the string. The Koin factory gives a fresh instance per injection.
 */
package com.zennedex.egloo.revision.domain.device.thumbnail

import com.zennedex.egloo.domain.repository.SvcpRepository

import org.koin.dsl.module

class GetDeviceEventThumbnailUrlUseCase(
    private val svcp: SvcpRepository,
) {
    operator fun invoke(devId: Int, eventId: Int): String {
        return svcp.generateEventThumbnailUrl(devId = devId, eventId = eventId)
    }

    companion object {
        val modules = module {
            factory {
                GetDeviceEventThumbnailUrlUseCase(
                    svcp = get(),
                )
            }
        }
    }
}
