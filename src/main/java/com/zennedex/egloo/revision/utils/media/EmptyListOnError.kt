/*
 * Turns any error into an empty day list, so a failed month query counts as an empty month.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function

internal object EmptyListOnError: Function<Throwable, List<String>> {
    override fun apply(it: Throwable): List<String> {
        return emptyList()
    }
}
