/*
 * Launches the Flutter page named "RoomPage" with no transition animation; it passes no extras, so
 * start() needs only a context.
 */
package com.zennedex.egloo.page.room

import android.content.Context
import android.content.Intent
import com.zennedex.egloo.page.base.BaseFlutterActivity

class RoomActivity : BaseFlutterActivity() {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, RoomActivity::class.java)
            // Suppresses the window transition animation when this activity opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "RoomPage"
    }

    override fun getMethodChannelNames(): List<String>  {
        return listOf(pageName)
    }
}
