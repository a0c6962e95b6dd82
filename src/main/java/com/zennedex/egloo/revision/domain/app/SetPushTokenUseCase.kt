/*
 * Saves a push token to the preferences repository on each call; the Koin module builds a new
 * instance per lookup, taking the repository from the container.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class SetPushTokenUseCase(private val pref: PreferencesRepository) {
    operator fun invoke(token: String) {
        pref.pushToken = token
    }

    companion object {
        const val TAG = "SetPushTokenUseCase"
        val modules = module {
            factory { SetPushTokenUseCase(get()) }
        }
    }
}
