/*
 * Source for a Single of one day's RecordInfo. It looks up the wrapper's recordInfoMap by a
 * year.month.day key and emits the cached value on a hit. Otherwise it asks the camera P2P object
 * to query that day's time slices, using a RecordInfoCallback that fills the cache.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

internal class RecordInfoSubscriber(
    val wrapper: TuyaMediaWrapper,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val refresh: Boolean
) : SingleOnSubscribe<RecordInfo> {
    override fun subscribe(emitter: SingleEmitter<RecordInfo>) {
        try {
            // The key is unpadded, so month 4 and day 9 give "<year>.4.9"; RecordInfoCallback
            // stores the result under this same string.
            val key = String.format("%d.%d.%d", year, month, day)
            Timber.tag("khy").i(key)
            // When refresh is set, the cache is skipped and a new query runs, and its result then
            // overwrites the entry.
            val recordInfo = if (refresh) null else wrapper.recordInfoMap[key]
            if (recordInfo == null) {
                wrapper.cameraP2P.queryRecordTimeSliceByDay(
                    year,
                    month,
                    day,
                    RecordInfoCallback(this, emitter, key)
                )
            } else emitter.onSuccess(recordInfo)
        } catch (e: Exception) {
            // Errors from formatting or from starting the query end the Single instead of escaping
            // subscribe.
            emitter.tryOnError(e)
        }
    }
}
