/*
 * Predicate form of the resultAt check, which passes a Unit item only once the shared holder
 * contains a date.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class ResultAtPredicate(private val resultAt: Ref.ObjectRef<DateTime?>) : Predicate<Unit> {
    override fun test(it: Unit) = resultAt.element != null
}
