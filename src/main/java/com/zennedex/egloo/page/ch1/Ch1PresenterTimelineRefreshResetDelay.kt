/*
 * Passes the recording duration through unchanged while setting the shared delaySec to 60, so
 * later waits use that value instead of zero.
 */
package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.domain.data.RecDuration
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class Ch1PresenterTimelineRefreshResetDelay(private val delaySec: Ref.LongRef) : Function<RecDuration, RecDuration> {
    override fun apply(it: RecDuration) = it.also { delaySec.element = 60 }
}
