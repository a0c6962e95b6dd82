/*
 * Decides what a baby mode setup request does: it shows the consent view until the device has
 * agreed, warns with a snack bar when video is not live or not playing, and otherwise hands the
 * activity's cache directory to the presenter to start area setup.
 */
package com.zennedex.egloo.page.ch1

import android.view.View
import com.zennedex.egloo.libsdk.mediaplayer.MediaState

internal class BabyModeSetupAction(private val activity: Ch1Activity): () -> Unit {
    override fun invoke() {
        runBabyModeAction()
    }

    fun runBabyModeAction() {
        // Consent is checked first, so a device without consent never sees the playback errors.
        when {
            activity.presenter.device.babyModeAgree.isEmpty() -> {
                activity.binding.babyModeSheet.contentAgree.visibility = View.VISIBLE
                activity.binding.babyModeSheet.content.visibility = View.GONE
            }
            activity.mw.playMode != MediaState.PlayMode.LIVE -> activity.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR_NOT_LIVE)
            !activity.mw.isPlaying() -> activity.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            else -> {
                activity.presenter.goToBabyModeAreaSetup(activity.cacheDir)
            }
        }
    }
}
