/*
 * Opens the playback speed picker. It restarts the video controller debounce, inflates the speed
 * layout, and wires each of the five buttons to a listener that holds this opener. It then shows a
 * dialog that cannot be cancelled and stores it on the activity.
 */
package com.zennedex.egloo.page.ch1

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.zennedex.egloo.R

internal class SpeedDialogOpenListener(val activity: Ch1Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startVideoControllerDebounce()

        // A null parent is allowed because the dialog provides the container, but any layout
        // params on the layout's root are then ignored.
        val dialogView = activity.layoutInflater.inflate(R.layout.activity_ch1_video_speed_dialog, null).apply {
            findViewById<Button>(R.id.btSpeed0).setOnClickListener(SpeedButton0ClickListener(this@SpeedDialogOpenListener))
            findViewById<Button>(R.id.btSpeed1).setOnClickListener(SpeedButton1ClickListener(this@SpeedDialogOpenListener))
            findViewById<Button>(R.id.btSpeed2).setOnClickListener(SpeedButton2ClickListener(this@SpeedDialogOpenListener))
            findViewById<Button>(R.id.btSpeed3).setOnClickListener(SpeedButton3ClickListener(this@SpeedDialogOpenListener))
            findViewById<Button>(R.id.btSpeed4).setOnClickListener(SpeedButton4ClickListener(this@SpeedDialogOpenListener))
        }
        // Kept on the activity so SpeedButton4ClickListener can dismiss it. With
        // setCancelable(false), back presses and outside taps do not close it.
        activity.selectPlaybackSpeedDialog = AlertDialog.Builder(activity, R.style.AppTheme_Base_Dialog_Default)
            .setCancelable(false)
            .setView(dialogView)
            .setTitle(R.string.ch1_video_speed_title)
            .setNegativeButton(R.string.button_cancel, SpeedDialogCancelListener)
            .create()
            .apply { show() }
    }
}
