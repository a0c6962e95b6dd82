/*
 * Holds a start and end time in milliseconds, derives whole-second ranges from them for position
 * checks, and lists the dates between them through DateUtils.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.util.DateUtils
import org.joda.time.format.DateTimeFormatter

data class RecDuration(val startMillis:Long, val endMillis:Long) {

    val range = LongRange(startMillis, endMillis)
    val startSec = (startMillis / 1000).toInt()
    val endSec = (endMillis / 1000).toInt()
    /**
     * Stops 15 seconds short of endSec, e.g. startSec 100 and endSec 160 give 100..145; a span
     * under 15 seconds gives an empty range.
     */
    val rangeEofSec = startSec..(endSec - 15)
    val rangeSec = startSec..endSec

    companion object {
        fun createEmpty(): RecDuration {
            return RecDuration(0, 0)
        }
    }

    fun isEmpty(): Boolean {
        // A bound of zero or below counts as empty, so createEmpty() is empty.
        return startMillis <= 0 || endMillis <= 0
    }

    /**
     * Playback can start at sec when it leaves the last 15 seconds, i.e. sec is in rangeEofSec.
     */
    fun isExistStartSec(sec: Int): Boolean = sec in rangeEofSec

    fun isChange(other: RecDuration): Boolean {
        return startMillis != other.startMillis || endMillis != other.endMillis
    }

    /**
     * Returns no dates when either bound is exactly 0.
     */
    fun getDateRange(sTime: Long = startMillis, eTime: Long = endMillis, fmt: DateTimeFormatter): List<String> =
        if( (sTime != 0L && eTime != 0L) ) {
            DateUtils.getDateRange(sTime, eTime, fmt)
        } else {
            listOf()
        }
}
