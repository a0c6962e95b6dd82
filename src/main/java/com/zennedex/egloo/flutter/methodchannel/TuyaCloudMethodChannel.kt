/*
 * Bridges a Flutter method channel to TuyaCloudRepository, so Dart code can make get, post, put
 * and delete requests and token calls. register installs one handler that dispatches on the method
 * name. Each handler reads "path", "query" and "body" from the call's arguments, fills in defaults
 * for missing optional ones, and subscribes to the repository's reactive result on the io
 * scheduler. The small Consumer and Action classes at the end turn that result's success or error
 * into a reply on the Flutter Result and log it. All subscriptions share one CompositeDisposable,
 * so unregister cancels them together.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * The repository is resolved lazily through Koin's inject(), so Koin must be started before the
 * first channel call reaches a handler.
 */
class TuyaCloudMethodChannel : KoinComponent {
    companion object {
        /**
         * Must match the channel name used on the Dart side, or calls from Dart reach no handler.
         */
        private const val CHANNEL_NAME = "egloo.channel/tuya_cloud"
        private const val TUYA_SDK_TIMEOUT_SEC = 20L
    }

    private val tuyaCloudRepo: TuyaCloudRepository by inject()
    /**
     * Holds every subscription the handlers start. Once an RxJava CompositeDisposable is disposed,
     * it disposes anything added to it later straight away.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Builds a MethodChannel on the engine's binary messenger. Calling this again on the same
     * engine replaces the earlier handler for this channel name.
     */
    fun register(flutterEngine: FlutterEngine) {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            CHANNEL_NAME
        ).setMethodCallHandler { call, result ->
            Timber.tag("[TuyaCloud]").d("method : ${call.method}")

            // Method names are matched exactly. Any other name gets notImplemented, which
            // completes the Dart future with a MissingPluginException.
            when (call.method) {
                "get" -> handleGet(call, result)
                "post" -> handlePost(call, result)
                "delete" -> handleDelete(call, result)
                "put" -> handlePut(call, result)
                "setToken" -> handelSetToken(call, result)
                "getToken" -> handleGetToken(call, result)
                else -> result.notImplemented()
            }
        }
    }

    fun unregister() {
        // After this call, new subscriptions on this instance are disposed as soon as they are
        // added. Only call it once the channel is no longer in use.
        compositeDisposable.dispose()
    }

    private fun handleGet(call: MethodCall, result: MethodChannel.Result) {
        // "path" is the only required argument. Without it the call is rejected before any
        // repository work starts.
        val path = call.argument<String>("path")

        if (path != null) {
            // A missing "query" becomes an empty map. For example, a call carrying only path
            // "/v1/x" reaches the repository as get("/v1/x", {}).
            val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()

            Timber.i("[TuyaCloudMethodChannel][handleGet] try, path: %s, queryMap: %s", path, queryMap)

            // The request runs on the io scheduler, and the outcome classes run on the ui
            // scheduler. Keeping the disposable lets unregister cancel a request that is still in
            // flight.
            tuyaCloudRepo.get(path, queryMap)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(GetSuccess(path, result), GetError(path, result))
                .addTo(compositeDisposable)
        } else {
            FlutterUtils.errorInvalidArguments(call, result)
        }
    }

    /**
     * Takes the same arguments and defaults as handleGet but calls getToken. Its success class
     * leaves the response out of the log.
     */
    private fun handleGetToken(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String>("path")

        if (path != null) {
            val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()

            Timber.i("[TuyaCloudMethodChannel][handleGet] try, path: %s, queryMap: %s", path, queryMap)

            tuyaCloudRepo.getToken(path, queryMap)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(GetTokenSuccess(path, result), GetTokenError(path, result))
                .addTo(compositeDisposable)
        } else {
            FlutterUtils.errorInvalidArguments(call, result)
        }
    }

    private fun handlePut(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String>("path")

        if (path != null) {
            val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
            // A missing "body" defaults to "{}", an empty JSON object, so put always receives a
            // non-null body string.
            val body = call.argument<String>("body") ?: "{}"

            // Only the path and query are logged; the body is not.
            Timber.i("[TuyaCloudMethodChannel][handlePut] try, path: %s, queryMap: %s", path, queryMap)
            tuyaCloudRepo.put(path, queryMap, body)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(PutSuccess(path, result), PutError(path, result))
                .addTo(compositeDisposable)
        } else {
            FlutterUtils.errorInvalidArguments(call, result)
        }
    }

    private fun handlePost(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String>("path")
        if (path != null) {
            val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
            // Uses the same defaults as handlePut: an empty query map and a "{}" body when they
            // are absent.
            val body = call.argument<String>("body") ?: "{}"

            Timber.i("[TuyaCloudMethodChannel][handlePost] try, path: %s, queryMap: %s", path, queryMap)
            tuyaCloudRepo.post(path, queryMap, body)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(PostSuccess(path, result), PostError(path, result))
                .addTo(compositeDisposable)
        } else {
            FlutterUtils.errorInvalidArguments(call, result)
        }
    }

    /**
     * As in handleGet, only "path" is required. The reply comes from DeleteSuccess or DeleteError.
     */
    private fun handleDelete(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String>("path")
        if (path != null) {
            val queryMap = call.argument<Map<String, String>>("query") ?: emptyMap()
            val body = call.argument<String>("body") ?: "{}"

            Timber.i("[TuyaCloudMethodChannel][handlePut] try, path: %s, queryMap: %s", path, queryMap)

            tuyaCloudRepo.delete(path, queryMap)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(DeleteSuccess(path, result), DeleteError(path, result))
                .addTo(compositeDisposable)
        } else {
            FlutterUtils.errorInvalidArguments(call, result)
        }
    }

    private fun handelSetToken(call: MethodCall, result: MethodChannel.Result) {
        // No path is needed here. A missing "access_token" becomes an empty string and is still
        // passed to setAccessToken, so this handler never sends the invalid-arguments error.
        val accessToken = call.argument<String>("access_token") ?: ""

        // Completion is observed with an Action, so a successful call replies without a value.
        tuyaCloudRepo.setAccessToken(accessToken)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(SetTokenComplete(result), SetTokenError(result))
            .addTo(compositeDisposable)
    }

    /**
     * Each outcome class captures path and result, so it can log and reply later on the ui
     * scheduler, after the handler has returned.
     */
    private class GetSuccess(
        private val path: String,
        private val result: MethodChannel.Result
    ) : Consumer<String> {
        /**
         * The repository's response string is passed to Dart unchanged as the success value and is
         * also written to the info log.
         */
        override fun accept(s: String) {
            Timber.i("[TuyaCloudMethodChannel][handleGet] onSuccess, path: %s, ret: %s", path, s)
            FlutterUtils.success(result, s)
        }
    }

    private class GetError(private val path: String, private val result: MethodChannel.Result) :
        Consumer<Throwable> {
        /**
         * The stack trace is logged through Timber.e(e), then the Throwable itself is handed to
         * FlutterUtils.error to build the reply.
         */
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handleGet] onError, path: %s", path)
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }

    private class GetTokenSuccess(
        private val path: String,
        private val result: MethodChannel.Result
    ) : Consumer<String> {
        override fun accept(s: String) {
            // The response carries the token, so it is not logged
            Timber.i("[TuyaCloudMethodChannel][handleGet] onSuccess, path: %s", path)
            FlutterUtils.success(result, s)
        }
    }

    private class GetTokenError(private val path: String, private val result: MethodChannel.Result) :
        Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handleGet] onError, path: %s", path)
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }

    private class PutSuccess(
        private val path: String,
        private val result: MethodChannel.Result
    ) : Consumer<String> {
        /**
         * Unlike GetSuccess, the put, post and delete success classes log only the path, not the
         * response.
         */
        override fun accept(s: String) {
            Timber.i("[TuyaCloudMethodChannel][handlePut] onComplete, path: %s", path)
            FlutterUtils.success(result, s)
        }
    }

    private class PutError(private val path: String, private val result: MethodChannel.Result) :
        Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handlePut] onError, path: %s", path)
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }

    private class PostSuccess(
        private val path: String,
        private val result: MethodChannel.Result
    ) : Consumer<String> {
        override fun accept(s: String) {
            Timber.i("[TuyaCloudMethodChannel][handlePost] onComplete, path: %s", path)
            FlutterUtils.success(result, s)
        }
    }

    private class PostError(private val path: String, private val result: MethodChannel.Result) :
        Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handlePost] onError, path: %s", path)
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }

    private class DeleteSuccess(
        private val path: String,
        private val result: MethodChannel.Result
    ) : Consumer<String> {
        /**
         * The response string is passed straight back as the success value, as in PostSuccess.
         */
        override fun accept(s: String) {
            Timber.i("[TuyaCloudMethodChannel][handlePut] onComplete, path: %s", path)
            FlutterUtils.success(result, s)
        }
    }

    private class DeleteError(private val path: String, private val result: MethodChannel.Result) :
        Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handlePut] onError, path: %s", path)
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }

    private class SetTokenComplete(
        private val result: MethodChannel.Result
    ) : Action {
        /**
         * Completion carries no value, so success is sent with the result alone.
         */
        override fun run() {
            Timber.i("[TuyaCloudMethodChannel][handelSetToken] onComplete")
            FlutterUtils.success(result)
        }
    }

    private class SetTokenError(
        private val result: MethodChannel.Result
    ) : Consumer<Throwable> {
        /**
         * No path is logged because the token call takes none, and the token is left out of the
         * error log.
         */
        override fun accept(e: Throwable) {
            Timber.e("[TuyaCloudMethodChannel][handelSetToken] onError")
            Timber.e(e)

            FlutterUtils.error(result, e)
        }
    }
}
