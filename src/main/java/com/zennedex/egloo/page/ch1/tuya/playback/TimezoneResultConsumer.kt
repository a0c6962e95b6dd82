/*
 * Answers a Flutter method-channel call with a map that holds the received string under the key
 * timezone.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class TimezoneResultConsumer(private val result: MethodChannel.Result) :
        Consumer<String> {
    override fun accept(s: String) {
        FlutterUtils.success(result, mapOf("timezone" to s))
    }
}
