/*
 * Signals the end of file-list paging once the shared page counter passes the total page count,
 * e.g. page 6 of 5.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

internal class FileListPagesDone(private val pageNo: Ref.IntRef, private val totalPage: Int) : BooleanSupplier {
    override fun getAsBoolean(): Boolean {
        return pageNo.element > totalPage
    }
}
