/*
 * Pulls the day strings out of a DataDays result for the per-month scan.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.DataDays
import io.reactivex.functions.Function

internal object DaysMapper: Function<DataDays, List<String>> {
    override fun apply(it: DataDays): List<String> {
        return it.days
    }
}
