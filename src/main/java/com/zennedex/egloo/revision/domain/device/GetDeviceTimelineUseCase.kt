/*
 * Loads one day's timeline for a device, taking it from the cloud or directly from the device
 * depending on device.isCloud(), and pairs each emission with the requested timestamp in a
 * TimelineInfo.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.TimelineInfo
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudTimelineUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectTimelineUseCase
import io.reactivex.Observable
import org.koin.dsl.module

class GetDeviceTimelineUseCase(
    private val getDeviceCloudTimelineUseCase: GetDeviceCloudTimelineUseCase,
    private val getDeviceDirectTimelineUseCase: GetDeviceDirectTimelineUseCase
) {

    companion object {
        val modules = module {
            factory {
                GetDeviceTimelineUseCase(
                    get(),
                    get()
                )
            }
        }
    }

    /**
     * refresh defaults to false and is handed unchanged to whichever source is chosen.
     */
    operator fun invoke(
        device: Device,
        requestDateMillis: Long,
        refresh: Boolean = false
    ): Observable<TimelineInfo> {
        // The millisecond value is formatted by DateUtils.print for the source use cases, while
        // the raw millis are kept for the result.
        val requestDate = DateUtils.print(requestDateMillis)
        // The if expression yields an Observable from either branch, so the single map below wraps
        // results from both sources alike.
        return if (device.isCloud()) {
            getDeviceCloudTimelineUseCase(device, requestDate, refresh)
        } else {
            getDeviceDirectTimelineUseCase(device, requestDate, refresh)
        }.map { TimelineInfo(requestDateMillis, it) }
    }
}
