/*
 * Folds one fetched block-list page into paging state it shares with other steps, and appends the
 * page's items to result.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthRequestInfo
import com.zennedex.egloo.core.model.AccpResponse.MList

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class AuthBlockListCollector(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>,
    private val result: MutableList<AuthRequestInfo>
) : Function<MList<AuthRequestInfo>, Unit> {
    override fun apply(it: MList<AuthRequestInfo>) {
        Timber.e("$it")
        // Stores the page's next limit and offset in refs that later steps read. A null meta sets
        // both refs to null, which the end checks treat as the last page.
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        // A null list appends nothing.
        it.list?.forEach { result.add(it) }
    }
}
