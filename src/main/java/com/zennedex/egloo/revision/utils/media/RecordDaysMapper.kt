/*
 * Converts the day strings in a DataDays reply to integers and silently drops entries that do not
 * parse, so ["03","x","17"] gives [3,17].
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.DataDays
import io.reactivex.functions.Function

internal object RecordDaysMapper : Function<DataDays, List<Int>> {
    override fun apply(it: DataDays): List<Int> {
        val ret = mutableListOf<Int>()
        for (day in it.days) day.toIntOrNull()?.let { ret.add(it) }
        return ret
    }
}
