/*
 * Loads one day of a device's timeline entries as a Flowable, from either the server service
 * repository or a direct connection to the device. invoke converts the date format and then routes
 * P2P devices to loadDirect and all other devices to loadCloud. The direct path first resolves a
 * reachable HTTP path for the device and then queries it. If that fails with HTTP 401, it
 * refreshes the password token and retries one time. The class holds no state of its own, and Koin
 * supplies a new instance through the companion module.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.koin.dsl.module
import retrofit2.HttpException
import java.net.HttpURLConnection

class LoadDeviceTimelineUseCase constructor(
        private val svcp: SvcpRepository,
        private val direct: DirectRepository,
        private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
        private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase) {

    fun invoke(device: Device, requestDate: String, refresh: Boolean = false): Flowable<List<TimelineData>> {
        // The caller passes the date in FMT_SERVER_DATE, and both paths receive it converted to
        // FMT_SERVER.
        val date = DateUtils.convertFmt(requestDate, DateUtils.FMT_SERVER_DATE, DateUtils.FMT_SERVER)

        return if (device.isP2P()) loadDirect(device, date, refresh) else loadCloud(device, date, refresh)
    }

    /**
     * Both branches request motion events and pass refresh through unchanged; the doorbell branch
     * adds push-bell events, and the other branch adds sound events instead.
     */
    private fun loadCloud(device: Device, requestDate: String, refresh: Boolean): Flowable<List<TimelineData>> {
        return if (device.isDoorbell) // 도어벨은 벨 이벤트 타임라인을 로드한다.
            svcp.loadTimeline(device.camId, requestDate, motion = true, pushbell = true, refresh = refresh)
        else
            svcp.loadTimeline(device.camId, requestDate, motion = true, sound = true, refresh = refresh)
    }

    private fun loadDirect(device: Device, requestDate: String, refresh: Boolean): Flowable<List<TimelineData>> {
        // Direct loading runs only while the mode code is ON; any other mode emits a single empty
        // list and never contacts the device.
        return if (device.modeCode == Device.ModeCode.ON) {
            getDirectTimeline(device, requestDate, refresh)
                    .onErrorResumeNext(Function { throwable ->
                        if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // After the token update completes, the whole lookup runs again,
                            // including URL resolution. An error from this second attempt is not
                            // caught here, so it reaches the subscriber.
                            manualUpdateDevicePwdTokenUseCase.invoke(device)
                                    .andThen(getDirectTimeline(device, requestDate, refresh))
                        } else {
                            // Errors other than 401 are rethrown, so the subscriber receives them
                            // unchanged.
                            throw throwable
                        }
                    })
        } else {
            Flowable.just(listOf())
        }
    }

    private fun getDirectTimeline(device: Device, requestDate: String, refresh: Boolean): Flowable<List<TimelineData>> {
        // The path from the URL lookup goes straight to the direct repository, so every direct
        // timeline request first resolves the device's address.
        return getDeviceHttpAvailableUrlInfoUseCase.invoke(device).flatMapPublisher { path ->
            direct.loadTimeLine(
                device.camId,
                path,
                requestDate,
                refresh
            )
        }
    }

    companion object {
        val modules = module {
            // Because this is a factory, each injection builds a new instance; the four get()
            // calls resolve the constructor dependencies by type, in order.
            factory {
                LoadDeviceTimelineUseCase(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}
