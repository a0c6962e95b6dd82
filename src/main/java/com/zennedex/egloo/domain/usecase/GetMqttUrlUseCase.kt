/*
 * Builds the MQTT broker address by putting the ssl scheme before the stored value.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class GetMqttUrlUseCase(private val pref: PreferencesRepository) {

    operator fun invoke(): String {
        // Preferences are read on every call, so a changed value applies on the next call.
        return "ssl://" + pref.mqttUrl
    }

    companion object {
        val modules = module {
            factory { GetMqttUrlUseCase(get()) }
        }
    }
}
