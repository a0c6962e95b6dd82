/*
 * Tracks media traffic sessions per device. start opens a MediaTraffic for a devId, record adds
 * data sizes to it, and stop sets the popup count and enqueues the insert and upload workers.
 * record and stop do nothing for a devId that start has not opened in this same instance.
 */
package com.zennedex.egloo.revision.domain.app

import android.content.Context
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.revision.worker.local.statistics.mediatraffic.InsertMediaTrafficWorker
import com.zennedex.egloo.revision.worker.local.statistics.mediatraffic.UploadMediaTrafficWorker
import org.koin.dsl.module

class RecordMediaTrafficUseCase(private val context: Context, pref: PreferencesRepository) {
    /**
     * Read once when the instance is built, so each session started here carries the vendor value
     * from that moment.
     */
    private val vendor = pref.svcpVendor

    /**
     * Keyed by devId, so calling start again for the same devId replaces the earlier session and
     * its recorded sizes.
     */
    private val mediaTrafficMap = mutableMapOf<Int, MediaTraffic>()

    fun start(
        devId: Int,
        playType: MediaTraffic.PlayType,
        connectType: MediaTraffic.ConnectType,
        svcType: MediaTraffic.SvcType
    ) {
        mediaTrafficMap[devId] = MediaTraffic(
            devId = devId,
            playType = playType,
            connectType = connectType,
            svcType = svcType,
            vendor = vendor
        )
    }

    fun record(devId: Int, dataSize: Float) {
        val mediaTraffic = mediaTrafficMap[devId] ?: return
        mediaTraffic.record(dataSize)
    }

    fun stop(devId: Int, popupCount: Int) {
        val mediaTraffic = mediaTrafficMap[devId] ?: return
        mediaTraffic.popupCount = popupCount
        // When size is zero or less, no work is enqueued.
        if (mediaTraffic.size > 0) {
            InsertMediaTrafficWorker.enqueue(context, mediaTraffic)
            // Queued after the insert under the same unique name: sends the earlier days' rows.
            UploadMediaTrafficWorker.enqueue(context)
        }
    }

    companion object {
        val modules = module {
            // Koin builds a new instance, with an empty map, on each resolution, so start, record
            // and stop must go through the same instance.
            factory { RecordMediaTrafficUseCase(get(), get()) }
        }
    }
}
