/*
 * A Flutter page that gets a device id and a snapshot path from the Intent extras put there by
 * start, and hands both back to its Dart side when Dart calls load_data. Its method channel list
 * holds only the page name, so every call arrives on channel index 0.
 */
package com.zennedex.egloo.page.areasetup.motion

import android.content.Context
import android.content.Intent

import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable

class AreaSetupMotionActivity : BaseFlutterActivity(false) {

    companion object {

        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_SNAPSHOT_PATH = "ARG_SNAPSHOT_PATH"

        /**
         * If an instance of this activity is already in the task, CLEAR_TOP closes the activities
         * above it, so the page does not stack twice; NO_ANIMATION skips the transition.
         */
        fun start(context: Context, devId: Int, snapshotPath: String) {
            val intent = Intent(context, AreaSetupMotionActivity::class.java).apply {
                putExtra(ARG_DEV_ID, devId)
                putExtra(ARG_SNAPSHOT_PATH, snapshotPath)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String =
        "AreaSetupMotionPage"

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once, on first access; a missing extra yields 0.
     */
    private val argDevId: Int by lazy {
        intent.getIntExtra(ARG_DEV_ID, 0)
    }

    /**
     * start always puts this extra, so a launch that skips start makes the first read throw.
     */
    private val argSnapshotPath: String by lazy {
        intent.getStringExtra(ARG_SNAPSHOT_PATH)!!
    }

    override fun getMethodChannelNames(): List<String> =
        listOf(pageName)

    /**
     * clear() disposes current subscriptions but keeps the container usable after a resume;
     * dispose() in onDestroy makes it reject anything added later.
     */
    override fun onPause() {
        super.onPause()
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        when (call.method) {
            "load_data" -> handleLoadData(result)
            else -> FlutterUtils.notImplemented(result)
        }
    }

    /**
     * The lazy extras are first parsed here, on Dart's first load_data; the reply map has the keys
     * dev_id and snapshot_path.
     */
    private fun handleLoadData(result: MethodChannel.Result) {
        FlutterUtils.success(result, mapOf(
            "dev_id" to argDevId,
            "snapshot_path" to argSnapshotPath
        ))
    }
}
