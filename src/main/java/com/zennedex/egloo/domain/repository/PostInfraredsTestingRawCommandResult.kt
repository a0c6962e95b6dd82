/*
 * RxJava mapper that discards the Long of a pair and returns its Boolean.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

object PostInfraredsTestingRawCommandResult : Function<Pair<Long, Boolean>, Boolean> {
    override fun apply(it: Pair<Long, Boolean>): Boolean = it.second
}
