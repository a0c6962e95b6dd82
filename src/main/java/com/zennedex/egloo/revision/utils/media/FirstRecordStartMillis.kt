/*
 * Stores the first item's start time, scaled by 1000 into milliseconds, in a shared LongRef;
 * first() throws on empty items.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class FirstRecordStartMillis(private val startMillis: Ref.LongRef): Function<RecordInfo, Unit> {
    override fun apply(firstRec: RecordInfo) {
        startMillis.element = firstRec.items.first().startTime * 1000L
    }
}
