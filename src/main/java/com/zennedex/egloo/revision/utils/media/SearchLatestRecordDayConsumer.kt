/*
 * One step of a backward month search over the recorded day numbers of the requested month. An
 * empty list moves requestAt back one month. Otherwise, resultAt becomes midnight, in the default
 * timezone, of the list's last day.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class SearchLatestRecordDayConsumer(
    private val requestAt: Ref.ObjectRef<DateTime>,
    private val resultAt: Ref.ObjectRef<DateTime?>
) : Function<List<Int>, Unit> {
    override fun apply(it: List<Int>) {
        if (it.isEmpty()) requestAt.element = requestAt.element!!.minusMonths(1)
        else resultAt.element = DateTime(requestAt.element!!.year, requestAt.element!!.monthOfYear, it.last(), 0, 0, DateTimeZone.getDefault())
    }
}
