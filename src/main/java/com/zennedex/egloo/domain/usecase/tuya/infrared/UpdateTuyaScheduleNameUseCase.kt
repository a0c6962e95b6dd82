/*
 * Saves a name for a schedule group as a timer config row and emits the group id.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao
import io.reactivex.Single
import org.koin.dsl.module

class UpdateTuyaScheduleNameUseCase(
        private val tuyaRemoteTimerConfigDao: TuyaRemoteTimerConfigDao) {
    operator fun invoke(name: String, groupId: String): Single<String> {
        // onErrorComplete turns an insert failure into completion, so groupId is emitted even when
        // nothing was saved.
        return tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(groupId, name))
                .onErrorComplete()
                .toSingle { groupId }
    }

    companion object {
        val modules = module {
            factory { UpdateTuyaScheduleNameUseCase(get()) }
        }
    }
}
