/*
 * Gathers every timer of every infrared remote on a device into one flat list, each timer tagged
 * with its remote's category, brand and index. The remote list is loaded first; then each remote
 * gets its own timer request on the io scheduler. These requests are zipped, so the shared list is
 * emitted only after all of them finish. A request that fails adds nothing.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaInfraredTimersUseCase(
    private val tuyaCloud: TuyaCloudRepository
) {
    /**
     * If the device has no remotes, the empty list is returned directly instead of zipping zero
     * sources.
     */
    operator fun invoke(devId: String) : Single<List<Result>> {
        // One list per call, filled by all timer requests; entries are grouped by remote in the
        // order the requests complete.
        val result = arrayListOf<Result>()

        return tuyaCloud.getRemoteListbyDeviceId(devId)
            .map { remotes ->
                remotes.map { item ->
                    tuyaCloud.getTimers(devId, item.categoryId, item.remoteIndex)
                            .map {
                                // The requests run on separate io threads, so this lock keeps
                                // their appends from interleaving.
                                synchronized(result) {
                                    it.forEach { timer ->
                                        result.add(Result(
                                                categoryId = item.categoryId, brandId = item.brandId,
                                                remoteIndex = item.remoteIndex, timer = timer
                                        ))
                                    }
                                }
                            }
                            // a remote whose timers cannot be loaded is skipped
                            .onErrorResumeNext { Single.just(Unit) }
                            .subscribeOn(SchedulersHelper.io())
                }
            }
            .flatMap { if (it.isEmpty()) Single.just(result) else Single.zip(it) { result } }
    }

    data class Result(val categoryId: String, val brandId: String, val remoteIndex: String,
                      val timer: TuyaCloudResponse.Infrared.RemoteTimer)

    companion object {
        val modules = module {
            factory { GetTuyaInfraredTimersUseCase(get()) }
        }
    }
}
