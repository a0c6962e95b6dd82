/*
 * Fetches a device's list of recording dates over a direct HTTP connection. getDateList resolves
 * the device's usable URL info, then asks DirectRepository for the dates of device.camId. invoke
 * wraps that call so that an HTTP 401 triggers one password-token refresh before a second attempt.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.koin.dsl.module
import retrofit2.HttpException

class GetDeviceDirectRecDateListUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase,
) {
    fun invoke(device: Device): Observable<List<String>> {
        // On 401, refresh the device password token and retry once
        return getDateList(device).onErrorResumeNext(Function<Throwable, ObservableSource<out List<String>>> { throwable ->
            if (throwable is HttpException && throwable.code() == 401) {
                // andThen subscribes to the second attempt only after the token refresh completes,
                // and an error from that attempt is passed on, not retried again.
                manualUpdateDevicePwdTokenUseCase.invoke(device).andThen(getDateList(device))
            } else {
                // Any other error, including other HTTP status codes, reaches the subscriber
                // unchanged.
                Observable.error(throwable)
            }
        })
    }

    private fun getDateList(device: Device): Observable<List<String>> {
        return getDeviceHttpAvailableUrlInfoUseCase.invoke(device).flatMapObservable { urlInfo ->
            direct.getDateList(device.camId, urlInfo)
        }
    }

    companion object {
        val modules =
            module {
                factory {
                    GetDeviceDirectRecDateListUseCase(get(), get(), get())
                }
            }
    }
}
