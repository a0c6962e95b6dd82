/*
 * Refreshes the cloud thumbnail for the presenter's current second and publishes results only
 * through the shared thumbnail and lastLoadSec references. Outside the recording range it clears
 * the thumbnail at once. Inside it, success stores the bitmap and failure stores null, and
 * lastLoadSec ends at the requested second either way.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class Ch1PresenterThumbnailRefresh : Function<Unit, SingleSource<out Unit>> {
    private val presenter: Ch1Presenter

    val thumbnail: Ref.ObjectRef<Bitmap?>

    val lastLoadSec: Ref.IntRef

    constructor(presenter: Ch1Presenter, thumbnail: Ref.ObjectRef<Bitmap?>, lastLoadSec: Ref.IntRef) {
        this.presenter = presenter
        this.thumbnail = thumbnail
        this.lastLoadSec = lastLoadSec
    }

    override fun apply(it: Unit) = with(presenter) {
        // Captured once, so the range check, the request and the finisher all use the same second.
        val curSec = this.curSec
        if (curSec !in recDuration.rangeSec) {
            thumbnail.element = null
            lastLoadSec.element = curSec
            Single.just(Unit)
        } else {
            // The use case takes milliseconds, so second 12 becomes 12000L.
            getDeviceCloudThumbnailUseCase(device.camId, curSec * 1000L)
                .map(Ch1PresenterThumbnailSetter(this@Ch1PresenterThumbnailRefresh))
                .onErrorReturn(Ch1PresenterThumbnailClearer(this@Ch1PresenterThumbnailRefresh))
                .doFinally(Ch1PresenterThumbnailLoadFinisher(this@Ch1PresenterThumbnailRefresh, curSec))
        }
    }
}
