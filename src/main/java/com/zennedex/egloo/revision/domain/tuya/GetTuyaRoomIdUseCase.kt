/*
 * Resolves which room a device belongs to by passing its device id to the Tuya repository and
 * returning that room id as a Single.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaRoomIdUseCase(private val tuya: TuyaRepository) {

    companion object {
        val modules = module {
            factory { GetTuyaRoomIdUseCase(get()) }
        }
    }

    operator fun invoke(devId: String): Single<Long> {
        return tuya.getRoomId(devId)
    }
}
