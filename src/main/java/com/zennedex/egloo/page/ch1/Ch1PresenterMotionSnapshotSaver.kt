/*
 * Maps each bitmap to the Single that FileManager.saveSnapshot returns for the stored cache
 * directory, so it can serve as a flatMap step.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import com.zennedex.egloo.core.util.FileManager
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File

internal class Ch1PresenterMotionSnapshotSaver(private val cacheDir: File) : Function<Bitmap, SingleSource<out String>> {
    override fun apply(it: Bitmap) = FileManager.saveSnapshot(cacheDir, it)
}
