/*
 * Sends an emergency call list to the repository's putEmergencyCallList and returns its
 * Completable, with no validation or change to the list here.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SetEmergencyCallListUseCase(private val accp: AccpRepository) {
    operator fun invoke(emergencyList: AccpRequest.EmergencyList): Completable =
        accp.putEmergencyCallList(emergencyList)

    companion object {
        val modules = module {
            // Factory scope: each injection builds a new instance around the resolved repository.
            factory { SetEmergencyCallListUseCase(get()) }
        }
    }
}
