package com.zennedex.egloo.revision.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Finishes the given screen when the user leaves it with the home or recent-apps key.
 */
class DetectBgReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            val reason = intent.getStringExtra("reason")
            if (reason == "homekey" || reason == "recentapps") {
                activity.finish()
            }
        }
    }
}
