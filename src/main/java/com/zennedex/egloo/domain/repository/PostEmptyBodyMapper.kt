/*
 * Replaces an empty string with "{}"; any other string passes through.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

internal object PostEmptyBodyMapper : Function<String, String> {

    override fun apply(it: String) = if (it.isEmpty()) {
        "{}"
    } else {
        it
    }
}
