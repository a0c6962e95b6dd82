/*
 * Forwards the Dart "get" call on the "egloo.channel/direct" channel to DirectRepository and sends
 * its result back. register installs the handler, and handleGet reads the arguments and runs the
 * request on the io scheduler. The reply is posted on the ui scheduler. Every subscription joins
 * one CompositeDisposable, which unregister disposes.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

/**
 * Dart 에서 네이티브 앱으로 요청한 네트워크 요청 처리
 */
class DirectMethodChannel : KoinComponent {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val direct: DirectRepository by inject()

    /**
     * Rx helper 에서 사용
     */
    private val compositeDisposable = CompositeDisposable()

    fun register(flutterEngine: FlutterEngine) {
        // A new channel and handler are installed on each call, so calling register more than once
        // replaces the earlier handler.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            DIRECT_METHOD_CHANNEL
        ).setMethodCallHandler { methodCall, result ->
            when (methodCall.method) {
                "get" -> {
                    handleGet(methodCall, result)
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so requests that
     * start after this line never reply.
     */
    fun unregister() {
        this.compositeDisposable.dispose()
    }

    private fun handleGet(methodCall: MethodCall, result: MethodChannel.Result) {
        // 매개화수 추출
        val url = methodCall.argument<String>("url")
        // When timeout is missing, it defaults to 20 seconds. For example, 5 becomes timeout(5,
        // SECONDS), and a slower request fails with a TimeoutException in the error branch.
        val timeout: Int = methodCall.argument<Int>("timeout") ?: 20

        // 전달값 확인
        if (url == null) {
            // Returns before any request starts.
            return FlutterUtils.errorInvalidArguments(methodCall, result)
        }

        // The request does not run until subscribe. Success and failure each answer the same
        // result exactly once.
        direct.get(url)
            .timeout(timeout.toLong(), TimeUnit.SECONDS)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { FlutterUtils.success(result, it) },
                { FlutterUtils.error(result, it) }
            )
            .addTo(compositeDisposable)
    }

    companion object {
        /**
         * 1. 服务端请求
         * get: 前端发起网络请求, 后端执行, 并返回结果
         * 파라미터는 Map 형식으로 전달함
         *
         * - url     : (String) 입력 값
         * - timeout : (int) 요청 타임 아웃용
         * return: 원격 서버로 부터반은 데이터
         *         오류발생시에는 에러 메세지
         */
        private const val DIRECT_METHOD_CHANNEL = "egloo.channel/direct"
    }
}
