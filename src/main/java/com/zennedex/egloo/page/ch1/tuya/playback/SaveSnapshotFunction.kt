package com.zennedex.egloo.page.ch1.tuya.playback

import android.graphics.Bitmap

import com.zennedex.egloo.core.util.FileManager

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Stateless, so one instance serves every stream; each bitmap becomes a completable save.
 */
internal object SaveSnapshotFunction : Function<Bitmap, CompletableSource> {
    override fun apply(it: Bitmap): CompletableSource {
        // The other parameters keep their default values
        return FileManager.saveBitmap(it)
    }
}
