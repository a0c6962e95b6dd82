/*
 * Opens a Flutter-backed screen for one camera and hands it that camera's id and name. start()
 * packs both into the launch intent and turns off the opening animation. The Flutter page later
 * asks for them by invoking "load_data" on its method channel, and gets back a map read lazily
 * from those intent extras.
 */
package com.zennedex.egloo.page.resetevent

import android.content.Context
import android.content.Intent
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ResetEventActivity : BaseFlutterActivity(false) {
    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val ARG_CAM_NAME = "ARG_CAM_NAME"

        fun start(context: Context, camId: Int, camName: String) {
            val intent = Intent(context, ResetEventActivity::class.java)
            intent.putExtra(ARG_CAM_ID, camId)
            intent.putExtra(ARG_CAM_NAME, camName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }

    private val argCamId : Int by lazy {
        // Falls back to 0 when the extra is absent, for example when the activity is launched
        // without going through start().
        intent.getIntExtra(ARG_CAM_ID, 0)
    }

    private val argCamName : String? by lazy {
        // Null when the extra is missing, and that null is passed through unchanged in the
        // "load_data" map.
        intent.getStringExtra(ARG_CAM_NAME)
    }

    override fun getPageName(): String {
        return "ResetEventPage"
    }

    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        when(call.method) {
            "load_data" -> {
                FlutterUtils.success(result, mapOf(
                    "argCamId" to argCamId,
                    "argCamName" to argCamName,
                ))
            }
        }
    }

    override fun getMethodChannelNames(): List<String>  {
        return listOf(pageName)
    }
}
