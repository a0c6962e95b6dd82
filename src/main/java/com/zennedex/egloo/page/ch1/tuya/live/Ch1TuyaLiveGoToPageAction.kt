/*
 * Performs the navigation chosen by a GoToPageType for the live activity. It can finish the
 * activity, open playback or device setup for the activity's camera id, or switch to the floating
 * live service. The action can run directly, as a () -> Unit value, or through the dialog click
 * listener.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveContract.View.GoToPageType
import com.zennedex.egloo.page.ch1.tuya.playback.Ch1TuyaPlaybackActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService

class Ch1TuyaLiveGoToPageAction(
    private val activity: Ch1TuyaLiveActivity,
    private val type: GoToPageType
) : () -> Unit {
    override fun invoke() = perform()

    fun perform() {
        // Types without a branch here fall to the empty else and do nothing.
        when (type) {
            GoToPageType.FINISH -> activity.finish()
            GoToPageType.PLAYBACK -> Ch1TuyaPlaybackActivity.start(activity, activity.argCamId)
            GoToPageType.SETUP -> DeviceSetupActivity.start(activity, activity.argCamId)
            GoToPageType.PIP -> {
                // On API 23 and above without overlay permission, the user is sent to the system
                // overlay settings for this package instead of getting the floating view. Below
                // API 23 this check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                        activity
                    )
                ) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${activity.packageName}")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } else {
                    // Once permission is present, the floating service is started with the
                    // presenter's device id and p2p type, and then this activity finishes.
                    activity.presenter.device.let { device ->
                        TuyaFloatingLiveService.start(activity, device.id, device.p2pType)
                        activity.finish()
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
