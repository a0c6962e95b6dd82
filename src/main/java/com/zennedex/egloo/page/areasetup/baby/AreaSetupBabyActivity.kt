/*
 * Hosts the Flutter baby-area setup page and hands it the device id and snapshot path it was
 * started with. The start method packs both values into the intent. On a load_data call the page
 * receives them as a map, and every other method is answered as not implemented. Rx subscriptions
 * are collected in one CompositeDisposable, which is cleared on pause and disposed on destroy.
 */
package com.zennedex.egloo.page.areasetup.baby

import android.content.Context
import android.content.Intent

import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable

class AreaSetupBabyActivity : BaseFlutterActivity() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from the intent when it is first used, and a missing extra yields 0.
     */
    private val argDevId by lazy { intent.getIntExtra(ARG_DEV_ID, 0) }
    /**
     * The !! throws if the intent carries no snapshot path, but start always puts one in.
     */
    private val argSnapshotPath by lazy { intent.getStringExtra(ARG_SNAPSHOT_PATH)!! }

    override fun getMethodChannelNames(): List<String> = listOf(
        getPageName()
    )

    override fun onPause() {
        super.onPause()
        // Clearing keeps the container usable after a resume, whereas disposing in onDestroy makes
        // anything added later be disposed at once.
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

    private fun handleLoadData(result: MethodChannel.Result) {
        FlutterUtils.success(
            result,
            mapOf(
                "dev_id" to argDevId,
                "snapshot_path" to argSnapshotPath
            )
        )
    }

    override fun getPageName(): String = "AreaSetupBabyPage"

    companion object {
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_SNAPSHOT_PATH = "ARG_SNAPSHOT_PATH"

        fun start(context: Context, devId: Int, snapshotPath: String) {
            val starter = Intent(context, AreaSetupBabyActivity::class.java).apply {
                putExtra(ARG_DEV_ID, devId)
                putExtra(ARG_SNAPSHOT_PATH, snapshotPath)
            }
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(starter)
        }
    }
}
