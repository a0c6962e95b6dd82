/*
 * Tells repeatUntil to stop resubscribing once the shared stop flag is set.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

internal class StopSupplier(private val stop: Ref.BooleanRef): BooleanSupplier {
    override fun getAsBoolean(): Boolean {
        return stop.element
    }
}
