/*
 * Builds the camera device list, either from local storage or by merging the camera lists from two
 * servers. Each call picks a path when it is subscribed. With forceRefresh, both server lists are
 * fetched, merged fresh and written over the stored devices. With forceUpdate, and outside the
 * block window, the lists are merged with the stored devices and the window is reset. Otherwise
 * the stored devices are returned. After each server-backed result, checkHttpSockets starts
 * separate background work for each device.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.domain.usecase.device.GetDeviceDirectAvailableTypeUseCase
import com.zennedex.egloo.domain.usecase.device.UpdateDeviceSocketInfoUseCase
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.koin.dsl.module
import timber.log.Timber

class GetDevicesUseCase(val accp: AccpRepository,
                        val svcp: SvcpRepository,
                        val deviceDB: DeviceRepository,
                        private val getDeviceDirectAvailableTypeUseCase: GetDeviceDirectAvailableTypeUseCase,
                        private val updateDeviceSocketInfoUseCase: UpdateDeviceSocketInfoUseCase) {

    /**
     * Raised when the merge finds an accp camera with no svcp camera of the same camId; inside the
     * Rx chains it reaches subscribers as an error.
     */
    class NotValidDeviceException(message: String) : IllegalStateException(message)

    /**
     * Epoch millis up to which forceUpdate is answered from local storage; 0 means no block. Only
     * the forceUpdate path reads or sets it.
     */
    var blockServerRequestTime: Long = 0

    operator fun invoke(forceRefresh: Boolean = false, forceUpdate: Boolean = false): Flowable<List<Device>> {
        // Wrapping in just(Unit).flatMap picks the branch when the result is subscribed, not when
        // invoke is called, so blockServerRequestTime is read anew by each subscriber.
        return Flowable.just(Unit)
                .flatMap {
                    when {
                        // forceRefresh is checked first, so it wins over forceUpdate and ignores
                        // the block window entirely.
                        forceRefresh -> {
                            // zip pairs the two server responses, and both requests run on the io
                            // scheduler at the same time. If either request fails, the stream
                            // fails and nothing is stored.
                            Flowable.zip(accp.getCameras().subscribeOn(SchedulersHelper.io()),
                                    svcp.getCameras2().subscribeOn(SchedulersHelper.io()),
                                    BiFunction<List<AccpResponse.Camera>, List<SvcpResponse.Camera2>, List<Device>> { accpCams, svcpCams ->
                                        createDevice(accpCams, svcpCams)
                                    })
                                    .flatMapSingle { deviceList ->
                                        deviceDB.replaceDevices(deviceList).toSingle { deviceList }
                                    }
                                    .doOnNext(::checkHttpSockets)
                        }
                        // Example: a forceUpdate store finishing at t=1000 sets the block to
                        // 11000. A forceUpdate call at t=5000 then falls to the local branch, and
                        // one at t=12000 goes to the servers.
                        blockServerRequestTime < DateUtils.curMillis()
                                && forceUpdate -> {
                            // Unlike the refresh path, the raw lists are kept as a pair, so they
                            // can be merged with the stored devices read next.
                            Flowable.zip(accp.getCameras().subscribeOn(SchedulersHelper.io()),
                                    svcp.getCameras2().subscribeOn(SchedulersHelper.io()),
                                    BiFunction<List<AccpResponse.Camera>, List<SvcpResponse.Camera2>, Pair<List<AccpResponse.Camera>, List<SvcpResponse.Camera2>>> { accpCams, svcpCams ->
                                        accpCams to svcpCams
                                    })
                                    .flatMapSingle { serverPairDevice ->
                                        deviceDB.selectDevices()
                                                .map { deviceList ->
                                                    createDevice(
                                                            serverPairDevice.first, serverPairDevice.second,
                                                            deviceList)
                                                }
                                                .flatMap { setDeviceList ->
                                                    deviceDB.replaceDevices(setDeviceList).toSingle {
                                                        // Skip further server updates for the next 10 seconds
                                                        blockServerRequestTime = DateUtils.curMillis() + 10000
                                                        setDeviceList
                                                    }
                                                }
                                    }
                                    .doOnNext(::checkHttpSockets)
                        }
                        else -> deviceDB.selectDevices().toFlowable()
                    }

                }
    }

    /**
     * In the background, for each camera fetched from the servers: its relay and VPN addresses from
     * p2p_info into the stored device, then which of its addresses answer over HTTP with its MAC,
     * stored as its HTTP socket info (what GetDeviceHttpAvailableUseCase waits for).
     */
    private fun checkHttpSockets(devices: List<Device>) = devices.forEach { device ->
        svcp.getCamP2pInfo(device.camId)
            .flatMapCompletable {
                // Only the VPN part of ipInfo is used; the port numbers are stored as strings in
                // the update map.
                val vpn = it.ipInfo.vpn
                deviceDB.updateDevice(device.camId, mapOf("relay_ip" to vpn.relayIp, "relay_port" to "${vpn.relayPort}",
                    "vpn_ip" to vpn.vpnIp, "vpn_port" to "${vpn.vpnPort}")).ignoreElement()
            }
            .andThen(getDeviceDirectAvailableTypeUseCase(device).firstOrError())
            .flatMapCompletable {
                // Each boolean is true when the matching AvailableType is in the set emitted
                // first; if that source ends without emitting, firstOrError fails and the error is
                // only logged.
                updateDeviceSocketInfoUseCase(DeviceSocketAvailableInfo(device.camId, DeviceSocketType.HTTP,
                    AvailableType.P2P_LOCAL in it, AvailableType.P2P_PUBLIC in it, AvailableType.P2P_EXTERNAL in it,
                    AvailableType.CLOUD in it))
            }
            .subscribeOn(SchedulersHelper.io())
            .subscribe({}, Timber::e)
    }

    /**
     * Output follows the accp list order. Svcp cameras missing from accp are dropped. With
     * duplicate camIds, associateBy keeps the last entry. Example: accp [A,B] and svcp [B,A,C]
     * give devices A and B; accp [A,D] and svcp [A] throw.
     */
    internal fun createDevice(accpCams: List<AccpResponse.Camera>, svcpCams: List<SvcpResponse.Camera2>): List<Device> {
        val camAccp = accpCams.associateBy({ it.camId }, { it })
        val camSvcp = svcpCams.associateBy({ it.camId }, { it })
        val mapCams = mutableListOf<Device>()
        camAccp.forEach {
            val foundSvcp = camSvcp[it.key] ?: throw NotValidDeviceException("Accp cameras != Svcp cameras")
            mapCams.add(Device.convertResponseToDevice(foundSvcp, it.value))
        }

        return mapCams
    }

    /**
     * Same matching rules as the other overload, but each camera's stored device with the same
     * camId is also passed on to the conversion.
     */
    internal fun createDevice(accpCams: List<AccpResponse.Camera>, svcpCams: List<SvcpResponse.Camera2>,
                              oldDeviceList: List<Device>): List<Device> {
        val camAccp = accpCams.associateBy({ it.camId }, { it })
        val camSvcp = svcpCams.associateBy({ it.camId }, { it })
        val oldMapDevice = oldDeviceList.associateBy({ it.camId }, { it })
        val mapCams = mutableListOf<Device>()
        camAccp.forEach {
            val foundSvcp = camSvcp[it.key] ?: throw NotValidDeviceException("Accp cameras != Svcp cameras")
            // A camera with no stored record gets null as its old device.
            mapCams.add(Device.convertResponseToDevice(foundSvcp, it.value, oldMapDevice[it.key]))
        }

        return mapCams
    }

    companion object {
        val modules = module {
            factory {
                // Registered as a factory, so each injection gets a new instance with its own
                // blockServerRequestTime; the block window is not shared between instances.
                GetDevicesUseCase(checkNotNull(get<AccpRepository>()) { "$this is not registered - Koin is null" },
                        checkNotNull(get<SvcpRepository>()) { "$this is not registered - Koin is null" },
                        checkNotNull(get<DeviceRepository>()) { "$this is not registered - Koin is null" },
                        get(), get()
                )
            }
        }
    }
}
