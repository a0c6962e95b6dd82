/*
 * Fetches a camera's settings, either through the cloud service repository keyed by the device's
 * camera id, or straight from the device after first resolving an HTTP address it can be reached
 * at. Both paths return one Single carrying the setting response, and a Koin module builds the
 * class from four injected dependencies.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceSetupUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {

    companion object {
        /**
         * Koin factory, so each injection gets a new instance; the four get() calls resolve the
         * constructor parameters by type in declared order.
         */
        val modules = module {
            factory {
                GetDeviceSetupUseCase(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    operator fun invoke(
        device: Device,
        camSetting: CommonRequest.CamSetting,
    ): Single<CommonResponse.CamSetting> {
        // Only device.camId is read from the device here; the request body is passed through
        // unchanged.
        return svcp.postCamSetting(device.camId, camSetting)
    }

    internal fun getDeviceSetupDirect(
        device: Device,
        camSetting: CommonRequest.CamSetting
    ): Single<CommonResponse.CamSetting> {
        // flatMap starts the direct request only after the URL lookup emits; if the lookup errors,
        // the Single fails without contacting the camera.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMap { direct.getCamSetting(it, camSetting) }

    }

}
