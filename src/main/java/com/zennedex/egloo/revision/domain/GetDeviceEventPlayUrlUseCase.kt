/*
 * Builds a playback URL from an RTMP URL and a time through SvcpRepository, and registers itself
 * as a Koin factory.
 */
package com.zennedex.egloo.revision.domain

import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class GetDeviceEventPlayUrlUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(playbackRtmpUrl: String, timeMillis: Long): String {
        // The third argument is fixed at 1.0, so callers choose only the URL and the time.
        return svcp.generatePlaybackRtmpsUrl(playbackRtmpUrl, timeMillis, 1.0)
    }

    companion object {
        val modules = module {
            factory { GetDeviceEventPlayUrlUseCase(get()) }
        }
    }
}
