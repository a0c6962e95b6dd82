/*
 * Fetches the recorded file list of a Direct API device. It first resolves a reachable HTTP URL
 * for the device, then asks the repository for the files on the given UTC date. If the request
 * fails with HTTP 401, it refreshes the device password token and runs the whole lookup once more.
 * Any other error is passed on unchanged.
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

/**
 * Direct Api 장치의 녹화된 파일 정보를 리턴한다
 */
class GetDeviceDirectRecFileInfoUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {

  companion object {
        /**
         * Koin module with a factory binding, so each injection builds a new instance with its
         * three dependencies taken from the container.
         */
        val modules = module {
            factory {
                GetDeviceDirectRecFileInfoUseCase(
                    direct = get(),
                    manualUpdateDevicePwdTokenUseCase = get(),
                    getDeviceHttpAvailableUrlInfoUseCase = get()
                )
            }
        }
    }


    operator fun invoke(device: Device, requestUtcDate: String, refresh: Boolean): Observable<List<FileInfo>> {
        return getRecFileInfo(device, requestUtcDate, refresh)
            .onErrorResumeNext(Function<Throwable, ObservableSource<List<FileInfo>>> { t ->
                // 401 응답이면 장치 비밀번호 토큰을 갱신한 후 다시 요청한다
                if (t is HttpException) {
                    // Only a 401 starts recovery. The retried chain has no error handler of its
                    // own, so a second 401 reaches the subscriber.
                    when (t.code()) {
                        401 -> manualUpdateDevicePwdTokenUseCase(device)
                            .andThen(getRecFileInfo(device, requestUtcDate, refresh))
                        else -> throw t
                    }
                } else throw t
            })
    }


    /**
     * 접속 가능한 url 정보 확인 후, 해당 접속 정보에 녹화된 파일 리스트를 요청한다
     */
    private fun getRecFileInfo(device: Device, requestUtcDate: String, refresh: Boolean): Observable<List<FileInfo>> {
        // The URL is resolved again on every call, so the retry after a token refresh also picks
        // the reachable address again.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapObservable { urlInfo: UrlInfo ->
                direct.getFileList(device.camId, urlInfo, requestUtcDate, refresh)
            }

    }


}
