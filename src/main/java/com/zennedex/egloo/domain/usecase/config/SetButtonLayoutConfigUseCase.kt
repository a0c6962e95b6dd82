/*
 * Saves one button layout config or a list through the DAO insert and returns its Completable
 * unchanged. GetButtonLayoutConfigUseCase reads these rows back. The Koin factory builds a new
 * instance for each injection.
 */
package com.zennedex.egloo.domain.usecase.config

import com.zennedex.egloo.core.model.ButtonLayoutConfig
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import io.reactivex.Completable
import org.koin.dsl.module

class SetButtonLayoutConfigUseCase(
    private val buttonLayoutConfigDB: ButtonLayoutConfigDao
) {
    operator fun invoke(config: ButtonLayoutConfig): Completable = buttonLayoutConfigDB.insert(config)
    operator fun invoke(config: List<ButtonLayoutConfig>): Completable = buttonLayoutConfigDB.insert(config)

    companion object {
        val modules = module {
            factory {
                SetButtonLayoutConfigUseCase(get())
            }
        }
    }
}
