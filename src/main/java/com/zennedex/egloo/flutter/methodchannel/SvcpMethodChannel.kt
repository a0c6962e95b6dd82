/*
 * Bridges Flutter calls on one method channel to an injected SvcpRepository and answers each one
 * through FlutterUtils. register installs a handler that picks an action by method name. Token
 * calls and get_thumbnail_url reply at once. The get, get_third_party, put, delete and post calls
 * read a path, an optional string query map and, for writes, a body, then subscribe to a
 * repository stream and reply from its callbacks. All those subscriptions share one
 * CompositeDisposable, so unregister cancels every request still in flight.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class SvcpMethodChannel : KoinComponent {
    companion object {
        private const val SVCP_METHOD_CHANNEL = "egloo.channel/svcp"
    }

    /**
     * Resolved through Koin on first access, so a missing SvcpRepository binding fails on the
     * first call that uses it, not at construction.
     */
    private val svcp: SvcpRepository by inject()
    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so requests made after
     * unregister get no reply.
     */
    private val compositeDisposable = CompositeDisposable()

    fun register(flutterEngine: FlutterEngine) {
        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        MethodChannel(binaryMessenger, SVCP_METHOD_CHANNEL).apply {
            // Handles each call on the thread the messenger delivers it on, and every branch must
            // eventually answer its Result exactly once.
            setMethodCallHandler { call, result ->
                Timber.tag("[SvcpMethodChannel]").d(" call.method : ${call.method}")
                // Any name not listed falls to notImplemented, so the Dart side sees a
                // missing-plugin style failure.
                when (call.method) {
                    // 1) token
                    "set_token" -> handleSetToken(call, result)
                    "clear_token" -> handleClearToken(result)

                    // 2) svcp
                    "get_third_party" -> handleGetThirdParty(call, result)
                    "get" -> handleGet(call, result)
                    "put" -> handlePut(call, result)
                    "delete" -> handleDelete(call, result)
                    "post" -> handlePost(call, result)

                    // 3) thumbnail url
                    "get_thumbnail_url" -> FlutterUtils.success(result, svcp.getThumbnailUrl())

                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Cancels every pending request subscription, and their Flutter results are left unanswered.
     */
    fun unregister() {
        compositeDisposable.dispose()
    }

    private fun handleSetToken(call: MethodCall, result: Result) {
        // Both token and expire_time are required strings, and either one missing returns an
        // invalid-arguments error before the repository is touched.
        val token = call.argument<String>("token") ?: return FlutterUtils.errorInvalidArguments(call, result)
        val expireTime = call.argument<String>("expire_time") ?: return FlutterUtils.errorInvalidArguments(call, result)

        // expire_time is converted by DateUtils.parseToMillis and stored as expiredTime. The value
        // returned by setToken is ignored, and success is sent as soon as the call returns.
        return svcp.setToken(
            Token(
                value = token,
                expiredTime = DateUtils.parseToMillis(expireTime)
            )
        ).let {
            FlutterUtils.success(result)
        }
    }

    private fun handleClearToken(result: Result) {
        Timber.i("[SvcpMethodChannel][handleClearToken]")
        // The return of clearToken is discarded, so success is reported right after the call, with
        // no payload.
        return svcp.clearToken().let {
            FlutterUtils.success(result)
        }
    }

    private fun handleGet(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        // The cast is unchecked, so a query with non-string values is not caught here. A missing
        // query becomes an empty map, so the request goes out with no query parameters.
        @Suppress("UNCHECKED_CAST")
        val queryMap: Map<String, String> = call.argument<Map<String, String>>("query") ?: emptyMap()
        Timber.i("[SvcpMethodChannel][handleGet] try, path: $path, queryMap: $queryMap")
        // Runs the request on the io scheduler and moves the callbacks to the ui scheduler before
        // replying. Either outcome answers the Result once.
        svcp.get(path, queryMap)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ ret ->
                FlutterUtils.success(result, ret)
            }, { e ->
                Timber.e(e)
                FlutterUtils.error(result, e)
            }).addTo(compositeDisposable)
    }

    private fun handleGetThirdParty(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        @Suppress("UNCHECKED_CAST")
        val queryMap: Map<String, String> = call.argument<Map<String, String>>("query") ?: emptyMap()
        // Same flow as handleGet but through getThirdPaty, and it writes no log before the
        // request.
        svcp.getThirdPaty(path, queryMap)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ ret ->
                FlutterUtils.success(result, ret)
            }, { e ->
                Timber.e(e)
                FlutterUtils.error(result, e)
            }).addTo(compositeDisposable)
    }

    private fun handlePut(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        @Suppress("UNCHECKED_CAST")
        val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
        // A missing body is sent as the literal string "{}", an empty JSON object.
        val body = call.argument<String>("body") ?: "{}"
        svcp.put(path, queryMap, body)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ ret ->
                FlutterUtils.success(result, ret)
            }, { e ->
                Timber.e(e)
                FlutterUtils.error(result, e)
            }).addTo(compositeDisposable)
    }

    private fun handleDelete(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        @Suppress("UNCHECKED_CAST")
        val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
        Timber.i("[SvcpMethodChannel][handleDelete] try, path: $path, queryMap: $queryMap")
        // Any value the delete stream emits is dropped, and success carries no payload.
        svcp.delete(path, queryMap)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("[SvcpMethodChannel][handleDelete] onSuccess, path: $path")
                FlutterUtils.success(result)
            }, { e ->
                Timber.e("[SvcpMethodChannel][handleDelete] onError, path: $path")
                Timber.e(e)
                FlutterUtils.error(result, e)
            }).addTo(compositeDisposable)
    }

    private fun handlePost(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return FlutterUtils.errorInvalidArguments(call, result)
        @Suppress("UNCHECKED_CAST")
        val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
        val body = call.argument<String>("body") ?: "{}"
        Timber.i("[SvcpMethodChannel][handlePost] try, path: $path, queryMap: $queryMap")
        // On success the returned value is logged in full before it is passed back to Flutter.
        svcp.post(path, queryMap, body)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ ret ->
                Timber.i("[SvcpMethodChannel][handlePost] onSuccess, path: $path, ret: $ret")
                FlutterUtils.success(result, ret)
            }, { e ->
                Timber.e("[SvcpMethodChannel][handlePost] onError, path: $path")
                Timber.e(e)
                FlutterUtils.error(result, e)
            }).addTo(compositeDisposable)
    }
}
