/*
 * Hosts the FirmwareUpgradePage Flutter screen and answers its method-channel calls. The camera id
 * arrives as an Intent extra set by start and is read lazily on the first getCamId call, which
 * then returns it to Flutter. goToPage and any other method are answered notImplemented. The
 * CompositeDisposable is cleared on pause and disposed on destroy.
 */
package com.zennedex.egloo.page.firmware

import android.content.Context
import android.content.Intent
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class FirmwareUpgradeActivity : BaseFlutterActivity() {
    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        fun start(context: Context, camId: Int) {
            val intent = Intent(context, FirmwareUpgradeActivity::class.java)
            // No transition animation is played when this screen opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra(ARG_CAM_ID, camId)
            context.startActivity(intent)
        }
    }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once on first access; if the extra is missing, getIntExtra yields -1 and that first
     * read throws IllegalStateException.
     */
    private val argCamId: Int by lazy {
        intent.getIntExtra(ARG_CAM_ID, -1)
            .also {
                if (it == -1) throw IllegalStateException("cam_id is -1")
            }
    }
    override fun getMethodChannelNames(): List<String> {
        return listOf(getPageName())
    }

    override fun onPause() {
        super.onPause()
        // clear disposes current subscriptions but leaves the container usable, so work added
        // after resuming still runs.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, any later additions are disposed immediately, so this is done only at
        // destroy.
        compositeDisposable.dispose()
    }

    override fun handleMethodChannelCallHandler(
        channelIndex: Int,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        // Debug log of each incoming method and its pageName argument.
        Timber.tag("devtag").d(call.method + "  " + call.argument<String>("pageName"))
        when (call.method) {
            "goToPage" -> {
                val pageName = call.argument<String>("pageName")
                // no page navigation is handled here
                result.notImplemented()
            }
            "getCamId" -> {
                if (argCamId != -1) {
                    // Replies to Flutter with the camera id from the start intent, for example 42
                    // when started with camId 42.
                    FlutterUtils.success(result, argCamId)
                } else {
                    result.notImplemented()
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun getPageName(): String {
        return "FirmwareUpgradePage"
    }
}
