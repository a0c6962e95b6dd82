/*
 * Hosts the about page as a Flutter screen, opening one method channel named after its page name
 * and logging each incoming call with its method name and pageName argument.
 */
package com.zennedex.egloo.page.aboutapp

import android.content.Context
import android.content.Intent

import com.zennedex.egloo.page.base.BaseFlutterActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import timber.log.Timber

class AboutAppActivity : BaseFlutterActivity() {
    override fun getMethodChannelNames(): List<String> = listOf(
        getPageName()
    )

    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        Timber.tag("[AboutAppActivity]").d("${call.method}  ${call.argument<String>("pageName")}")
        when (call.method) {
        }
    }

    override fun getPageName(): String = "AboutAppPage"

    companion object {
        /**
         * Opens the about screen with no transition animation, using the caller's context both to
         * build the intent and to launch it.
         */
        fun start(context: Context) {
            val starter = Intent(context, AboutAppActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(starter)
        }
    }
}
