/*
 * Lets a timeline search round through only when it has found a result or has moved past the end
 * of the recording range.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Predicate

internal class SearchFinishedFilter(
    private val step: TimelineSearchStep
) : Predicate<Unit> {

    override fun test(it: Unit): Boolean {
        return step.result.element != null ||
            step.targetDateAt.element.millis > step.wrapper.recDuration.endMillis
    }
}
