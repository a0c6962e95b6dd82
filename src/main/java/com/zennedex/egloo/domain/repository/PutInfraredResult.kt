/*
 * Mapper returning the Boolean half of a Long-Boolean pair, ignoring the Long.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

object PutInfraredResult : Function<Pair<Long, Boolean>, Boolean> {
    override fun apply(it: Pair<Long, Boolean>): Boolean = it.second
}
