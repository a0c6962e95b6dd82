/*
 * Builds a cloud event query for a camera. The three boolean flags pick which event type names go
 * into a comma-separated filter. That filter is then passed to the repository along with the time
 * range.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Flowable

class GetDeviceCloudEventListUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(
        camId: Int,
        startTime: String,
        endTime: String,
        motion: Boolean,
        sound: Boolean,
        pushbell: Boolean
    ): Flowable<List<SvcpResponse.StgEvent>> {
        // Selected event types are sent as a comma-separated list
        val eventFormat = mutableSetOf<String>()
        // The set keeps insertion order, so with motion and pushbell set the filter is
        // "motion,pushbell".
        if (motion) eventFormat += EVENT_MOTION
        if (sound) eventFormat += EVENT_SOUND
        if (pushbell) eventFormat += EVENT_PUSHBELL

        return svcp.getStgEvent(camId, startTime, endTime, eventFormat.joinToString(","))
    }

    companion object {
        /**
         * These event type names are the values written into the filter string.
         */
        const val EVENT_MOTION = "motion"
        const val EVENT_SOUND = "sound"
        const val EVENT_PUSHBELL = "pushbell"

        val modules = org.koin.dsl.module {
            factory { GetDeviceCloudClipListUseCase(get()) }
        }
    }
}
