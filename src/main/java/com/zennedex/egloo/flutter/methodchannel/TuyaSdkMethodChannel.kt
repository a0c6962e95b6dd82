/*
 * Connects a Flutter method channel to Tuya camera operations held in the repositories. `register`
 * installs one handler that picks a private method by the call's method name. Each handler runs
 * its work on the io scheduler and turns the outcome into a map with snake_case keys. It then
 * replies exactly once, on the ui scheduler, through `result.success` or `result.error`. Every
 * subscription goes into one shared `CompositeDisposable`, so `register` must come before
 * `unregister`, and the instance cannot be reused after `unregister`.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TuyaSdkMethodChannel : KoinComponent {

    /**
     * Koin resolves both repositories lazily, on first access inside a handler, not when the
     * instance is built.
     */
    private val prefRepo by inject<PreferencesRepository>()
    private val tuyaRepo by inject<TuyaRepository>()
    /**
     * This container is shared by every handler. Once it is disposed, RxJava disposes anything
     * added to it later at once, so calls that arrive afterwards never get a reply.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        private const val TUYA_SDK_METHOD_CHANNEL = "egloo.channel/tuya_sdk"
        // Only logout uses this timeout. The other repository calls can wait as long as their own
        // streams take.
        private const val TUYA_SDK_TIMEOUT_SEC = 20L

    }

    fun register(flutterEngine: FlutterEngine) {
        // The channel name must match the one used on the Dart side. Method names not matched
        // below get `notImplemented`, so Dart sees a missing-plugin error instead of a hang.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, TUYA_SDK_METHOD_CHANNEL)
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "login" -> handleLogin(call, result)
                    "logout" -> handleLogout(result)
                    "getDeviceList" -> handleGetDeviceList(result)
                    "getDeviceSD" -> handleGetDeviceSD(call, result)
                    "getTuyaEvent" -> handleGetTuyaEvent(call, result)
                    "getTuyaVideoAudio" -> handleGetTuyaVideoAudio(call, result)
                    else -> result.notImplemented()
                }
            }
    }

    fun unregister() {
        // This cancels any calls still in flight, and their `result` objects are never answered.
        // Create a new instance to register again.
        compositeDisposable.dispose()
    }

    private fun handleLogin(call: MethodCall, result: MethodChannel.Result) {
        Timber.e("[TuyaSdkMethodChannel][handleLogin] start")

        // Login only saves credentials to preferences through `prefRepo`. It makes no `tuyaRepo`
        // call.
        Completable
            .create {
                try {
                    // Any missing key, null value or wrong type throws inside the try and is
                    // reported as "bad arguments". Flutter's standard codec sends integers that
                    // fit in 32 bits as Int and larger ones as Long, so a home_id above Int range
                    // fails the `as Int` cast.
                    val args = call.arguments as Map<*, *>
                    prefRepo.tuyaLoginInfo =
                        AccpResponse.TuyaLoginInfo(
                            args["username"] as String,
                            args["passwd"] as String,
                            args["country_code"] as String,
                            (args["home_id"] as Int).toLong(),
                            args["enable"] as Boolean
                        )
                    it.onComplete()
                } catch (e: Exception) {
                    // `tryOnError` does not throw if the subscriber is already disposed, which
                    // keeps RxJava from raising an undeliverable-error exception after
                    // `unregister`.
                    it.tryOnError(e)
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribeBy(
                onError = {
                    Timber.e("[TuyaSdkMethodChannel][handleLogin] onError")
                    Timber.e(it)
                    result.error("bad arguments", it.message, null)
                },
                onComplete = {
                    Timber.e("[TuyaSdkMethodChannel][handleLogin] onComplete")
                    result.success(FlutterUtils.EMPTY_RESULT)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleLogout(result: MethodChannel.Result) {
        Timber.e("[TuyaSdkMethodChannel][handleLogout] start")

        // Errors from `logout()`, including the TimeoutException emitted after 20 seconds, reach
        // Dart under the same "bad arguments" code as login.
        tuyaRepo
            .logout()
            .timeout(TUYA_SDK_TIMEOUT_SEC, TimeUnit.SECONDS)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribeBy(
                onError = {
                    Timber.e("[TuyaSdkMethodChannel][handleLogout] onError")
                    Timber.e(it)
                    result.error("bad arguments", it.message, null)
                },
                onComplete = {
                    Timber.e("[TuyaSdkMethodChannel][handleLogout] onComplete")
                    result.success(FlutterUtils.EMPTY_RESULT)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetDeviceList(result: MethodChannel.Result) {
        // Each camera becomes a flat map, and the list of maps is wrapped under a single "list"
        // key.
        val disposable = tuyaRepo
            .getCameras(true)
            .map { ret ->
                hashMapOf<String, Any?>().apply {
                    this["list"] = ret.map { device ->
                        hashMapOf<String, Any?>().apply {
                            this["device_id"] = device.dev.devId
                            this["name"] = device.name
                            // The stored time is treated as seconds and scaled to milliseconds
                            // before `DateUtils.print`. The `1000L` literal makes the
                            // multiplication Long, so 1600000000 becomes 1600000000000 without Int
                            // overflow.
                            this["time"] = DateUtils.print(device.dev.time * 1000L)
                            this["is_share"] = device.dev.isShare
                            this["device_category"] = device.dev.deviceCategory
                            this["is_online"] = device.dev.isOnline
                            this["fw_version"] = device.dev.verSw
                            this["time_zone"] = device.dev.timezoneId
                        }
                    }
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { ret ->
                    Timber.i("[EglooInfoMethodChannel] onSuccess, ret: $ret")
                    // If there are no cameras, Dart receives {"list": []} instead of an error.
                    result.success(ret)
                },
                { error ->
                    Timber.e("[EglooInfoMethodChannel] onFailure")
                    Timber.e(error)
                    // Repository failures use the code "UNAVAILABLE", which is different from the
                    // "bad arguments" code used for bad input.
                    result.error("UNAVAILABLE", error.message, null)
                }
            )

        disposable.addTo(compositeDisposable)
    }

    private fun handleGetDeviceSD(call: MethodCall, result: MethodChannel.Result) {
        Timber.e("[TuyaSdkMethodChannel][handleGetDeviceSD] start")

        // A null argument, a non-map argument, a missing key or a non-string value all collapse to
        // an empty string, so one check below covers every bad-input case.
        val devId = try {
            val args = call.arguments as Map<*, *>
            args["dev_id"] as String
        } catch (e: Exception) {
            Timber.e("[TuyaSdkMethodChannel][handleGetDeviceSD] $e")
            ""
        }

        // `isBlank` also rejects ids made only of whitespace, and such ids never reach the
        // repository.
        if (!devId.isBlank()) {
            val disposable = tuyaRepo
                .getDeviceSetupSD(devId)
                .map { ret ->
                    hashMapOf<String, Any?>().apply {
                        // The four SD values are passed through as the repository gives them. No
                        // unit conversion or checks happen here.
                        this["status"] = ret.status
                        this["total_size"] = ret.totalSize
                        this["used_size"] = ret.usedSize
                        this["free_size"] = ret.freeSize
                    }
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(
                    { ret ->
                        Timber.i("[EglooInfoMethodChannel] onSuccess, ret: $ret")
                        result.success(ret)
                    },
                    { error ->
                        Timber.e("[EglooInfoMethodChannel] onFailure")
                        Timber.e(error)
                        result.error("UNAVAILABLE", error.message, null)
                    }
                )

            disposable.addTo(compositeDisposable)
        } else {
            // Bad input is answered at once on the calling thread, and no subscription is created.
            result.error("bad arguments", "dev_id is missing or not a string", null)
        }

    }

    private fun handleGetTuyaEvent(call: MethodCall, result: MethodChannel.Result) {
        Timber.e("[TuyaSdkMethodChannel][handleGetTuyaEvent] start")

        // This uses the same extraction rule as `handleGetDeviceSD`: any failure yields "", which
        // the blank check rejects.
        val devId = try {
            val args = call.arguments as Map<*, *>
            args["dev_id"] as String
        } catch (e: Exception) {
            Timber.e("[TuyaSdkMethodChannel][handleGetDeviceSD] $e")
            ""
        }

        if (!devId.isBlank()) {
            val disposable = tuyaRepo
                .getDeviceSetupEvent(devId)
                .map { ret ->
                    hashMapOf<String, Any?>().apply {
                        // The support flags and sensitivities are copied as returned. The
                        // sensitivities come from getter methods on the result, not from fields.
                        this["is_support_motion_event"] = ret.isSupportMotionEvent
                        this["is_support_sound_event"] = ret.isSupportSoundEvent
                        this["motion_sens"] = ret.getMotionSens()
                        this["sound_sens"] = ret.getSoundSens()
                    }
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(
                    { ret ->
                        Timber.i("[EglooInfoMethodChannel] onSuccess, ret: $ret")
                        result.success(ret)
                    },
                    { error ->
                        Timber.e("[EglooInfoMethodChannel] onFailure")
                        Timber.e(error)
                        result.error("UNAVAILABLE", error.message, null)
                    }
                )

            disposable.addTo(compositeDisposable)
        } else {
            result.error("bad arguments", "dev_id is missing or not a string", null)
        }

    }

    private fun handleGetTuyaVideoAudio(call: MethodCall, result: MethodChannel.Result) {
        Timber.e("[TuyaSdkMethodChannel][handleGetTuyaVideoAudio] start")

        // This uses the same `dev_id` extraction as the other device handlers, so input errors
        // give the same message and code.
        val devId = try {
            val args = call.arguments as Map<*, *>
            args["dev_id"] as String
        } catch (e: Exception) {
            Timber.e("[TuyaSdkMethodChannel][handleGetTuyaVideoAudio] $e")
            ""
        }

        if (!devId.isBlank()) {
            val disposable = tuyaRepo
                .getDeviceSetupVA(devId)
                .map { ret ->
                    hashMapOf<String, Any?>().apply {
                        // Support is inferred from nullness. For example, `nightVision` null gives
                        // `is_support_night_vision` false, and `nightVision` present gives true,
                        // with the value read from `getNightVisionValue()`.
                        this["is_support_night_vision"] = ret.nightVision != null
                        this["night_vision"] = ret.getNightVisionValue()
                        this["is_support_flip"] = ret.flip != null
                        // A null flip reports `is_support_flip` false and `flip` false, so Dart
                        // always gets a Boolean. A non-null flip reports support true and its own
                        // value.
                        this["flip"] = ret.flip ?: false
                        // `aec` is passed through unchanged, with no support flag and no default.
                        this["aec"] = ret.aec
                    }
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(
                    { ret ->
                        Timber.i("[EglooInfoMethodChannel] onSuccess, ret: $ret")
                        result.success(ret)
                    },
                    { error ->
                        Timber.e("[EglooInfoMethodChannel] onFailure")
                        Timber.e(error)
                        result.error("UNAVAILABLE", error.message, null)
                    }
                )

            disposable.addTo(compositeDisposable)
        } else {
            result.error("bad arguments", "dev_id is missing or not a string", null)
        }
    }
}
