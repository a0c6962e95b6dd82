/*
 * Wraps the service repository's door-lock calls for one camera device. checkLink and checkStatus
 * reduce the device lists fetched on each call, while open and close pass the repository's results
 * through unchanged.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Flowable
import io.reactivex.Single
import org.koin.dsl.module

class DeviceDoorLockUseCase(private val svcp: SvcpRepository) {

    /**
     * 선택한 단말에 연결된 출입문 장치가 있는지 확인한다.
     */
    fun checkLink(devId: Int): Flowable<Boolean> {
        // An empty link list gives false.
        return svcp.getCamDeviceLink(devId)
            .map { it.any { linkDevice -> linkDevice.type == "doorlock" } }
    }

    /**
     * 출입문의 상태를 조회한다.
     */
    fun checkStatus(devId: Int): Flowable<SvcpResponse.DeviceStatus> {
        return svcp.getCamDeviceStatus(devId = devId)
            .map {
                var status: SvcpResponse.DeviceStatus? = null
                // Takes the first DOORLOCK entry; later matches are ignored.
                for (i in it.indices) {
                    if (it[i].typeCode == SvcpResponse.DeviceStatus.TypeCode.DOORLOCK) {
                        status = it[i]
                        break
                    }
                }
                // With no DOORLOCK entry this throws, ending the Flowable with an error.
                status!!
            }
    }

    fun open(devId: Int): Single<SvcpResponse.DeviceStatus> {
        return svcp.putCamDoorlockOpen(devId)
    }

    fun close(devId: Int): Single<SvcpResponse.DeviceStatus> {
        return svcp.putCamDoorlockClose(devId)
    }

    companion object {
        val modules = module {
            // Holds no state, so a fresh instance per injection changes nothing.
            factory { DeviceDoorLockUseCase(svcp = get()) }
        }
    }

}
