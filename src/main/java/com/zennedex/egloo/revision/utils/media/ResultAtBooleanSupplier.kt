/*
 * Stop condition that reports true once the search step has set the shared resultAt holder.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class ResultAtBooleanSupplier(private val resultAt: Ref.ObjectRef<DateTime?>) : BooleanSupplier {
    override fun getAsBoolean() = resultAt.element != null
}
