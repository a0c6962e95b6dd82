/*
 * Runs after a schedule update response and ignores its body. It stores the group id and name as a
 * TuyaRemoteTimerConfig through the repository's DAO, then emits the group id.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import okhttp3.ResponseBody

internal class UpdateTuyaDeviceScheduleFunction(
    private val repository: AccpRepositoryImpl,
    val groupId: String,
    val name: String
) : Function<ResponseBody, SingleSource<out String>> {
    override fun apply(it: ResponseBody): SingleSource<out String> = repository
        .tuyaRemoteTimerConfigDao
        .insert(TuyaRemoteTimerConfig(groupId, name))
        .onErrorComplete()
        .toSingle(UpdateGroupIdCallable(this))
}
