/*
 * Builds a sorted list of shareable devices for each emission of the device stream. Owned egloo
 * devices are added to a list captured by the chain, then Tuya cameras are fetched and the
 * non-shared ones are appended to that same list. The combined list is finally ordered by
 * registration time. Each entry starts with SharedAuth.NONE.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.SharedAuthInfo
import com.zennedex.egloo.domain.repository.TuyaRepository
import com.zennedex.egloo.domain.usecase.GetDevicesUseCase
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceSharedAuthInfoListUseCase(
        private val tuya: TuyaRepository,
        private val getDevicesUseCase: GetDevicesUseCase
) {
    operator fun invoke(): Flowable<List<SharedAuthInfo>> {
        // Collects owned egloo devices and non-shared Tuya devices into one list
        val list = arrayListOf<SharedAuthInfo>()
        return getDevicesUseCase().map { eglooDeviceList ->
            list.clear()
            eglooDeviceList.filter { eglooDevice -> eglooDevice.isOwner }
                    .forEach { eglooDevice ->
                        list.add(SharedAuthInfo.SharedAuthInfoEgloo(
                                eglooDevice.camId,
                                eglooDevice.name,
                                SharedAuth.NONE,
                                eglooDevice.regTime
                        ))
                    }
        }.flatMapSingle {
            // A fresh Tuya camera fetch runs for every egloo emission.
            tuya.getCameras(false)
        }.map {
            it.filterNot { tuyaDevice ->
                tuyaDevice.dev.isShare
            }.forEach { tuyaDevice ->
                list.add(SharedAuthInfo.SharedAuthInfoTuya(
                        tuyaDevice.dev.devId,
                        tuyaDevice.name,
                        SharedAuth.NONE,
                        tuyaDevice.dev.time * 1000
                ))
            }
        }.map {
            list
        }.map {
            // sortedBy is ascending and stable, so on equal regTime the egloo entries stay ahead
            // of the Tuya ones.
            it.sortedBy { sharedAuthInfo -> sharedAuthInfo.regTime }
        }
    }

    companion object {
        val modules = module {
            factory { GetDeviceSharedAuthInfoListUseCase(get(), get()) }
        }
    }
}
