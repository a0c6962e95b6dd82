/*
 * Exposes the repository's room assignment for a device as a callable use case, registered with
 * Koin as a factory so each injection gets a fresh instance.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Completable
import org.koin.core.module.Module
import org.koin.dsl.module

class SetTuyaRoomIdUseCase(
	private val tuya: TuyaRepository,
) {

	operator fun invoke(devId: String, roomId: Long): Completable {
		return tuya.setRoomId(devId, roomId)
	}

	companion object {

		val modules: Module = module {
			factory { SetTuyaRoomIdUseCase(tuya = get()) }
		}
	}
}
