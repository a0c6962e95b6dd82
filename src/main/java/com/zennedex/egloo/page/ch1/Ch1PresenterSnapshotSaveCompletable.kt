/*
 * Maps a bitmap to the completable from FileManager.saveBitmap. Unlike the snapshot savers, it
 * takes no cache directory and yields no value.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import com.zennedex.egloo.core.util.FileManager
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object Ch1PresenterSnapshotSaveCompletable : Function<Bitmap, CompletableSource> {
    /**
     * Completion signals that the save finished.
     */
    override fun apply(it: Bitmap) = FileManager.saveBitmap(it)
}
