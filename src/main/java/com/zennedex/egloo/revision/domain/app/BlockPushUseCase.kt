/*
 * Keeps push-block targets in preferences: a camera by Int id and a device by String id. Each
 * setter writes only its own field, and get returns both as a pair.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module
import timber.log.Timber

class BlockPushUseCase(
    private val pref: PreferencesRepository
) {

    fun set(camId: Int) {
        Timber.d("[BlockPushUseCase]set push block camId: $camId")
        pref.pushBlockedCamId = camId
    }

    fun set(devId: String) {
        Timber.d("[BlockPushUseCase]set push block devId: $devId")
        pref.tuyaPushBlockedDevId = devId
    }

    fun get() : Pair<Int, String?> {
        return Pair<Int, String?>(pref.pushBlockedCamId, pref.tuyaPushBlockedDevId)
    }

    fun clear() {
        Timber.d("[BlockPushUseCase] clear push blocking ")
        // These are the values get returns after clearing.
        pref.pushBlockedCamId = -1
        pref.tuyaPushBlockedDevId = null
    }

    companion object {
        val modules = module {
            factory { BlockPushUseCase(get()) }
        }
    }
}
