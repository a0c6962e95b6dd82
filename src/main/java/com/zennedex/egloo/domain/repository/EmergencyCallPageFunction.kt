/*
 * Builds the step that fetches one emergency page for the account using the cursor in the shared
 * holders.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

fun EmergencyCallPageFunction(repository: AccpRepositoryImpl,
                              nextLimit: Ref.ObjectRef<Int?>,
                              nextOffset: Ref.ObjectRef<Int?>
                        ) = Function<kotlin.Unit, SingleSource<AccpResponse.MList<AccpResponse.Emergency>>> {
    // Both holders must be non-null here, or !! throws NullPointerException.
    repository.accp.api.getAccountEmergency(nextLimit.element!!, nextOffset.element!!)
            .map(EmergencyCallBodyFunction(repository))
}
