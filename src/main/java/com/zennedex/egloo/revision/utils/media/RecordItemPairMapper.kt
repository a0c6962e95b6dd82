/*
 * Maps any RecordInfo to the date and item already held in two shared reference cells, ignoring
 * the RecordInfo itself.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class RecordItemPairMapper(
    private val targetDateAt: Ref.ObjectRef<DateTime?>,
    private val result: Ref.ObjectRef<RecordInfo.Item?>
) : Function<RecordInfo, Pair<DateTime, RecordInfo.Item>> {

    /**
     * Both cells must be set before this runs, because a null cell throws.
     */
    override fun apply(it: RecordInfo): Pair<DateTime, RecordInfo.Item> {
        return targetDateAt.element!! to result.element!!
    }
}
