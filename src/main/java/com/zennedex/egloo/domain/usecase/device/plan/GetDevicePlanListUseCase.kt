/*
 * Builds one stream that loads a camera's current plan and, for owners only, its waiting plans,
 * then emits both as a pair. Each step writes its result into a local variable that the lambdas
 * capture, and the final map reads what the earlier steps stored. An HTTP 204 reply from either
 * request counts as no data, not as an error.
 */
package com.zennedex.egloo.domain.usecase.device.plan

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.koin.dsl.module
import org.reactivestreams.Publisher
import retrofit2.HttpException

class GetDevicePlanListUseCase(private val accp: AccpRepository) {

    fun invoke(camId: Int, sharedAuth: SharedAuth): Flowable<Pair<AccpResponse.CurrentPlan?, List<AccpResponse.WaitingPlan>>> {
        // Stays null when the current-plan request answers 204.
        var curPlan: AccpResponse.CurrentPlan? = null
        val waitingPlans = mutableListOf<AccpResponse.WaitingPlan>()

        return Flowable.just(Unit)
            .flatMapSingle {
                accp.getCamPlanCurrent(camId)
                    .map { curPlan = it }
                    .onErrorResumeNext(Function<Throwable, SingleSource<out Unit>> {
                        // A 204 reply becomes an empty success, which leaves curPlan null, while
                        // any other error fails the stream.
                        if (it is HttpException && it.code() == 204) {
                            // 204 : No content
                            Single.just(Unit)
                        } else {
                            Single.error(it)
                        }
                    })
            }.flatMap {
                // Non-owners skip the waiting-plan request, so their pair carries an empty list.
                if (sharedAuth == SharedAuth.OWNER) {
                    accp.getCamPlanWaiting(camId)
                        .map { waitingPlans.addAll(it); Unit }
                        .onErrorResumeNext(Function<Throwable, Publisher<out Unit>> {
                            if (it is HttpException && it.code() == 204) {
                                Flowable.just(Unit)
                            } else {
                                throw it
                            }
                        })
                } else {
                    Flowable.just(Unit)
                }
            }
            .map {
                curPlan to waitingPlans
            }
    }

    companion object {
        val modules = module {
            factory {
                GetDevicePlanListUseCase(get())
            }
        }
    }
}
