/*
 * Lets Dart code reach the injected AccpRepository and PreferencesRepository over a Flutter method
 * channel, so it can set or clear a token, send GET, PUT, POST and DELETE requests, and read the
 * web view URL and the vendor. register installs one handler that dispatches on the method name,
 * and any unknown name gets notImplemented. The request handlers need a "path" argument and take
 * optional "query" and "body" arguments. They run the repository call on the io scheduler and
 * reply on the ui scheduler. Every request subscription goes into one shared CompositeDisposable,
 * and unregister disposes it.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Both repositories come from Koin through lazy inject, so a missing definition fails on first
 * use, not when the object is built.
 */
class AccpMethodChannel : KoinComponent {

    companion object {
        /**
         * The Dart side must open a MethodChannel with this exact name, or no call reaches the
         * handler.
         */
        private const val ACCP_METHOD_CHANNEL = "egloo.channel/accp"
    }

    private val accp: AccpRepository by inject()
    private val pref: PreferencesRepository by inject()

    /**
     * Holds the subscription of every request still running, so unregister can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun register(flutterEngine: FlutterEngine) {
        // Each branch answers result once. The token, web view URL and vendor branches answer at
        // once, and the request branches answer later from their subscribers.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, ACCP_METHOD_CHANNEL)
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "set_token" -> handleSetToken(call, result)
                    "clear_token" -> handleClearToken(result)
                    "get" -> handleGet(call, result)
                    "put" -> handlePut(call, result)
                    "post" -> handlePost(call, result)
                    "delete" -> handleDelete(call, result)
                    "get_web_view_url" -> FlutterUtils.success(result, accp.getWebViewUrl())
                    "get_vendor" -> FlutterUtils.success(result, pref.accpVendor)
                    else -> result.notImplemented()
                }
            }
    }

    fun unregister() {
        // Pending requests are cancelled and their Dart calls never get a reply. A disposed
        // CompositeDisposable also disposes anything added to it later, so calling register again
        // on this instance would cancel each new request at once.
        compositeDisposable.dispose()
    }

    /** 토큰 셋 */
    private fun handleSetToken(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // A missing argument sends an invalid-arguments error and returns before anything is
        // stored.
        val token = call.argument<String>("token") ?: return FlutterUtils.errorInvalidArguments(call, result)
        val expireTime = call.argument<String>("expire_time") ?: return FlutterUtils.errorInvalidArguments(call, result)
        Timber.i("[AccpMethodChannel][handleSetToken] expireTime: $expireTime")

        // The expire_time string is turned into milliseconds by DateUtils.parseToMillis before the
        // token is saved.
        accp.setToken(Token(token, DateUtils.parseToMillis(expireTime)))
        FlutterUtils.success(result)
    }

    /** 토큰 삭제 */
    private fun handleClearToken(result: MethodChannel.Result) {
        Timber.i("[AccpMethodChannel][handleClearToken]")

        accp.clearToken()
        FlutterUtils.success(result)
    }

    /**
     * GET path, query
     *
     * @return response body (string)
     */
    private fun handleGet(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        // A missing query becomes an empty map, so the request goes out with no query parameters.
        val queryMap = call.argument<Map<String, String>>("query") ?: mapOf()
        Timber.i("[AccpMethodChannel][handleGet] try, path: $path, queryMap: $queryMap")

        // subscribeOn keeps the request off the platform thread. observeOn brings the reply back
        // to the ui scheduler, because Flutter results are meant to be sent from the main thread.
        accp.get(path, queryMap)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { ret ->
                    Timber.i("[AccpMethodChannel][handleGet] onSuccess, path: $path, ret: $ret")
                    // The response body goes back to Dart as it is, as the repository's return
                    // value.
                    FlutterUtils.success(result, ret)
                },
                { e ->
                    Timber.e("[AccpMethodChannel][handleGet] onFailure, path: $path")
                    Timber.e(e)
                    // Any failure goes to Dart as an error through FlutterUtils.error, so the Dart
                    // future never waits forever unless the request is disposed.
                    FlutterUtils.error(result, e)
                }
            ).addTo(compositeDisposable)
    }

    /** PUT path, query, body */
    private fun handlePut(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        val queryMap = call.argument<Map<String, String>>("query") ?: mapOf()
        // A missing body defaults to "{}", an empty JSON object, so the request is still sent with
        // a body.
        val body = call.argument<String>("body") ?: "{}"
        Timber.i("[AccpMethodChannel][handlePut] try, path: $path, queryMap: $queryMap")

        accp.put(path, queryMap, body)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    Timber.i("[AccpMethodChannel][handlePut] onComplete, path: $path")
                    // The success callback gets no value, so Dart receives a reply with no
                    // payload.
                    FlutterUtils.success(result)
                },
                { e ->
                    Timber.e("[AccpMethodChannel][handlePut] onError, path: $path")
                    Timber.e(e)
                    FlutterUtils.error(result, e)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * POST path, query, body
     *
     * @return response body (string)
     */
    private fun handlePost(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        val queryMap = call.argument<Map<String, String>>("query") ?: mapOf()
        // A missing body defaults to "{}" here as in PUT.
        val body = call.argument<String>("body") ?: "{}"
        Timber.i("[AccpMethodChannel][handlePost] try, path: $path, queryMap: $queryMap")

        accp.post(path, queryMap, body)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { ret ->
                    Timber.i("[AccpMethodChannel][handlePost] onNext, path: $path")
                    // Unlike PUT and DELETE, POST sends the response value back to Dart.
                    FlutterUtils.success(result, ret)
                },
                { e ->
                    Timber.e("[AccpMethodChannel][handlePost] onError, path: $path")
                    Timber.e(e)
                    FlutterUtils.error(result, e)
                }
            ).addTo(compositeDisposable)
    }

    /** DELETE path, query */
    private fun handleDelete(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        val queryMap = call.argument<Map<String, String>>("query") ?: mapOf()
        Timber.i("[AccpMethodChannel][handleDelete] try, path: $path, queryMap: $queryMap")

        // DELETE carries only path and query, with no body.
        accp.delete(path, queryMap)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    Timber.i("[AccpMethodChannel][handleDelete] onComplete, path: $path")
                    // As with PUT, completion is reported with no payload.
                    FlutterUtils.success(result)
                },
                { e ->
                    Timber.e("[AccpMethodChannel][handleDelete] onError, path: $path")
                    Timber.e(e)
                    FlutterUtils.error(result, e)
                }
            ).addTo(compositeDisposable)
    }
}
