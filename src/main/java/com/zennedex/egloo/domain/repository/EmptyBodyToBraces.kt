/*
 * Turns an empty string into the empty JSON object "{}" and passes other strings through
 * unchanged.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

internal object EmptyBodyToBraces : Function<String, String> {
    override fun apply(it: String): String = if (it.isEmpty()) "{}" else it
}
