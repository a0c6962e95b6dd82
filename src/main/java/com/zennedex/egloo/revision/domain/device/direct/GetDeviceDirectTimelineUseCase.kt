/*
 * Fetches a camera's direct timeline for a date. When the device mode is ON, it looks up a
 * reachable HTTP URL for the device and asks the direct repository for the timeline at that URL.
 * On an HTTP 401 it refreshes the device password token and asks once more; for any other mode it
 * emits an empty list.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.koin.dsl.module
import retrofit2.HttpException

class GetDeviceDirectTimelineUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    companion object {
        val modules = module {
            // Each injection builds a new instance, and the three get() calls fill the constructor
            // parameters in order.
            factory { GetDeviceDirectTimelineUseCase(get(), get(), get()) }
        }
    }

    operator fun invoke(
        device: Device,
        date: String,
        refresh: Boolean
    ): Observable<List<TimelineItem>> {
        // Any mode other than ON skips both the URL lookup and the network request.
        return if (device.modeCode == Device.ModeCode.ON) {
            getTimeline(device, date, refresh)
                .onErrorResumeNext(Function<Throwable, ObservableSource<out List<TimelineItem>>> { throwable ->
                    // An expired password token is refreshed once, then the timeline is requested again
                    if (throwable is HttpException && throwable.code() == 401) {
                        // The retry sits outside onErrorResumeNext, so a second 401 ends the
                        // stream as an error instead of looping.
                        manualUpdateDevicePwdTokenUseCase(device)
                            .andThen(getTimeline(device, date, refresh))
                    } else {
                        // Other failures are thrown again, so they end the stream as an error
                        // without a retry.
                        throw throwable
                    }
                })
        } else {
            Observable.just(listOf<TimelineItem>())
        }

    }

    private fun getTimeline(
        device: Device,
        date: String,
        refresh: Boolean
    ): Observable<List<TimelineItem>> {
        // Each call builds a new chain, so the retry after a token refresh also looks up the URL
        // again.
        return getDeviceHttpAvailableUrlInfoUseCase(device).flatMapObservable {
            direct.getTimeLine(device.camId, it, date, refresh)
        }
    }
}
