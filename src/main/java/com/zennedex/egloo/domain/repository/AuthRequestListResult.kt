/*
 * Returns the shared result list object itself once paging ends, so the caller sees every auth
 * request the collector appended.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthRequestInfo

import io.reactivex.functions.Function

import kotlin.Unit

internal class AuthRequestListResult(
    private val result: List<AuthRequestInfo>
) : Function<Unit, List<AuthRequestInfo>> {
    override fun apply(it: Unit): List<AuthRequestInfo> {
        return result
    }
}
