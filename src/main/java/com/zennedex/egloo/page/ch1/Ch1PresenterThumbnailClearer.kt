/*
 * Serves as the onErrorReturn step of the thumbnail refresh: a failed load sets the shared
 * thumbnail to null.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Function

internal class Ch1PresenterThumbnailClearer(private val refresh: Ch1PresenterThumbnailRefresh) : Function<Throwable, Unit> {
    override fun apply(it: Throwable) {
        refresh.thumbnail.element = null
    }
}
