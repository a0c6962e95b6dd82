/*
 * Ignores the Int it receives and returns a new, naturally sorted copy of the accumulated date
 * strings.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal class GetDateListSorter(private val result: ArrayList<String>) : Function<Int, List<String>> {
    override fun apply(it: Int): List<String> {
        return result.sorted()
    }
}
