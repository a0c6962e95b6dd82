/*
 * Resolves a playable live-stream URL for a camera. It first asks how the camera can be reached
 * (passing 3 to the availability check). For P2P it builds a direct URL locally. For cloud it may
 * first ask the server to start the stream, then turns the device's live path, or one fetched from
 * the server, into an RTMPS URL. Both paths wrap the URL in PlayInfo.Live, and each URL produced
 * is recorded as a Crashlytics custom key.
 */
package com.zennedex.egloo.revision.domain.device

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceLiveAvailableUseCase
import com.zennedex.egloo.revision.utils.DebugUtils
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceLiveUrlUseCase(
    private val svcp: SvcpRepository,
    private val pref: PreferencesRepository,
    private val getDeviceLiveAvailableUseCase: GetDeviceLiveAvailableUseCase
) {
    // Time of the last successful cloud start-stream request, used to avoid repeating it within 10 seconds
    private var lastSucceedStartStreamTimeMillis: Long = 0

    /**
     * The availability check runs only on subscription, inside flatMap. NONE and, when onlyDirect
     * is set, CLOUD end as errors, while the three P2P types go straight to local URL building.
     */
    operator fun invoke(device: Device, onlyDirect: Boolean = false): Single<PlayInfo.Live> =
        Single.just(Unit)
            .flatMap { getDeviceLiveAvailableUseCase(device.camId, 3) }
            .flatMap {
                    when (it) {
                        AvailableType.NONE -> {
                            Single.error(IllegalStateException("Invalid available type"))
                        }
                        AvailableType.CLOUD -> {
                            if (onlyDirect) Single.error(IllegalStateException("Direct mode is on."))
                            else getLiveUrlCloud(device)
                        }
                        AvailableType.P2P_LOCAL,
                        AvailableType.P2P_PUBLIC,
                        AvailableType.P2P_EXTERNAL -> {
                            getLiveUrlP2p(device, it)
                        }
                    }
                }
                .doOnSuccess {
                    // Runs only on success, so the key always holds the last URL actually handed
                    // out.
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "last_request_live_url",
                        it.url
                    )
                }

    private fun getLiveUrlP2p(
        device: Device,
        availableType: AvailableType
    ): Single<PlayInfo.Live> = Single.just(Unit)
        .map { UrlInfo.generateUrlInfo(availableType.convertDirectAvailable(), device) }
        .map { it.generateLiveUrl() }
        .map {
            // S4 cameras get a null temporary video path; others use the preference value.
            PlayInfo.Live(
                availableType,
                it,
                if (device.isCameraS4()) null else pref.tmpVideoPath
            )
        }

    private fun putStartStream(devId: Int): Single<Int> {
        // Captured before the request so the speed check measures the request's duration;
        // doOnEvent logs it on both success and error.
        val curMillis = DateUtils.curMillis()
        return svcp.putCamStartStream(devId)
            .doOnSuccess { lastSucceedStartStreamTimeMillis = DateUtils.curMillis() }
            .doOnEvent { _,_ -> DebugUtils.checkMethodSpeed("putCamStartStream", curMillis) }
    }

    private fun getLiveUrlCloud(device: Device) = Single.just(Unit)
        .flatMap {
            when (device.statusCamCode) {
                Device.StatusCamCode.ONLINE -> {
                    // With a last success at 100_000 ms and now at 105_000, 110_000 < 105_000 is
                    // false, so the request is skipped; the initial 0 lets the first online call
                    // send it.
                    if (lastSucceedStartStreamTimeMillis + 10_000 < DateUtils.curMillis()) {
                        putStartStream(device.camId)
                    } else Single.just(Unit)
                }
                else -> {
                    Single.just(Unit)
                }
            }
        }
        .flatMap {
            with(device.livePath) {
                // A blank live path falls back to the server's media URL; a null liveRtmps throws
                // inside map and ends the Single with an error.
                if (isBlank()) svcp.getCamMediaUrl(device.camId)
                    .map { svcp.generateLiveRtmpsUrl(it.liveRtmps!!) }
                else Single.just(svcp.generateLiveRtmpsUrl(this))
            }
        }
        .map {
            PlayInfo.Live(
                AvailableType.CLOUD,
                it,
                if (device.isCameraS4()) null else pref.tmpVideoPath
            )
        }

    companion object {
        val modules = module {
            // Koin's factory makes a new instance per injection, so the start-stream timestamp is
            // never shared between instances.
            factory { GetDeviceLiveUrlUseCase(get(), get(), get()) }
        }
    }
}
