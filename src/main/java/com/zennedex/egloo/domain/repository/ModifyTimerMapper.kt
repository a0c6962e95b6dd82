package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ModifyTimerMapper(
    private val repository: TuyaCloudRepositoryImpl,
    val groupId: String,
    val name: String
) : Function<Pair<Long, Boolean>, SingleSource<out String>> {

    // Stores the timer name locally; a failed insert still yields the group id.
    override fun apply(ret: Pair<Long, Boolean>) =
        repository.tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(groupId, name))
            .onErrorComplete()
            .toSingle(ModifyTimerGroupIdCallable<String>(this))
}
