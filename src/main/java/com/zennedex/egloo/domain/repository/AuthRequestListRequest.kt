/*
 * Fetches the current auth-request page, reading limit and offset from refs that the collector
 * updates. Each response is unwrapped through AuthRequestListBody.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthRequestInfo
import com.zennedex.egloo.core.model.AccpResponse.MList

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class AuthRequestListRequest(
    val repo: AccpRepositoryImpl,
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>
) : Function<Unit, SingleSource<out MList<AuthRequestInfo>>> {
    override fun apply(it: Unit): SingleSource<out MList<AuthRequestInfo>> {
        // Both refs must be non-null here, or the !! throws NullPointerException before
        // getAuthRequest is called. The end check therefore has to pass first.
        return repo.accp.api
            .getAuthRequest(nextLimit.element!!, nextOffset.element!!)
            .map(AuthRequestListBody(this))
    }
}
