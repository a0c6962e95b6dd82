/*
 * Decides what follows a failed SVCP format call. Only an HTTP 401 starts the fallback, and every
 * other error is passed on unchanged.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

import retrofit2.HttpException

// On HTTP 401, refreshes the device password token and formats the memory directly on the device.
internal class RetryOnUnauthorized(
    private val useCase: FormatDeviceMemoryUseCase,
    private val device: Device
) : Function<Throwable, CompletableSource> {

    override fun apply(error: Throwable): CompletableSource {
        return when {
            // Checked first so that code() is only read from an HttpException, which the smart
            // cast allows below.
            error !is HttpException -> {
                Completable.error(error)
            }
            error.code() == 401 -> {
                // andThen starts the direct format only after the token refresh completes. If the
                // refresh fails, no format is attempted.
                useCase.manualUpdateDevicePwdTokenUseCase(device)
                    .andThen(useCase.formatMemoryDirect(device))
            }
            else -> {
                Completable.error(error)
            }
        }
    }
}
