/*
 * Mapper that turns an empty string into "{}" and passes any other string through unchanged.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

object PutEmptyJsonDefault : Function<String, String> {
    override fun apply(it: String): String = if (it.isEmpty()) "{}" else it
}
