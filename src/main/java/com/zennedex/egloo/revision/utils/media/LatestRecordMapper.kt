/*
 * Pairs every RecordInfo with the latestDate fixed at construction, so later steps keep both
 * together.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function
import org.joda.time.DateTime

internal class LatestRecordMapper(private val latestDate: DateTime): Function<RecordInfo, Pair<DateTime, RecordInfo>> {
    override fun apply(it: RecordInfo): Pair<DateTime, RecordInfo> {
        return Pair(latestDate, it)
    }
}
