/*
 * Passes an item only once the shared stop flag is set, so only the final pass emits.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

internal class StopPredicate(private val stop: Ref.BooleanRef): Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return stop.element
    }
}
