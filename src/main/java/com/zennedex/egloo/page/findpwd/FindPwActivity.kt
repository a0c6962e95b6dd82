/*
 * Hosts the FindPwPage Flutter screen and connects it to the native KcpActivity. Flutter calls
 * goto_page with page_name kcpPage and an email; the activity launches KcpActivity for the
 * CHANGE_PASSWORD flow and answers that call at once. When KcpActivity later returns RESULT_OK,
 * its ARG_RESULT extra becomes either a kcp_cert_succeed or a kcp_cert_failed message sent over
 * the method channel. The outcome therefore reaches Flutter as a separate channel message, not as
 * the reply to goto_page.
 */
package com.zennedex.egloo.page.findpwd

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.zennedex.egloo.domain.data.KcpCertInfo
import com.zennedex.egloo.domain.data.KcpCertInvalidInfo
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.revision.view.activity.kcp.KcpActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FindPwActivity : BaseFlutterActivity(false) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FindPwActivity::class.java)
            // No transition animation is played when this screen opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which AndroidX requires of registerForActivityResult.
     */
    private val requestKcpActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                // An ARG_RESULT that is missing or of neither expected type is dropped silently.
                it.getSerializableExtra("ARG_RESULT")?.let { resultObject ->
                    if (resultObject is KcpCertInfo) {
                        // Success carries ci, di, name and phone; the map keys are what the
                        // Flutter side reads.
                        sendMethodChannel(
                            "kcp_cert_succeed",
                            mapOf(
                                "ci" to resultObject.ci,
                                "di" to resultObject.di,
                                "user_name" to resultObject.name,
                                "phone_no" to resultObject.phone
                            )
                        )
                    } else {
                        // A failed check only reports name and phone, since ci and di are not sent
                        // in this case.
                        if (resultObject is KcpCertInvalidInfo)
                            sendMethodChannel(
                                "kcp_cert_failed",
                                mapOf(
                                    "user_name" to resultObject.name,
                                    "phone_no" to resultObject.phone
                                )
                            )
                    }
                }
            }
        }
    }

    override fun getMethodChannelNames(): List<String> {
        // One channel, named after the page, so channelIndex is always 0 here.
        return listOf(getPageName())
    }

    override fun handleMethodChannelCallHandler(
        channelIndex: Int,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        when (call.method) {
            "goto_page" -> {
                when (call.argument<String>("page_name")) {
                    "kcpPage" -> {
                        // May be null if Flutter omits it; it is passed to KcpActivity unchanged.
                        val email = call.argument<String>("email")
                        requestKcpActivity.launch(
                            KcpActivity.generateIntent(
                                this,
                                NetworkConfig.KcpType.CHANGE_PASSWORD,
                                email
                            )
                        )
                        // Success means only that KcpActivity was launched; the check's outcome
                        // arrives later through the result callback above.
                        FlutterUtils.success(result)
                    }
                    else -> FlutterUtils.notImplemented(result)
                }
            }
            else -> FlutterUtils.notImplemented(result)
        }
    }

    override fun getPageName(): String {
        return "FindPwPage"
    }
}
