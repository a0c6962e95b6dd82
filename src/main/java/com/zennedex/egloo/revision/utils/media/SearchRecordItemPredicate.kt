/*
 * Predicate twin of SearchRecordItemBooleanSupplier. It passes a RecordInfo once the shared result
 * item is set or the target day is later than now, and it throws if targetDateAt is unset.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class SearchRecordItemPredicate(
    private val result: Ref.ObjectRef<RecordInfo.Item?>,
    private val targetDateAt: Ref.ObjectRef<DateTime?>
) : Predicate<RecordInfo> {
    override fun test(it: RecordInfo): Boolean {
        return result.element != null || targetDateAt.element!!.millis > DateUtils.curMillis()
    }
}
