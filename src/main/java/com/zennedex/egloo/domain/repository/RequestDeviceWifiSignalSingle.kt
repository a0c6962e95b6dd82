/*
 * Asks one device, identified by the devId of the given DeviceBean, for its Wi-Fi signal strength
 * and emits it as an Int through an RxJava Single. The SDK reports the value as a string, so the
 * listener validates and parses it before emitting. SDK errors become a TuyaException.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.WifiSignalListener
import com.tuya.smart.sdk.bean.DeviceBean

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import timber.log.Timber

/**
 * Desc : 입력받은 디바이스의 와이파이 시그널 세기 값을 요청합니다.
 */
internal class RequestDeviceWifiSignalSingle<T> (private val dev: DeviceBean) : SingleOnSubscribe<Int> {

    override fun subscribe(emitter: SingleEmitter<Int>) {
        try {
            TuyaHomeSdk.newDeviceInstance(dev.devId).requestWifiSignal(object : WifiSignalListener {
                override fun onSignalValueFind(signal: String?) {
                    // A null, empty or whitespace-only value fails the Single instead of emitting
                    // a default.
                    if (signal.isNullOrBlank()) {
                        emitter.tryOnError(IllegalArgumentException("requestWifiSignal onSuccess, But value is null"))
                    } else {
                        try {
                            // toInt is strict: "-45" yields -45, while "-45.0" or " -45" with a
                            // leading space throws NumberFormatException, which is turned into an
                            // IllegalArgumentException below.
                            val signalInt = signal.toInt()
                            Timber.i("requestWifiSignal onSuccess, signal is $signalInt")
                            emitter.onSuccess(signalInt)
                        } catch (e: NumberFormatException) {
                            emitter.tryOnError(IllegalArgumentException("requestWifiSignal onSuccess, But value is not integer"))
                        }
                    }
                }

                override fun onError(code: String?, msg: String?) {
                    Timber.e("requestWifiSignal onError code: $code, error: $msg")
                    emitter.tryOnError(TuyaException(code, msg))
                }
            })
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
