/*
 * Fetches the sub, request and block lists from the repository and delivers them together as one
 * triple.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import org.koin.dsl.module

class GetAuthListUseCase(private val accp: AccpRepository) {

    /**
     * Zip emits a triple only after each source has emitted; the nth items are grouped, and an
     * error from any source ends the stream.
     */
    operator fun invoke(): Flowable<Triple<List<AccpResponse.AuthSubInfo>, List<AccpResponse.AuthRequestInfo>, List<AccpResponse.AuthRequestInfo>>> {
        // Loads the sub, request and block lists in parallel and combines them into one result
        return Flowable.zip(accp.getAuthSubList().subscribeOn(SchedulersHelper.io()),
                accp.getAuthRequestList().subscribeOn(SchedulersHelper.io()),
                accp.getAuthBlockList().subscribeOn(SchedulersHelper.io()),
                Function3 { authList, requestList, blockList -> Triple(authList, requestList, blockList) })
    }

    companion object {
        val modules = module {
            // Factory scope gives each injection a new use case.
            factory { GetAuthListUseCase(get()) }
        }
    }
}
