/*
 * Reads the found date out of the shared resultAt holder, and throws if called before the holder
 * is set.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class ResultAtMapper(private val resultAt: Ref.ObjectRef<DateTime?>) : Function<Unit, DateTime> {
    override fun apply(it: Unit) = resultAt.element!!
}
