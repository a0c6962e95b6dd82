/*
 * Builds names for recordings, snapshots and clips under one EGLOO folder on external storage,
 * writes bitmaps as JPEG through Rx sources, and asks the media scanner to index saved files. The
 * snapshot and recording name generators store the full path each name implies in two in-memory
 * lists. refreshMedia and refreshMediaRecord later pass those lists to the scanner and empty them,
 * so a name should be generated first and the refresh called after the file is written.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import com.zennedex.egloo.core.ext.encrypt
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object FileManager {
    private const val ROOT_DIR_NAME = "EGLOO"

    private val storagePath: String = Environment.getExternalStorageDirectory().path
    /**
     * Holds snapshot paths waiting to be scanned; the list is not synchronized.
     */
    private val savedPaths = mutableListOf<String>()
    private val savedRecordingPaths = mutableListOf<String>()

    fun generateRecordFileName(): String =
        "Record-${System.currentTimeMillis()}.mp4".also {
            // The path is queued as soon as the name is made, even if no file is ever written
            // under it.
            savedRecordingPaths.add("${getRootDirPath()}/$it")
        }

    fun generateRecordFileNameWithOutFileExtension(): String =
        "Record-${System.currentTimeMillis()}"

    fun generateSnapshotFileName(): String =
        "Snapshot-${System.currentTimeMillis()}.jpg".also {
            savedPaths.add("${getRootDirPath()}/$it")
        }

    fun generateClipFileName(camId: Int, startDate: String): String {
        return "Clip-${startDate}_${encryptCamId(camId)}.mp4"
    }

    fun generateClipFileName(camId: Int, clipId: Int): String {
        return "Clip-${clipId}_${encryptCamId(camId)}.mp4"
    }

    // Zero-pads the id to a 16-character key, encrypts the id twice with it
    // and replaces characters that are not allowed in file names.
    private fun encryptCamId(camId: Int): String {
        var enc = ""
        try {
            // Example: camId 42 gives count 14, so the key becomes "0000000000000042", 16
            // characters.
            var count = 16 - "$camId".length
            var enAlias = ""
            for (i in 0 until count) {
                enAlias += "0"
            }
            enAlias += "$camId"
            if (enAlias.length > 16) {
                enAlias = enAlias.substring(0, 16)
            }
            enc = "$camId".encrypt(enAlias).encrypt(enAlias)
            // Removes carriage returns and line feeds so the name stays on one line.
            enc = enc.replace("(\r|\n|\r\n|\n\r)".toRegex(), "")

            // Each entry of FILE_INVALID_CHARACTERS is replaced with an underscore, in array
            // order.
            for (i in FILE_INVALID_CHARACTERS.indices) {
                enc = enc.replace(FILE_INVALID_CHARACTERS[i], "_")
            }
        } catch (e: Exception) {
            // On failure the error is logged and whatever enc held at that point is returned.
            Timber.e(e)
        }
        return enc
    }

    /**
     * By default this creates the folder as a side effect; the path is returned whether or not
     * creation succeeded.
     */
    fun getRootDirPath(mkdir: Boolean = true): String {
        if (mkdir) {
            mkdirRootDir()
        }
        return storagePath + "/" + ROOT_DIR_NAME
    }

    /**
     * mkdirs returns false when the folder already exists, so false does not by itself mean
     * failure.
     */
    fun mkdirRootDir(): Boolean = File("$storagePath/$ROOT_DIR_NAME").mkdirs()

    fun deleteFile(filePath: String) {
        val file = File(filePath)
        file.delete()
    }

    /**
     * Writes to a temp file in cacheDir, not the root folder, emits its path, and always recycles
     * the bitmap, so the caller must not use it afterwards.
     */
    fun saveSnapshot(cacheDir: File, bm: Bitmap): Single<String> =
        Single.create<String> {
            var fos: FileOutputStream? = null
            try {
                mkdirRootDir()
                // A null suffix makes createTempFile use ".tmp".
                val f = File.createTempFile(System.nanoTime().toString(), null, cacheDir)
                fos = FileOutputStream(f)
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                bm.recycle()
                it.onSuccess(f.path)
            } catch(e: Exception) {
                it.tryOnError(e)
            } finally {
                // Closing runs on both paths; a close failure is only logged because the result
                // may already have been emitted.
                try {
                    fos?.close()
                } catch (ce: IOException) {
                    Timber.e(ce)
                }
            }
        }

    /**
     * Only the default name is queued in savedPaths; with a custom name, use refreshMedia(ctx,
     * path) instead.
     */
    fun saveBitmap(bm: Bitmap, fileName: String = generateSnapshotFileName(), recycle: Boolean = false): Completable =
        Completable.create {
            var fos: FileOutputStream? = null
            try {
                mkdirRootDir()
                val f = File(getRootDirPath(), fileName)
                fos = FileOutputStream(f)
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                if(recycle) {
                    bm.recycle()
                }
                it.onComplete()
            } catch(e: Exception) {
                it.tryOnError(e)
            } finally {
                try {
                    fos?.close()
                } catch (ce: IOException) {
                    Timber.e(ce)
                }
            }
        }

    fun refreshMedia(ctx: Context) {
        // Copies the list before clearing it, so the scan still gets every queued path.
        val paths = savedPaths.toTypedArray()
        savedPaths.clear()
        MediaScannerConnection.scanFile(ctx, paths, null, null)
    }

    fun refreshMediaRecord(ctx: Context) {
        val paths = savedRecordingPaths.toTypedArray()
        savedRecordingPaths.clear()
        MediaScannerConnection.scanFile(ctx, paths, null, null)
    }

    fun refreshMedia(ctx: Context, filePath: String) {
        MediaScannerConnection.scanFile(ctx, arrayOf(filePath), null, null)
    }

    private val FILE_INVALID_CHARACTERS =
        arrayOf("\\\\", "/", ":", "[*]", "[?]", "\"", "<", ">", "[|]")
}
