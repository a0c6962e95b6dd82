/*
 * Computes how long a camera has recorded by asking the device directly: the first file list gives
 * the start time and the last file list gives the end time. The public invoke only does this for
 * devices in ON mode; others get an empty duration with no request. On an HTTP 401 it refreshes
 * the device password token and runs the whole chain once more.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Observable
import org.koin.dsl.module
import retrofit2.HttpException
import timber.log.Timber

class GetDeviceDirectRecDurationUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {

    operator fun invoke(device: Device, tryRootSearch: Boolean = false): Observable<RecDuration> {
        return if (device.modeCode === Device.ModeCode.ON) {
            getRecDuration(device, tryRootSearch)
                .onErrorResumeNext { t: Throwable ->
                    if (t is HttpException && t.code() == 401) {
                        // A second failure after the refresh is not caught again and reaches the
                        // subscriber.
                        manualUpdateDevicePwdTokenUseCase(device)
                            .andThen(getRecDuration(device, tryRootSearch))
                    } else {
                        // Throwing inside onErrorResumeNext passes the original error on to the
                        // subscriber.
                        throw t
                    }
                }
        } else {
            Observable.just(RecDuration.createEmpty())
        }
    }

    private fun getRecDuration(device: Device, tryRootSearch: Boolean): Observable<RecDuration> {
        // The map steps below fill these captured variables, so the final map's non-null asserts
        // depend on both steps running first in the chain.
        var startMillis: Long? = null
        var endMillis: Long? = null

        // The date list's value is discarded; it only has to succeed before the file lists are
        // requested.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapObservable { urlInfo ->
                direct.getDateList(device.camId, urlInfo)
                    .flatMap { direct.getFileListFirst(device.camId, urlInfo) }
                    .map { startMillis = it.startMillis }
                    .flatMap {
                        // The search with the flag set to true is tried first; any error is logged
                        // and the call is repeated with false.
                        if (tryRootSearch) {
                            direct.getFileListLast(device.camId, urlInfo, true)
                                .onErrorResumeNext { t: Throwable ->
                                    Timber.e(t)
                                    direct.getFileListLast(device.camId, urlInfo, false)
                                }
                        } else {
                            direct.getFileListLast(device.camId, urlInfo, false)
                        }
                    }
                    .map { endMillis = it.endMillis }
            }
            .map { RecDuration(startMillis!!, endMillis!!) }
    }

    companion object {
        val modules = module {
            // Registered as a factory, so each injection gets a new instance.
            factory { GetDeviceDirectRecDurationUseCase(get(), get(), get()) }
        }
    }
}
