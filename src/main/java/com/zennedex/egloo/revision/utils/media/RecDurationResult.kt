/*
 * Final step of the duration load. If both shared start and end millis differ from -1, it stores
 * the date list and the new RecDuration on the loader's wrapper and returns the duration;
 * otherwise it throws IllegalStateException.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.domain.data.RecDuration
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class RecDurationResult(
    private val loader: RecDurationLoader,
    private val startMillis: Ref.LongRef,
    private val endMillis: Ref.LongRef,
    private val dateList: List<String>
): Function<Unit, RecDuration> {
    override fun apply(it: Unit): RecDuration {
        if (startMillis.element != -1L && endMillis.element != -1L) {
            loader.wrapper.dateList = dateList
            return RecDuration(startMillis.element, endMillis.element).also {
                loader.wrapper.recDuration = it
            }
        } else throw IllegalStateException("Invalid rec duration, ${startMillis.element} ~ ${endMillis.element}")
    }
}
