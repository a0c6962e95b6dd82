/*
 * Runs one navigation step chosen by a GoToPageType, reading the camera id, device data and player
 * state from Ch1Activity. Most types launch another screen; FINISH closes the activity, and PIP
 * starts a floating live service after an overlay-permission check. snapshotPath is read only by
 * the area setup types.
 */
package com.zennedex.egloo.page.ch1

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zennedex.egloo.activity.ClipActivity
import com.zennedex.egloo.activity.EmergencyCallActivity
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.event.list.EventListActivity
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.page.areasetup.baby.AreaSetupBabyActivity
import com.zennedex.egloo.page.areasetup.motion.AreaSetupMotionActivity
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import org.joda.time.DateTime

internal class GoToPageAction(private val activity: Ch1Activity, private val type: Ch1Activity.GoToPageType, private val snapshotPath: String?) :
        () -> Unit {
    override fun invoke() {
        when (type) {
            Ch1Activity.GoToPageType.FINISH -> activity.finish()
            Ch1Activity.GoToPageType.SETUP -> DeviceSetupActivity.start(activity, activity.argCamId)
            Ch1Activity.GoToPageType.SETUP_AV -> DeviceSetupActivity.start(activity, activity.argCamId, false, true)
            Ch1Activity.GoToPageType.CLIP -> {
                val device = activity.presenter.device
                // Cloud devices open ClipActivity at a computed start time; other devices open
                // DeviceClipP2pActivity with only the camera id.
                if (device.isCloud()) {
                    // Live viewing starts five minutes before now; otherwise the current playback
                    // second is used, e.g. curSec 1_000 becomes a DateTime at 1_000_000 ms. The
                    // 1_000L literal makes the product a Long even if curSec is an Int.
                    val time = if (activity.mw.playMode == MediaState.PlayMode.LIVE) {
                        DateTime.now().minusMinutes(5)
                    } else {
                        DateTime(activity.presenter.curSec * 1_000L)
                    }
                    ClipActivity.start(
                            activity,
                            activity.argCamId,
                            device.name,
                            device.timezone,
                            DateUtils.print(time, DateUtils.FMT_SERVER),
                            null
                    )
                } else {
                    DeviceClipP2pActivity.start(activity, activity.argCamId)
                }
            }
            Ch1Activity.GoToPageType.EVENT_LIST -> {
                val device = activity.presenter.device
                EventListActivity.start(
                        activity,
                        activity.argCamId,
                        device.name,
                        device.isDoorbell,
                        device.timezone
                )
            }
            Ch1Activity.GoToPageType.EMERGENCY_CALL -> {
                EmergencyCallActivity.start(activity)
            }
            Ch1Activity.GoToPageType.PIP -> {
                // Settings.canDrawOverlays needs API 23; on older versions the check is skipped
                // and the service starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(activity)) {
                        // Without the permission, the system overlay settings page for this
                        // package opens and the method returns, so the service starts only on a
                        // later call once access is granted.
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        return
                    }
                }

                val btnState = activity.buttonLayoutAdapter.getState(FuncButton.Type.DIRECT_MODE)
                // A missing state for the direct-mode button counts as inactive.
                val directModeActive = btnState?.active ?: false

                FloatingLiveService.start(activity, activity.argCamId, directModeActive)
            }
            Ch1Activity.GoToPageType.AREA_SETUP_MOTION -> {
                // Both AREA_SETUP types require a non-null snapshotPath; null throws
                // NullPointerException here.
                AreaSetupMotionActivity.start(activity, activity.argCamId, snapshotPath!!)
            }
            Ch1Activity.GoToPageType.AREA_SETUP_BABY -> {
                AreaSetupBabyActivity.start(activity, activity.argCamId, snapshotPath!!)
            }
        }
    }
}
