/*
 * Fetches a device's cloud timeline items from SvcpRepository.getStgTimeLines using the camera id,
 * requested UTC date and refresh flag; a Koin factory creates a new instance per injection.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import io.reactivex.Observable
import org.koin.dsl.module

class GetDeviceCloudTimelineUseCase(
    private val svcp: SvcpRepository
) {
    /**
     * For a doorbell the fourth and fifth arguments are false, true; for any other device they are
     * true, false, so exactly one is set.
     */
    operator fun invoke(
        device: Device,
        requestUtcDate: String,
        refresh: Boolean
    ): Observable<List<TimelineItem>> = svcp.getStgTimeLines(
        device.camId,
        requestUtcDate,
        true,
        !device.isDoorbell,
        device.isDoorbell,
        refresh
    )

    companion object {
        val modules = module {
            factory {
                GetDeviceCloudTimelineUseCase(
                    svcp = get()
                )
            }
        }
    }
}
