/*
 * Reads four push settings from preferences and bundles them into a PushInfo, with Koin supplying
 * the repository and creating a new instance per injection.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.data.PushInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class GetPushInfoUseCase(
    private val pref: PreferencesRepository
) {
    operator fun invoke(): PushInfo {
        return pref.run {
            // Arguments are positional, so their order must match the PushInfo constructor
            // parameters.
            PushInfo(
                pushEnableWakeLock,
                pushEnableBlockWhenWatchingDevice,
                pushBlockedCamId,
                tuyaPushBlockedDevId
            )
        }
    }

    companion object {
        val modules = module {
            factory {
                return@factory GetPushInfoUseCase(
                    pref = get(),
                )
            }
        }
    }
}
