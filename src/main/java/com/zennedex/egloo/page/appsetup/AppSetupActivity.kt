/*
 * Backs the Flutter app-setup page by answering calls on one method channel, named after the page
 * name, with stored preferences and screen launches. Each call goes to the base handler first, is
 * logged, and is then matched by method name. Reads send the stored value back through
 * FlutterUtils.success, and writes store the argument and answer with an empty success. A write
 * with no argument, an unknown method and an unknown target page are all answered as not
 * implemented. The burn-in switch, burn-in alpha and device-list sort order are kept in the
 * injected PreferencesRepository.
 */
package com.zennedex.egloo.page.appsetup

import android.content.Context
import android.content.Intent

import com.zennedex.egloo.activity.FourChannelManualActivity
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationActivity
import com.zennedex.egloo.setup.app.snapshot.SetupAppSnapshotActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.koin.android.ext.android.inject

import timber.log.Timber

class AppSetupActivity : BaseFlutterActivity() {
    /**
     * Koin resolves this lazily, on the first handler call that touches a preference.
     */
    private val pref: PreferencesRepository by inject()

    override fun getMethodChannelNames(): List<String> = listOf(
        getPageName()
    )

    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        // The base class sees every call before this switch, which answers unmatched methods with
        // notImplemented.
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        Timber.tag("[AppSetupActivity]").d("${call.method}  ${call.argument<String>("pageName")}")
        when (call.method) {
            "showBurnInPrevention" -> {
                val enableBurnInOn: Boolean = pref.enableBurnInOn
                FlutterUtils.success(result, enableBurnInOn)
            }
            "setShowBurnInPrevention" -> {
                // When the value argument is missing, nothing is stored and the call is answered
                // as not implemented.
                call.argument<Boolean>("value")?.let {
                    pref.enableBurnInOn = it
                    FlutterUtils.success(result)
                } ?: FlutterUtils.notImplemented(result)
            }
            "setBurnInAlpha" -> {
                call.argument<Int>("value")?.let {
                    pref.burnInAlphaValue = it
                    FlutterUtils.success(result)
                } ?: FlutterUtils.notImplemented(result)
            }
            "getBurnInAlpha" -> {
                val burnInAlphaValue = pref.burnInAlphaValue
                FlutterUtils.success(result, burnInAlphaValue)
            }
            "getSnapShotInfo" -> {
                result.notImplemented()
            }
            "goToPage" -> {
                // The pageName argument picks the screen to open, and success is reported as soon
                // as startActivity returns, before the new screen is shown.
                when (call.argument<String>("pageName")) {
                    "fourChannelTutorial" -> {
                        val starter = Intent(this@AppSetupActivity, FourChannelManualActivity::class.java)
                        startActivity(starter)
                        FlutterUtils.success(result)
                    }
                    "snapshotSetup" -> {
                        SetupAppSnapshotActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "pushSetup" -> {
                        AppSetupNotificationActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    else -> result.notImplemented()
                }
            }
            "getSortOrder" -> {
                val deviceListSortType = pref.deviceListSortType
                // Flutter only sees a boolean, which is true when the stored sort type is DATE and
                // false for any other type, such as NAME.
                val isSortByTime = deviceListSortType == DeviceListSortType.DATE
                FlutterUtils.success(result, isSortByTime)
            }
            "setSortOrder" -> {
                call.argument<Boolean>("isSortByTime")?.let {
                    // The reverse mapping stores DATE for true and NAME for false, so a value set
                    // here comes back unchanged from getSortOrder.
                    pref.deviceListSortType = if (it) DeviceListSortType.DATE else DeviceListSortType.NAME
                    FlutterUtils.success(result)
                } ?: FlutterUtils.notImplemented(result)
            }
            else -> FlutterUtils.notImplemented(result)
        }
    }

    override fun getPageName(): String = "AppSetupPage"

    companion object {
        /**
         * Opens the setup screen with no transition animation.
         */
        fun start(context: Context) {
            val starter = Intent(context, AppSetupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(starter)
        }
    }
}
