/*
 * Loads one device either from the local database or by combining two remote camera lookups. The
 * local path reads firmware records and then the device list, finds the device by camera id,
 * reports a missing one as an HTTP 404, and sets the newest firmware version for its model. The
 * remote path merges both responses into a Device.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository

import io.reactivex.Single

import okhttp3.ResponseBody.Companion.toResponseBody

import org.koin.dsl.module

import retrofit2.HttpException
import retrofit2.Response

class GetDeviceUseCase(
    private val deviceDB: DeviceRepository,
    private val accp : AccpRepository,
    private val svcp : SvcpRepository)
{
    companion object {
        val modules = module {
            // factory makes a new instance for each injection, and the three get() calls resolve
            // the constructor's repositories.
            factory {
                GetDeviceUseCase(
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    /**
     * useDB defaults to true, so callers get the local copy unless they ask for the remote path.
     */
    operator fun invoke(devId: Int, useDB: Boolean = true): Single<Device> {
        return if (useDB) {
            deviceDB.selectDeviceFirmware().flatMap { deviceFirmwares ->
                deviceDB.selectDevices().map { devices ->
                    // a device missing from the local list is reported like an HTTP 404
                    val response = Response.error<Device>(404, "".toResponseBody())
                    devices.firstOrNull { it.camId == devId } ?: throw HttpException(response)

                }.doOnSuccess {
                    // Firmware is matched by model; without a match, newestVersion keeps whatever
                    // value the device already had.
                    val deviceFirmware = deviceFirmwares.firstOrNull { firmware -> firmware.model == it.model }
                    if (deviceFirmware != null) {
                        it.newestVersion = deviceFirmware.version
                    }
                }
            }
        } else {
            // zip emits only when both calls succeed, and either error fails the whole result.
            Single.zip(
                svcp.getCamera2(devId),
                accp.getCamera(devId)
            ) { svcpCameraResponse, accpCameraResponse ->
                Device.convertResponseToDevice(svcpCameraResponse, accpCameraResponse)
            }
        }
    }
}
