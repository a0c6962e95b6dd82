/*
 * Builds the step that fetches one waiting-plan page for a camera, reading the current cursor from
 * the shared holders.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

fun CamPlanWaitingPageFunction(repository: AccpRepositoryImpl,
                               camId: Int,
                               nextLimit: Ref.ObjectRef<Int?>,
                               nextOffset: Ref.ObjectRef<Int?>
                               ) = Function<kotlin.Unit, SingleSource<AccpResponse.MList<AccpResponse.WaitingPlan>>> {
    // Both holders must be non-null; otherwise !! throws NullPointerException, so an end check
    // must pass before each new fetch.
    repository.accp.api.getCamPlanWaiting(camId, nextLimit.element!!, nextOffset.element!!)
            .map(CamPlanWaitingBodyFunction(repository))
}
