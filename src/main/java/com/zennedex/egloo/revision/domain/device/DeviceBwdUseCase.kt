/*
 * Starts and stops a device's backward stream through the service repository and polls whether it
 * is still current. start stores the returned URL on the device record, then in bwdUrl, which stop
 * and alive read, so both need a prior successful start on this instance.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

class DeviceBwdUseCase(
    private val deviceDB: DeviceRepository,
    private val svcp: SvcpRepository
) {

    private var bwdUrl: String? = null

    fun start(devId: Int): Single<String> {

        // Cleared so a failed start leaves no older URL behind.
        bwdUrl = null

        return svcp
            .putCamBackwardStart(devId, null)
            .map { it.backwardRtmps!! }
            // Kept on the device as its backward path, which alive compares with this talk's URL.
            .flatMap { url -> deviceDB.updateDevice(devId, "backward_path", url).ignoreElement().toSingleDefault(url) }
            .doOnSuccess {
                bwdUrl = it
            }
    }

    fun stop(devId: Int): Completable {

        // Sends null as the URL when no start has succeeded.
        return svcp.putCamBackwardStop(devId, bwdUrl).ignoreElement()
    }

    /**
     * 1초마다 단말 정보를 조회하여 역방향 경로가 현재 bwdUrl과 같은지 확인한다.
     */
    fun alive(devId: Int): Flowable<Boolean> {

        return Flowable
            .interval(1, TimeUnit.SECONDS)
            .flatMapSingle { deviceDB.selectDevice(devId) }
            .map { it.backwardPath == bwdUrl }
    }

    companion object {
        val modules = module {
            // A new instance per injection, so bwdUrl is not shared between callers.
            factory { DeviceBwdUseCase(deviceDB = get(), svcp = get()) }
        }
    }
}
