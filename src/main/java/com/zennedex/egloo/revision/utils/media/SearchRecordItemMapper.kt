/*
 * Scans one day's RecordInfo items in order for the first one that covers searchTime or starts
 * after it, and stores that item in the shared result holder. If no item matches, it moves
 * targetDateAt forward one day so the next pass loads the following day.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import timber.log.Timber

@Suppress("ReturnCount")
internal class SearchRecordItemMapper(
    private val searchTime: Int,
    private val result: Ref.ObjectRef<RecordInfo.Item?>,
    private val targetDateAt: Ref.ObjectRef<DateTime?>
) : Function<RecordInfo, RecordInfo> {
    override fun apply(it: RecordInfo): RecordInfo {
        for (item in it.items) {
            Timber.d("Searching. $searchTime, ${item.startTime}~${item.endTime}")
            // With searchTime 100, an item from 90 to 120 matches as covering it, and an item from
            // 130 to 150 matches as the next later clip; an item ending exactly at 100 matches
            // neither case.
            if (item.startTime <= searchTime && item.endTime > searchTime) result.element = item
            else if (item.startTime > searchTime) result.element = item

            // Done
            if (result.element != null) break
        }

        // Daily bound
        if (result.element == null) targetDateAt.element = targetDateAt.element!!.plusDays(1)
        return it
    }
}
