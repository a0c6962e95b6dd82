/*
 * Fetches a remote's air-conditioner mode rules, keeps only five known mode names and returns them
 * in that fixed order, as a Koin-registered use case.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetAirConditionerModeRulesUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(remoteId:Int): Single<List<SvcpResponse.IrAirConditionerMode>> {
        return svcp.getAirConditionerModeRules(remoteId).map { list ->
            // Keep only the known modes, arranged in this fixed order
            val sortedList = mutableListOf<SvcpResponse.IrAirConditionerMode>()
            val origin = listOf("cold", "hot", "auto", "fan", "dehumidification")

            // The name list drives the result order, so input [fan, cold, swing] yields [cold,
            // fan].
            origin.forEach { name ->
                list.forEach {
                    // Matching is exact and case-sensitive, and entries with a duplicate name are
                    // all kept in input order.
                    if (it.name == name) {
                        sortedList.add(it)
                    }
                }
            }

            sortedList.toList()
        }

    }

    companion object {
        val modules = module {
            factory { GetAirConditionerModeRulesUseCase(get()) }
        }
    }
}
