/*
 * Returns a sorted copy; the fixed-width yyyyMMdd strings therefore come out in chronological
 * order.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function

internal class SortedDates(private val dateArr: List<String>): Function<Unit, List<String>> {
    override fun apply(it: Unit): List<String> {
        return dateArr.toList().sorted()
    }
}
