/*
 * Wraps the repository's emergency call list as an invokable use case that returns the
 * repository's Flowable unchanged. A Koin module registers it as a factory, so each injection gets
 * a new instance.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetEmergencyCallListUseCase(
    private val accp: AccpRepository
) {

    operator fun invoke(): Flowable<List<AccpResponse.Emergency>> {
        return accp.getEmergencyCallList()
    }

    companion object {
        val modules = module {
            factory { GetEmergencyCallListUseCase(get()) }
        }
    }
}
