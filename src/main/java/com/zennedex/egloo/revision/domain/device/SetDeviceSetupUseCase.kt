/*
 * Applies a camera setting change for a device and mirrors parts of it into locally stored device
 * fields. invoke writes through the svcp repository first and then updates the local fields. An
 * error from either step goes to SetDeviceSetupErrorHandler, which can fall back to
 * setDeviceSetupDirect using the address from GetDeviceHttpAvailableUrlInfoUseCase. The Koin
 * module builds a new instance on each request.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDeviceFieldUseCase
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Completable
import java.util.LinkedHashMap
import org.koin.core.module.Module
import org.koin.dsl.module

class SetDeviceSetupUseCase(
    private val svcp: SvcpRepository,
    private val direct: DirectRepository,
    private val manualUpdateDeviceFieldUseCase: ManualUpdateDeviceFieldUseCase,
    internal val manualUpdateDevicePwdTokenUseCase: ManualUpdateDevicePwdTokenUseCase,
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    operator fun invoke(
        device: Device,
        camSetting: CommonRequest.CamSetting
    ): Completable {
        // onErrorResumeNext wraps the whole chain, so a failure in the local field update also
        // reaches the handler, not just a failed svcp call.
        return setDeviceSetup(device, camSetting)
            .andThen(manualUpdateSetup(device, camSetting))
            .onErrorResumeNext(SetDeviceSetupErrorHandler(this, device, camSetting))
    }

    // svcp
    private fun setDeviceSetup(
        device: Device,
        camSetting: CommonRequest.CamSetting
    ) = svcp.putCamSetting(device.camId, camSetting)

    // Mirrors the changed settings into the locally stored device fields
    private fun manualUpdateSetup(
        device: Device,
        camSetting: CommonRequest.CamSetting
    ): Completable {
        // LinkedHashMap keeps insertion order (baby_mode, aec, spkr_mute), and null settings are
        // skipped; for example, only spkrMute=true yields {spkr_mute=1}.
        val fields = LinkedHashMap<String, String>()
        with(camSetting) {
            baby?.active?.let { fields.put("baby_mode", if (it) "1" else "0") }
            audio?.let { audio ->
                audio.aec?.let { fields.put("aec", if (it) "1" else "0") }
                audio.spkrMute?.let { fields.put("spkr_mute", if (it) "1" else "0") }
            }
        }
        // When no mirrored setting is present, the step completes without calling the field use
        // case.
        return if (fields.isEmpty()) Completable.complete()
               else manualUpdateDeviceFieldUseCase(device.camId, fields)
    }

    // direct
    internal fun setDeviceSetupDirect(
        device: Device,
        camSetting: CommonRequest.CamSetting
    ): Completable {
        // The direct write starts only after a reachable HTTP address for the device has been
        // resolved and emitted.
        return getDeviceHttpAvailableUrlInfoUseCase(device)
            .flatMapCompletable { direct.putCamSetting(it, camSetting) }
    }

    companion object {
        val modules: Module = module {
            factory { 
                SetDeviceSetupUseCase(
                    get<SvcpRepository>(),
                    get<DirectRepository>(),
                    get<ManualUpdateDeviceFieldUseCase>(),
                    get<ManualUpdateDevicePwdTokenUseCase>(),
                    get<GetDeviceHttpAvailableUrlInfoUseCase>()
                )
            }
        }
    }
}
