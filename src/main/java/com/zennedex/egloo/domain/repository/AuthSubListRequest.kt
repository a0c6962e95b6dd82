/*
 * Fetches the current AuthSubInfo page, reading limit and offset from refs that the collector
 * updates. Each response is unwrapped through AuthSubListBody.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthSubInfo
import com.zennedex.egloo.core.model.AccpResponse.MList

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class AuthSubListRequest(
    val repo: AccpRepositoryImpl,
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : Function<Unit, SingleSource<out MList<AuthSubInfo>>> {
    override fun apply(it: Unit): SingleSource<out MList<AuthSubInfo>> {
        // Both refs must be non-null here, or the !! throws NullPointerException before getAuthSub
        // is called.
        return repo.accp.api
            .getAuthSub(nextLimit.element!!, nextOffset.element!!)
            .map(AuthSubListBody(this))
    }
}
