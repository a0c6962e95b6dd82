/*
 * Resolves the button layout config for the login email and device camId as a Single. The stored
 * row is used first. If the select fails, a config built from the preference layout is inserted
 * and returned. If that also fails, an empty unsaved config is returned. Every result then gets
 * setup for the requested mode.
 */
package com.zennedex.egloo.domain.usecase.config

import com.zennedex.egloo.core.model.ButtonLayoutConfig
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetButtonLayoutConfigUseCase(
    private val pref: PreferencesRepository,
    private val buttonLayoutConfigDB: ButtonLayoutConfigDao
) {
    operator fun invoke(mode: ButtonLayoutConfig.FuncButtonMode, device: Device): Single<ButtonLayoutConfig> =
        buttonLayoutConfigDB.select(pref.loginEmail, device.camId).map {
            it.init(device.isDoorbell, null)
            it
        }.onErrorResumeNext {
            migrateOldData(pref.loginEmail, device)
        }.onErrorReturn {
            ButtonLayoutConfig(pref.loginEmail, device.camId, arrayListOf(), arrayListOf()).apply {
                init(device.isDoorbell, null)
            }
        }.map { it.setup(mode, device); it }

    /**
     * @description 기존 sharedPrefences 데이터를 DB로 마이그레이션
     */
    private fun migrateOldData(email: String, device: Device): Single<ButtonLayoutConfig> = Single.just(Unit).map {
        ButtonLayoutConfig(email, device.camId, arrayListOf(), arrayListOf())
    }.map {
        val buttonLayout = pref.getButtonLayout(email, device.camId)
        // Only this path passes a preference layout to init; the other paths pass null.
        it.init(device.isDoorbell, buttonLayout)
        it
    }.flatMap { data ->
        buttonLayoutConfigDB.insert(data).toSingle { data }
    }

    companion object {
        val modules = module {
            factory {
                GetButtonLayoutConfigUseCase(get(), get())
            }
        }
    }
}
