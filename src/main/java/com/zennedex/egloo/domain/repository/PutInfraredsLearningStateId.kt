/*
 * Mapper that keeps the Long of a Long-Boolean pair and drops the Boolean.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

object PutInfraredsLearningStateId : Function<Pair<Long, Boolean>, Long> {
    override fun apply(it: Pair<Long, Boolean>): Long = it.first
}
