/*
 * Stores the last item's end time, scaled by 1000 into milliseconds, in a shared LongRef; last()
 * throws on empty items.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class LastRecordEndMillis(private val endMillis: Ref.LongRef): Function<RecordInfo, Unit> {
    override fun apply(firstRec: RecordInfo) {
        endMillis.element = firstRec.items.last().endTime * 1000L
    }
}
