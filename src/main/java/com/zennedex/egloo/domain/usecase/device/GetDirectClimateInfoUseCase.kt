/*
 * Fetches climate readings from a device over a direct HTTP route by first resolving a usable URL
 * and then calling the repository. On an HTTP 401 it refreshes the device password token and
 * repeats the whole lookup and request once. Any other error reaches the caller unchanged.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.HttpException
import java.net.HttpURLConnection

class GetDirectClimateInfoUseCase(
    private val direct: DirectRepository,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
) {
    operator fun invoke(device: Device): Single<Map<String, String>> {
        return getSignal(device).onErrorResumeNext {
            // Rethrowing here passes non-401 errors through. The retry has no handler of its own,
            // so a second 401 goes to the caller.
            if (it !is HttpException || it.code() != HttpURLConnection.HTTP_UNAUTHORIZED) throw it
            manualUpdateDevicePwdTokenUseCase(device).andThen(getSignal(device))
        }
    }

    private fun getSignal(device: Device): Single<Map<String, String>> {
        // The URL lookup runs on every call, so the retry after a token refresh resolves the route
        // again.
        return getDeviceHttpAvailableUrlInfoUseCase(device).flatMap { urlInfo -> direct.getClimateInfo(urlInfo) }
    }

    companion object {
        val modules: Module = module {
            factory { GetDirectClimateInfoUseCase(get(), get(), get()) }
        }
    }
}
