/*
 * Lists the IR remotes of a device from one of two sources, picked by overload: an Int id queries
 * SvcpRepository, and a String id goes through GetTuyaRemoteListUseCase.
 */
package com.zennedex.egloo.domain.usecase.smartir

import com.zennedex.egloo.domain.data.RemoteListItem
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.usecase.tuyacloud.GetTuyaRemoteListUseCase
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class GetDeviceIrListUseCase(
    private val getTuyaRemoteListUseCase: GetTuyaRemoteListUseCase,
    private val svcp: SvcpRepository
) {
    operator fun invoke(camId: Int): Single<List<RemoteListItem>> {
        // Each remote is wrapped as RemoteListItem.Egloo, so both overloads emit one list type;
        // errors pass through unmapped.
        return svcp.getRemoteList(camId).map { list ->
            list.map { remote -> RemoteListItem.Egloo(remote) }
        }
    }

    operator fun invoke(deviceId: String): Single<List<RemoteListItem>> {
        return getTuyaRemoteListUseCase(deviceId).map { list ->
            list.map { remote -> RemoteListItem.Tuya(remote) }
        }
    }

    companion object {
        val modules: Module = module {
            factory { GetDeviceIrListUseCase(get(), get()) }
        }
    }
}
