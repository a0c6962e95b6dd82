/*
 * Moves the shared targetDate back one month after each pass, so the next repeat queries the
 * previous month.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class PreviousMonthStep(private val targetDate: Ref.ObjectRef<DateTime>): Function<Unit, Unit> {
    override fun apply(it: Unit) {
        targetDate.element = targetDate.element.minusMonths(1)
    }
}
