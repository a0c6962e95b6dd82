/*
 * Finds the next recorded file of a Direct API device, starting from a time in milliseconds. It
 * resolves a reachable URL and calls the repository's next-file search. On HTTP 401 it refreshes
 * the password token and repeats the search once. Other errors pass through unchanged.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.libnetwork.direct.FileInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.koin.dsl.module
import retrofit2.HttpException

class GetDeviceDirectSearchNextFileInfoUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    companion object {
        /**
         * Koin factory binding, so every injection gets a new use case built from dependencies
         * resolved in the container.
         */
        val modules = module {
            factory {
                GetDeviceDirectSearchNextFileInfoUseCase(
                    direct = get(),
                    manualUpdateDevicePwdTokenUseCase = get(),
                    getDeviceHttpAvailableUrlInfoUseCase = get( )
                )
            }
        }
    }


    operator fun invoke(
        device: Device,
        timeMillis: Long
    ): Observable<FileInfo> {
        return searchNextFile(device, timeMillis)
            .onErrorResumeNext(Function<Throwable, ObservableSource<FileInfo>> { t ->
                // 401 응답이면 장치 비밀번호 토큰을 갱신한 후 다시 요청한다
                if (t is HttpException) {
                    // Recovery is limited to 401. The repeated search has no handler, so a failure
                    // on the second attempt goes straight to the subscriber.
                    when (t.code()) {
                        401 -> manualUpdateDevicePwdTokenUseCase(device)
                            .andThen(searchNextFile(device, timeMillis))
                        else -> throw t
                    }
                } else throw t
            })
    }

    private fun searchNextFile(device: Device, time: Long): Observable<FileInfo> {
        // The single URL lookup is flattened into an Observable, so callers receive whatever the
        // repository search emits for that URL.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapObservable { urlInfo: UrlInfo ->
                direct.searchNextFile(device.camId, urlInfo, time)
            }

    }
}
