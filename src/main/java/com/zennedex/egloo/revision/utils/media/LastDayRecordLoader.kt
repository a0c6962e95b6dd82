/*
 * A flatMap step that ignores its Unit input and loads the RecordInfo for the year, month and day
 * of the fixed last DateTime through the loader's wrapper.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.joda.time.DateTime

internal class LastDayRecordLoader(
    private val loader: RecDurationLoader,
    private val last: DateTime
): Function<Unit, SingleSource<out RecordInfo>> {
    override fun apply(it: Unit): SingleSource<out RecordInfo> {
        return loader.wrapper
            .loadRecordInfo(last.year, last.monthOfYear, last.dayOfMonth)
    }
}
