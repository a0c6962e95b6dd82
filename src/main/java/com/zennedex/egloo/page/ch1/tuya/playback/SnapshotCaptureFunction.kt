/*
 * Turns each trigger into a snapshot request on the presenter's mc, then has
 * SnapshotDrawDateFunction stamp the returned bitmap.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.graphics.Bitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SnapshotCaptureFunction(
    val presenter: Ch1TuyaPlaybackPresenter
) :
    Function<Unit, SingleSource<out Bitmap>> {
    override fun apply(it: Unit): SingleSource<out Bitmap> {
        // mc must be set before any trigger arrives. If it is null, the NullPointerException
        // thrown inside apply reaches the stream as an error.
        return presenter.mc!!
            .getSnapshot()
            .map(SnapshotDrawDateFunction(this))
    }
}
