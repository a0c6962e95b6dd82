/*
 * Ignores its Unit input and returns a new, naturally sorted copy of the collected result strings.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal class FileListSorter(private val result: ArrayList<String>) : Function<Unit, List<String>> {
    override fun apply(it: Unit): List<String> {
        return result.sorted()
    }
}
