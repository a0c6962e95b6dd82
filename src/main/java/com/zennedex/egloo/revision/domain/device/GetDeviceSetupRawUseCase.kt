/*
 * Posts a camera setting for a camera id through the SVCP repository and returns the repository's
 * String result unparsed, as a Single; a Koin factory builds it.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceSetupRawUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(
        camId: Int,
        camSetting: CommonRequest.CamSetting
    ): Single<String> = svcp.postCamSettingJson(camId, camSetting)

    companion object {
        val modules = module {
            factory { GetDeviceSetupRawUseCase(get()) }
        }
    }
}
