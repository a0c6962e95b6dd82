/*
 * Keeps JPEG camera snapshots in the app's internal files directory, one name per email, day and
 * camera, with a suffix that marks a snapshot as fixed or default. createSnapshotFileName is the
 * one naming rule: saveSnapshot writes to it, and the loaders and deleters find files again either
 * by that exact name or by scanning the directory listing and matching parts of each name. Loading
 * prefers a fixed snapshot of any day over the default snapshot, which is only found under today's
 * name. Fixed files survive the daily cleanup in deleteOldStoredSnapshot and are removed only on
 * request.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

object SnapshotUtils {
    /**
     * ".jpg" is also contained in "_fixed.jpg", so the filters below must check that a name lacks
     * the fixed suffix before treating a ".jpg" match as a default snapshot.
     */
    private const val POST_FIX_DEFAULT_SNAPSHOT = ".jpg"
    private const val POST_FIX_FIXED_SNAPSHOT = "_fixed.jpg"

    /**
     * The day used in file names follows DateUtils.getDefaultTimeZone(), not the device zone.
     */
    private val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd").withZone(DateUtils.getDefaultTimeZone())

    /**
     * Joins the files directory, the email, today's yyyyMMdd string in the formatter's zone,
     * "_snapshot_", the camId and the suffix, e.g. email "u@x", camId 3, fixed gives
     * "<filesDir>/u@x<yyyyMMdd>_snapshot_3_fixed.jpg"; the same arguments on another day give
     * another name.
     */
    fun createSnapshotFileName(ctx: Context, email: String, camId: Int, isFixed: Boolean): String {
        return ctx.filesDir.path + "/" + email + DateUtils.printCur(fmt) + "_snapshot_" + camId + if (isFixed) POST_FIX_FIXED_SNAPSHOT else POST_FIX_DEFAULT_SNAPSHOT
    }

    /**
     * A default snapshot is looked up only under today's name, so older default files are not
     * found; a fixed one is searched across all days, and the first matching entry in listing
     * order is returned.
     */
    private fun getStoredSnapshotPath(ctx: Context, email: String, camId: Int, isFixed: Boolean): String? {
        if (!isFixed) {
            val fileName = createSnapshotFileName(ctx, email, camId, false)
            return if (File(fileName).exists()) fileName else null
        }

        val dir: File = File(ctx.filesDir.path)
        if (dir.exists()) {
            for (file in dir.listFiles()) {
                val fileName = file.name
                if (equalsFixFileName(fileName, email, camId))
                    return file.path
            }
        }

        return null
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the name for the current day, replacing any
     * contents already there. Failures are not passed on: the partly written file is deleted, the
     * stack trace printed, and the stream is still closed in finally.
     */
    fun saveSnapshot(ctx: Context, bmp: Bitmap, email: String, camId: Int, isFixed: Boolean) {
        val snapshotfile = File(createSnapshotFileName(ctx, email, camId, isFixed))
        var fileOutputStream: FileOutputStream? = null
        try {
            snapshotfile.deleteOnExit()
            snapshotfile.createNewFile()
            fileOutputStream = FileOutputStream(snapshotfile)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        } catch (e: Exception) {
            snapshotfile.delete()
            e.printStackTrace()
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Falls back from a fixed snapshot to today's default one. decodeFile yields null for data it
     * cannot decode; the !! turns that into an exception, so an unreadable file is deleted and
     * null returned.
     */
    fun loadStoredSnapshot(ctx: Context, email: String, camId: Int): Bitmap? {
        val fileName = getStoredSnapshotPath(ctx, email, camId, true) ?: getStoredSnapshotPath(ctx, email, camId, false)
        if (fileName == null) return null

        try {
            return BitmapFactory.decodeFile(fileName)!!
        } catch (e: Exception) {
            File(fileName).delete()
        }
        return null
    }

    /**
     * Same decode-or-delete handling, but default snapshots are never considered.
     */
    fun loadStoredFixedSnapshot(ctx: Context, email: String, camId: Int): Bitmap? {
        val fileName: String = getStoredSnapshotPath(ctx, email, camId, true) ?: return null

        try {
            return BitmapFactory.decodeFile(fileName)!!
        } catch (e: Exception) {
            File(fileName).delete()
        }
        return null
    }

    /**
     * Removes every fixed snapshot of this email and camera, whatever its day, logging each
     * outcome.
     */
    fun deleteStoredFixedSnapshot(ctx: Context, email: String, camId: Int) {
        ctx.filesDir.path.let {
            File(it)
        }?.run {
            if (exists()) {
                listFiles().forEach {
                    val fileName = it.name
                    if (equalsFixFileName(fileName, email, camId)) {
                        if (it.delete()) {
                            Timber.i("[DELETE_FIXED_SNAPSHOT][SUCCEED] SnapshotUtils::deleteAllStoredSnapshot $fileName")
                        } else {
                            Timber.e("[DELETE_FIXED_SNAPSHOT][ERROR] SnapshotUtils::deleteAllStoredSnapshot $fileName")
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes default snapshots of every camera and day whose name contains the email as a
     * substring; fixed files are kept.
     */
    fun deleteAllNotFixStoredSnapshot(ctx: Context, email: String) {
        ctx.filesDir.path.let {
            File(it)
        }?.run {
            if (exists()) {
                listFiles().forEach {
                    val fileName = it.name
                    if (!fileName.contains(POST_FIX_FIXED_SNAPSHOT) && fileName.contains(POST_FIX_DEFAULT_SNAPSHOT) && fileName.contains(email)) {
                        if (it.delete()) {
                            Timber.i("[DELETE_SNAPSHOT][SUCCEED] SnapshotUtils::deleteAllStoredSnapshot $fileName")
                        } else {
                            Timber.e("[DELETE_SNAPSHOT][ERROR] SnapshotUtils::deleteAllStoredSnapshot $fileName")
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears default snapshots of all users whose name lacks today's yyyyMMdd string, so only
     * today's default files and all fixed files remain.
     */
    fun deleteOldStoredSnapshot(ctx: Context) {
        val curDateString: String = DateUtils.printCur(fmt)
        ctx.filesDir.path.let {
            File(it)
        }?.run {
            if (exists()) {
                listFiles().forEach {
                    val fileName = it.name
                    if (!fileName.contains(POST_FIX_FIXED_SNAPSHOT) && fileName.contains(POST_FIX_DEFAULT_SNAPSHOT) && !fileName.contains(curDateString)) {
                        if (it.delete()) {
                            Timber.i("[DELETE_SNAPSHOT][SUCCEED] SnapshotUtils::deleteOldStoredSnapshot $fileName")
                        } else {
                            Timber.e("[DELETE_SNAPSHOT][ERROR] SnapshotUtils::deleteOldStoredSnapshot $fileName")
                        }
                    }
                }
            }
        }
    }

    fun deleteStoredSnapshot(ctx: Context?, email: String, camId: Int) {
        // A null context or missing directory ends the call without deleting anything.
        if (ctx == null) return
        val folders = ctx.filesDir ?: return
        if (folders.exists().not()) return


        folders.listFiles().forEach {

            val fileName = it.name
            // Fixed and default files alike match. The camId must be the exact "_snapshot_" part
            // at the end of the name, so digits inside the date do not match.
            if (fileName.contains(email) && (fileName.endsWith("_snapshot_" + camId + POST_FIX_DEFAULT_SNAPSHOT) || fileName.endsWith("_snapshot_" + camId + POST_FIX_FIXED_SNAPSHOT))) {

                if (it.delete()) {
                    Timber.i("[DELETE_SNAPSHOT][SUCCEED] SnapshotUtils::deleteStoredSnapshot %s", it.name)
                } else {
                    Timber.e("[DELETE_SNAPSHOT][ERROR] SnapshotUtils::deleteStoredSnapshot %s", it.name)
                }
            }
        }
    }

    /**
     * True only for a fixed file whose last "_" part equals camId, e.g.
     * "u@x<yyyyMMdd>_snapshot_12_fixed.jpg" loses the suffix and email, splits to a last part
     * "12", and matches camId 12 but not camId 2.
     */
    private fun equalsFixFileName(fileName: String, email: String, camId: Int): Boolean {
        if (fileName.contains(POST_FIX_FIXED_SNAPSHOT)) {
            var tmp = fileName.replace(POST_FIX_FIXED_SNAPSHOT, "")
            if (tmp.contains(email)) {
                tmp = tmp.replace(email, "")
                // e.g. [yyyyMMdd, snapshot, camId]
                val tmpArr = tmp.split("_".toRegex())
                try {
                    if (tmpArr.last() == camId.toString()) {
                        return true
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        return false
    }
}
