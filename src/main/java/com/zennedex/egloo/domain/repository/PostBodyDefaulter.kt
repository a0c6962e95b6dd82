package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

/**
 * Only the empty string is replaced; whitespace-only bodies pass through unchanged.
 */
internal object PostBodyDefaulter : Function<String, String> {

    override fun apply(body: String): String {
        // An empty string is replaced with an empty JSON object.
        return if (body.isEmpty()) "{}" else body
    }

}
