/*
 * Stops repeating the timeline search once a result is set or the target date passes the end of
 * the recording range.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.BooleanSupplier

internal class SearchRepeatCondition(
    private val step: TimelineSearchStep
) : BooleanSupplier {

    override fun getAsBoolean(): Boolean {
        return step.result.element != null ||
            step.targetDateAt.element.millis > step.wrapper.recDuration.endMillis
    }
}
