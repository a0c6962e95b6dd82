/*
 * Pass-through mapper that returns each recording duration unchanged and, as a side effect, sets a
 * shared delay holder to 60 seconds.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.domain.data.RecDuration

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class ResetDelayFunction(private val delaySec: Ref.LongRef) :
    Function<RecDuration, RecDuration> {
    override fun apply(it: RecDuration): RecDuration {
        // A TimelineDelayFunction holding the same Ref would then wait 60 seconds instead of
        // emitting at once.
        delaySec.element = 60L
        return it
    }
}
