/*
 * Maps any Unit input to an empty list of strings.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal object NoFileList : Function<Unit, List<String>> {
    override fun apply(it: Unit): List<String> {
        return emptyList()
    }
}
