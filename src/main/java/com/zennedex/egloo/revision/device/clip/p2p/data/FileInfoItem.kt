/*
 * Wraps one camera clip's FileInfo with an id, formatted times, a local file name and a mutable
 * download state. During construction refresh() sets status from the downloader's waiting list or
 * from whether the clip's file already exists under the root directory. progress and status are
 * mutable so list code can update them after construction.
 */
package com.zennedex.egloo.revision.device.clip.p2p.data

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.libnetwork.direct.FileInfo
import com.zennedex.egloo.service.FileDownloaderService
import java.io.File
import java.io.Serializable
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

data class FileInfoItem(val camId: Int, val fileInfo: FileInfo, val devName: String, val devTz: DateTimeZone) : Serializable {
    
    private val dateFormatter by lazy { DateUtils.FMT_P2P_DOWNLOAD.withZone(devTz) }
    private val timeFormatter by lazy { DateUtils.FMT_SIMPLE_TIME.withZone(devTz) }

    /**
     * The start time is cut to whole seconds, so camId 3 with startMillis 1700000123456 gives
     * "3_1700000123". Two clips from one camera that start in the same second get the same id.
     */
    val id = "${camId}_${(fileInfo.startMillis / 1000)}"
    var progress = 0
    var status = "CLIP_DOWNLOAD_STATUS_NONE"

    fun refresh() {
        when {
            // The waiting list is checked first, so a queued clip reads READY even if its file
            // already exists. If neither case applies, status keeps its current value.
            FileDownloaderService.getWaitDownloadList().contains(id) -> status = "CLIP_DOWNLOAD_STATUS_READY"
            checkAlreadyDownload() -> status = "CLIP_DOWNLOAD_STATUS_COMPLETE"
        }
    }

    /**
     * clipTitle parses this string back with the same format, then prints it in the device time
     * zone.
     */
    val startUtc = DateUtils.print(fileInfo.startMillis, DateUtils.FMT_P2P_DOWNLOAD)

    val endUtc = DateUtils.print(fileInfo.endMillis, DateUtils.FMT_P2P_DOWNLOAD)

    /**
     * The date is printed in devTz, so the same clip gets a different file name if the zone
     * differs.
     */
    val fileName by lazy {
        val startLocal = DateUtils.print(fileInfo.startMillis, dateFormatter)
        FileManager.generateClipFileName(camId, startLocal)
    }

    private val downloadPath by lazy {
        FileManager.getRootDirPath() + "/" + fileName
    }

    private fun checkAlreadyDownload(): Boolean {
        // Any failure while checking the path counts as not yet downloaded.
        return try {
            val existFile = File(downloadPath)
            existFile.exists()
        } catch (e: Exception) {
            false
        }
    }

    val clipTitle by lazy {
        val startTitle = DateUtils.convertFmt(startUtc, DateUtils.FMT_P2P_DOWNLOAD, timeFormatter)
        val endTitle = DateUtils.convertFmt(endUtc, DateUtils.FMT_P2P_DOWNLOAD, timeFormatter)
        "$startTitle ~ $endTitle"
    }

    // Runs after all properties are set up, since refresh() reads downloadPath.
    init {
        refresh()
    }
}
