/*
 * Drops the pair's Long first value and returns its Boolean second value.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

internal object PostInfraredsAirConditionersCommandMapper :
    Function<Pair<Long, Boolean>, Boolean> {

    override fun apply(it: Pair<Long, Boolean>) = it.second
}
