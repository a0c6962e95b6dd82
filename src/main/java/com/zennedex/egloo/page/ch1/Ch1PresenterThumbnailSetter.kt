/*
 * Serves as the map step of the thumbnail refresh: it stores the loaded bitmap in the shared
 * thumbnail reference and emits Unit.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import io.reactivex.functions.Function

internal class Ch1PresenterThumbnailSetter(private val refresh: Ch1PresenterThumbnailRefresh) : Function<Bitmap, Unit> {
    override fun apply(it: Bitmap) {
        refresh.thumbnail.element = it
    }
}
