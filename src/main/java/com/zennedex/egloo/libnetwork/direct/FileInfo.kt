package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.util.DateUtils
import java.io.Serializable

/**
 * One recorded file on the camera's memory card. The camera lists each file on one line:
 * "start,end,type,filePath", times in DateUtils.FMT_P2P_DOWNLOAD (UTC, yyyyMMddHHmmss), type the
 * detection letters ("A" sound, "M" motion, "C" or "" continuous), filePath relative to the
 * camera's http root. Starting with the time, lines sort in time order.
 */
data class FileInfo(
    val filePath: String,
    val type: String,
    val startMillis: Long,
    val endMillis: Long
) : Serializable {
    val durationMillis: Long get() = endMillis - startMillis
    val startSec: Int get() = (startMillis / 1000).toInt()
    val durationSec: Int get() = (durationMillis / 1000).toInt()

    companion object {
        /** Null when the line is not a file record (for example "No data"). */
        fun convertDataToObject(data: String): FileInfo? {
            val tokens = data.trim().split(",")
            if (tokens.size < 4) return null
            return try {
                FileInfo(
                    tokens.subList(3, tokens.size).joinToString(","),
                    tokens[2],
                    DateUtils.parse(tokens[0], DateUtils.FMT_P2P_DOWNLOAD).millis,
                    DateUtils.parse(tokens[1], DateUtils.FMT_P2P_DOWNLOAD).millis
                )
            } catch (e: Exception) {
                null
            }
        }

        /** Skips the lines that are not file records and orders the rest by start time. */
        fun convertDataToObject(dataList: List<String>): List<FileInfo> =
            dataList.mapNotNull { convertDataToObject(it) }.sortedBy { it.startMillis }
    }
}
