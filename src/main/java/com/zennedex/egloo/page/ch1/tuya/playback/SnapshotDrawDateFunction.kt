/*
 * Makes a mutable ARGB_8888 copy of each snapshot and draws the current playback time on it, using
 * the saved snapshot setup.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.graphics.Bitmap

import io.reactivex.functions.Function

import org.joda.time.DateTimeZone

internal class SnapshotDrawDateFunction(
    private val captureFunction: SnapshotCaptureFunction
) :
    Function<Bitmap, Bitmap> {
    override fun apply(it: Bitmap): Bitmap {
        // The copy is needed because drawing requires a mutable bitmap, and it leaves the source
        // bitmap untouched.
        val map = it.copy(Bitmap.Config.ARGB_8888, true)
        // If the device has no timezone, this falls back to Joda's default zone.
        val zone = captureFunction.presenter.device.dev.timezoneId
            ?: DateTimeZone.getDefault().id
        val setup = captureFunction.presenter.pref.getSnapshotSetup()
        // curSec is in seconds and becomes milliseconds here, e.g. 90 becomes 90000. The 1000L
        // keeps the product a Long.
        setup.drawDate(map, captureFunction.presenter.curSec * 1000L, zone)
        return map
    }
}
