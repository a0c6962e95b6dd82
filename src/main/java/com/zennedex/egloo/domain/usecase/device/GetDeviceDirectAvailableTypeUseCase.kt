/*
 * Checks which direct routes to a device (local, public, external) answer with the device's own
 * MAC address, and reports them as a set of available types. Each route's MAC is requested on the
 * given scheduler, and zip waits for all three answers before building the set. Every route
 * failure is turned into the string "401" in getMacAddress, so one bad route cannot cancel the
 * others. The set is then resolved in the zip function.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.AvailableUrlType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.DirectRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

@Suppress("RemoveExplicitTypeArguments")
class GetDeviceDirectAvailableTypeUseCase(private val direct: DirectRepository) {
    operator fun invoke(
        device: Device,
        scheduler: Scheduler = SchedulersHelper.io(),
    ): Observable<Set<AvailableType>> {
        val localUrlInfo: UrlInfo = UrlInfo.generateUrlInfo(AvailableUrlType.Local, device)
        val publicUrlInfo: UrlInfo = UrlInfo.generateUrlInfo(AvailableUrlType.Public, device)
        val externalUrlInfo: UrlInfo = UrlInfo.generateUrlInfo(AvailableUrlType.External, device)

        return Observable.zip(
            getMacAddress(localUrlInfo).subscribeOn(scheduler),
            getMacAddress(publicUrlInfo).subscribeOn(scheduler),
            getMacAddress(externalUrlInfo).subscribeOn(scheduler),
            Function3<String, String, String, Set<AvailableType>> { localMac: String, publicMac: String, externalMac: String ->
                mutableSetOf<AvailableType>().apply {
                    // A route counts only when its answer, with the colons removed, equals
                    // device.mac exactly. A skipped route answers "" and a failed route answers
                    // "401".
                    if (localMac == device.mac) add(AvailableType.P2P_LOCAL)
                    if (publicMac == device.mac) add(AvailableType.P2P_PUBLIC)
                    if (externalMac == device.mac) add(AvailableType.P2P_EXTERNAL)
                    // CLOUD is added only when at least one direct route matched. With no match, a
                    // failure on any route takes priority over the generic error.
                    when {
                        // Timeouts and other errors also surface as "401". For example, local
                        // "401", public "" and external with a different MAC all throw the HTTP
                        // 401 exception.
                        isEmpty() && (localMac == "401" || publicMac == "401" || externalMac == "401") -> throw ErrorUtils.HTTP_EXCEPTION_401
                        isEmpty() -> error("[${device.camId}][mac_check] all failed")
                        else -> add(AvailableType.CLOUD)
                    }
                }
            },
        )
    }

    private fun getMacAddress(urlInfo: UrlInfo): Observable<String> {
        // A port of 0 or a blank IP means the route has no endpoint, so no request is made. The
        // empty answer never counts as a failure.
        val getMacAddress: Observable<String> = if (urlInfo.httpPort == 0 || urlInfo.ip.isBlank()) {
            Observable.just("")
        } else {
            // A request that gets no answer within 5 seconds errors, so it also ends up as "401".
            direct.getMacAddress(urlInfo).map { it.replace(":", "") }
                .timeout(5L, TimeUnit.SECONDS)
                .toObservable()
        }

        // Any failure is reported as the "401" marker checked in invoke
        return getMacAddress.onErrorReturn { "401" }
    }

    companion object {
        val modules: Module = module {
            factory { GetDeviceDirectAvailableTypeUseCase(get()) }
        }
    }
}
