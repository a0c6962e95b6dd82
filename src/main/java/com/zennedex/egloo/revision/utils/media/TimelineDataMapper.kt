/*
 * Appends each record item of a day to the invoker's shared ret list as a "normal" TimelineData,
 * built from the item's startTime and from endTime minus startTime. For example, an item from 100
 * to 160 gives 100 and 60.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function

internal class TimelineDataMapper(private val invoker: TimelineDataInvoker) : Function<RecordInfo, Unit> {
    override fun apply(it: RecordInfo) {
        for (item in it.items) {
            invoker.ret.add(
                TimelineData(
                    "normal",
                    item.startTime,
                    item.endTime - item.startTime
                )
            )
        }
    }
}
