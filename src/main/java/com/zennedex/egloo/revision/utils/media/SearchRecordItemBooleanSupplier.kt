/*
 * Stop condition for the record-item search. It returns true once a matching item has been found
 * or the day being examined lies later than the current time. It throws if targetDateAt is unset.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class SearchRecordItemBooleanSupplier(
    private val result: Ref.ObjectRef<RecordInfo.Item?>,
    private val targetDateAt: Ref.ObjectRef<DateTime?>
) : BooleanSupplier {
    override fun getAsBoolean(): Boolean {
        return result.element != null || targetDateAt.element!!.millis > DateUtils.curMillis()
    }
}
