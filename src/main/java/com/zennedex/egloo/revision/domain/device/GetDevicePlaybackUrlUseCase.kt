/*
 * Resolves where to play a device's recording from a given time. invoke picks one of two paths.
 * Cloud devices get an RTMPS URL built from the device's playback address. Other devices look up a
 * reachable HTTP address, search for the recorded file at that time, and turn it into a download
 * URL plus a seek offset. Both paths emit a PlayInfo.Playback through an Observable.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectFileDownloadUrlUseCase
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.math.ceil
import org.koin.dsl.module
import retrofit2.HttpException

/**
 * Get device's playback url info.
 */
class GetDevicePlaybackUrlUseCase(
    private val pref: PreferencesRepository,
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase,
    private val getDeviceDirectFileDownloadUrlUseCase: GetDeviceDirectFileDownloadUrlUseCase
) {

    companion object {
        /**
         * Koin factory: each injection builds a new use case, and each of the six dependencies is
         * resolved by type.
         */
        val modules = module {
            factory {
                GetDevicePlaybackUrlUseCase(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    fun invoke(
        device: Device,
        timeMillis: Long,
        speed: Double = 1.0
    ): Observable<PlayInfo.Playback> {
        // speed only reaches the cloud path; the P2p result carries no speed value.
        return if (device.isCloud()) getPlaybackUrlCloud(device, timeMillis, speed)
        else getPlaybackUrlP2p(device, timeMillis)
    }

    private fun getPlaybackUrlCloud(
        device: Device,
        timeMillis: Long,
        speed: Double
    ): Observable<PlayInfo.Playback> {
        // Starting from just(Unit) defers URL generation until subscription, so an exception it
        // throws arrives as onError.
        return Observable.just(Unit)
            .map { svcp.generatePlaybackRtmpsUrl(device.playbackRtmps, timeMillis, speed) }
            .map {
                // Camera S4 devices get a null temp video path, and every other device gets the
                // preference value.
                PlayInfo.Playback.Cloud(
                    AvailableType.CLOUD,
                    it,
                    if (device.isCameraS4()) null else pref.tmpVideoPath,
                    speed
                )
            }
    }

    private fun getPlaybackUrlP2p(
        device: Device,
        timeMillis: Long
    ): Observable<PlayInfo.Playback> {
        // The lambda writes this when the availability info arrives, before the file search runs,
        // and the final mapping reads it. After a 401 retry, the second lookup's value is the one
        // reported.
        var availableType: AvailableType = AvailableType.NONE

        val searchNextFile =
            { device: Device, timeMillis: Long ->
                getDeviceHttpAvailableUrlInfoUseCase.invoke(device)
                    .flatMapObservable {
                        availableType =
                            AvailableType.convertDirectAvailableToAvailableType(it.available)
                        direct.searchNextFile(device.camId, it, timeMillis)
                    }
            }

        // On 401, refresh the device password token and search once more.
        return searchNextFile(device, timeMillis)
            .onErrorResumeNext { t: Throwable ->
                when (t) {
                    is HttpException -> {
                        // Only a 401 leads to a token refresh followed by one repeat of the whole
                        // lookup; an error from that repeat, including another 401, is passed on
                        // unchanged.
                        if (t.code() == 401) {
                            manualUpdateDevicePwdTokenUseCase.invoke(device)
                                .andThen(searchNextFile(device, timeMillis))
                        } else {
                            Observable.error(t)
                        }
                    }
                    else -> {
                        Observable.error(t)
                    }
                }
            }.flatMapSingle { fi ->
                val rawSeekTimeSec = ceil((timeMillis - fi.startMillis) / 1000.0).toInt()
                // The offset is rounded up to whole seconds and clamped at zero. A time 2,300 ms
                // after fi.startMillis gives 3, and a time before the file start gives 0.
                val seekTimeSec = if (rawSeekTimeSec < 0) 0 else rawSeekTimeSec

                // Wrapping in just(Unit) defers the download URL lookup until this Single is
                // subscribed.
                Single.just(Unit)
                    .flatMap { getDeviceDirectFileDownloadUrlUseCase.invoke(device, fi.filePath) }
                    .map {
                        PlayInfo.Playback.P2p(
                            availableType,
                            it,
                            seekTimeSec,
                            fi
                        )
                    }
            }
    }
}
