/*
 * Hosts the Flutter "SignUpPage" and answers its method-channel calls on the native side. A
 * "goToPage" call picks a native screen by its "pageName" argument: identity verification through
 * KcpActivity, or one of two terms viewers. Any other page or method gets a not-implemented reply.
 * The verification screen is started through a result launcher, so its outcome reaches Flutter
 * later as a separate "kcpRet" message rather than in the reply to "goToPage".
 */
package com.zennedex.egloo.page.signup

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.zennedex.egloo.domain.data.KcpCertInfo
import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.revision.view.activity.kcp.KcpActivity
import com.zennedex.egloo.revision.view.activity.signup.TermsViewerActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SignUpActivity : BaseFlutterActivity(false) {
    companion object {
        private const val REQUEST_CODE_KCP = 10000
        /**
         * Opens the sign-up screen with the no-animation flag set on the intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, SignUpActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires. Only a RESULT_OK return carrying a KcpCertInfo under
     * "ARG_RESULT" sends anything to Flutter; a cancel, or a missing or differently typed extra,
     * is dropped without a message.
     */
    private val requestKcpActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val certInfo = result.data?.getSerializableExtra("ARG_RESULT") as? KcpCertInfo
                certInfo?.let {
                    sendMethodChannel(
                        "kcpRet",
                        mapOf(
                            "ci" to it.ci,
                            "di" to it.di,
                            "user_name" to it.name,
                            "phone_no" to it.phone
                        )
                    )
                }
            }
        }

    override fun getMethodChannelNames() = listOf(getPageName())

    override fun getPageName() = "SignUpPage"

    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        when (call.method) {
            "goToPage" -> {
                when (call.argument<String>("pageName")) {
                    "kcpPage" -> {
                        // The call is answered as soon as the screen is launched, before
                        // verification ends; the verified values arrive later through
                        // requestKcpActivity as "kcpRet".
                        KcpActivity.generateIntent(this).let {
                            requestKcpActivity.launch(it)
                        }
                        FlutterUtils.success(result)
                    }
                    "termsService" -> {
                        TermsViewerActivity.start(this, TermsType.Service)
                        FlutterUtils.success(result)
                    }
                    "termsPrivacy" -> {
                        TermsViewerActivity.start(this, TermsType.Privacy)
                        FlutterUtils.success(result)
                    }
                    else -> {
                        FlutterUtils.notImplemented(result)
                    }
                }
            }
            else -> {
                FlutterUtils.notImplemented(result)
            }
        }
    }
}
