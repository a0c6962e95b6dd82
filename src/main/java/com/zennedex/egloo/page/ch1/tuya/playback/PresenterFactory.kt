/*
 * Function object that builds a new Ch1TuyaPlaybackPresenter on each call.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

internal object PresenterFactory : () -> Ch1TuyaPlaybackPresenter {
    override fun invoke(): Ch1TuyaPlaybackPresenter =
        Ch1TuyaPlaybackPresenter()
}
