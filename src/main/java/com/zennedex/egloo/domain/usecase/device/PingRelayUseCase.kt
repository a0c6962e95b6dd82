/*
 * Pings a device's relay through its VPN address. It fails early when the VPN IP or relay IP is
 * blank. On an HTTP 401 it refreshes the device password token through the injected use case and
 * retries once.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.AvailableUrlType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.repository.DirectRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.dsl.module
import retrofit2.HttpException

class PingRelayUseCase(
    private val direct: DirectRepository,
    private val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase
) {
    operator fun invoke(device: Device): Completable {
        return sendPing(device).onErrorResumeNext {
            // On 401, refresh the device password token and retry the ping once
            if (it is HttpException && it.code() == 401) {
                // The retry calls sendPing directly rather than invoke, so a second 401 fails the
                // Completable instead of looping.
                manualUpdateDevicePwdTokenUseCase(device).andThen(sendPing(device))
            } else {
                Completable.error(it)
            }
        }
    }

    private fun sendPing(device: Device) : Completable {
        // The URL info is built as soon as sendPing is called, before anything subscribes to the
        // stream.
        return Single.just(UrlInfo.generateUrlInfo(AvailableUrlType.Vpn, device))
            .map {
                // Either address being blank fails the stream with the VPN-info-empty error, and
                // no network call is made.
                if (it.ip.isBlank() || it.relayIp.isNullOrBlank()) {
                    throw ErrorUtils.EGLOO_EXCEPTION_VPN_INFO_EMPTY
                } else {
                    it
                }
            }
            .flatMapCompletable { direct.ping(it) }
    }

    companion object {
        val modules = module {
            factory { PingRelayUseCase(get(), get()) }
        }
    }
}
