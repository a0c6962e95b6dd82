/*
 * Sends a pan/tilt/zoom direction to a device and emits true only when the reply is "OK". A remote
 * config flag, fetched once and then kept in a field, decides whether a device whose usable URL is
 * VPN goes through the SVCP bypass endpoint instead of a direct HTTP message. The URL lookup, the
 * fallback to VPN info and the sending are chained in sendPtz.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.AvailableUrlType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Single
import org.koin.dsl.module

class SendDirectPtzUseCase(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    // Cached remote config flag; fetched on first use
    private var useByPassEndPoint: Boolean? = null

    operator fun invoke(device: Device, direction: String): Single<Boolean> {
        return useByPassEndPoint?.let {
            sendPtz(device, direction, it)
        } ?: run {
            getRemoteConfigUseCase().flatMap {
                useByPassEndPoint = it.useByPassEndpoint
                sendPtz(device, direction, it.useByPassEndpoint)
            }
        }
    }

    private fun sendPtz(device: Device, direction: String, byPassFlag: Boolean): Single<Boolean> {
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .onErrorReturn {
                // Only the VPN-info-empty error with the flag on is replaced, by VPN URL info that
                // then routes to the bypass. Any other error, or the flag off, propagates the
                // lookup error.
                if (!byPassFlag || it != ErrorUtils.EGLOO_EXCEPTION_VPN_INFO_EMPTY) throw it

                UrlInfo.generateUrlInfo(AvailableUrlType.Vpn, device)
            }
            .flatMap { urlInfo ->
                if (!byPassFlag || urlInfo.available != AvailableUrlType.Vpn) {
                    // Taken when the flag is off or the resolved type is not VPN. For example,
                    // flag true with a non-VPN type still goes direct.
                    direct.sendPtzMessage(urlInfo, direction)
                } else {
                    sendPtzByPass(device, direction)
                }.map {
                    it == "OK"
                }
            }
    }

    private fun sendPtzByPass(device: Device, direction: String): Single<String> {
        val pt = SvcpRequest.ByPassDataPt(
            camId = device.camId,
            ptzMove = direction
        )
        // The bypass post carries no reply text, so completion is mapped to "OK" to yield true
        // like a direct success, while an error fails the Single.
        return svcp.postByPassPtAsync(device.camId, pt).toSingle { "OK" }
    }

    companion object {
        val modules = module {
            // A factory creates a new instance per injection, so each instance keeps its own
            // cached flag.
            factory { SendDirectPtzUseCase(get(), get(), get(), get()) }
        }
    }
}
