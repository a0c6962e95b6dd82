/*
 * Answers the Dart "getEglooInfo" call on the "egloo.channel/egloo_info" channel with one map of
 * device, saved-login and app details. register installs the handler, and handleGetEglooInfo
 * builds the map on the io scheduler. It replies on the ui scheduler. Any other method name gets
 * notImplemented. Each subscription joins one CompositeDisposable, which unregister disposes.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Dart 에서 네이티브 앱으로 요청한 이글루 정보 조회 처리
 */
class EglooInfoMethodChannel : KoinComponent {
    /**
     * The three providers are resolved lazily from Koin, and each is read only when getMap runs.
     */
    private val pref: PreferencesRepository by inject()
    private val di: DeviceInfoProvider by inject()
    private val res: ResourceProvider by inject()

    /**
     * Rx helper 에서 사용
     */
    private val compositeDisposable = CompositeDisposable()

    fun register(flutterEngine: FlutterEngine) {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            EGLOO_INFO_METHOD_CHANNEL
        ).setMethodCallHandler { methodCall, result ->
            when (methodCall.method) {
                "getEglooInfo" -> {
                    handleGetEglooInfo(result)
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Disposing drops pending replies. Because the composite stays disposed, any later lookup is
     * disposed as soon as it is added and never answers.
     */
    fun unregister() {
        this.compositeDisposable.dispose()
    }

    private fun handleGetEglooInfo(result: MethodChannel.Result) {
        // Reads every value at call time, so each request sees the current preferences. The keys
        // are the names the Dart caller reads, so renaming one breaks that caller.
        fun getMap(): MutableMap<String, Any?> {
            // Values are typed Any?, so a null preference passes to Dart as null.
            val ret: MutableMap<String, Any?> = HashMap()

            ret["device_id"] = di.getHardwareId()

            ret["master_id"] = pref.advertisingId

            ret["login_email"] = pref.savedEmail
            ret["login_pwd"] = pref.savedPwd
            ret["checked_auto_login"] = pref.checkedAutoLogin
            ret["checked_save_email"] = pref.checkedSaveEmail

            // App identity values come from ResourceProvider, with the name taken from the
            // app_name string resource.
            ret["app_name"] = res.getString(R.string.app_name)
            ret["app_version"] = res.getAppVersion()
            ret["last_update_date"] = res.getLastUpdateDate()
            ret["app_package_name"] = res.getPackageName()

            return ret
        }

        // Wrapping getMap in map postpones it until subscription. The preference and resource
        // reads then run on the io scheduler, and any exception they throw reaches the error
        // callback.
        Single.just(Unit)
            .map { getMap() }                               // 결과 값 구성하고
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { value: MutableMap<String, Any?>? ->
                    // 저장된 비밀번호가 로그에 남지 않도록 키만 기록
                    Timber.i("[EglooInfoMethodChannel] onSuccess, ret: ${value?.keys}")
                    result.success(value)               // 결과 값 확인하고
                },
                { e: Throwable? ->
                    Timber.e("[EglooInfoMethodChannel] onFailure")
                    Timber.e(e)
                    // Every failure is reported with the fixed code "UNAVAILABLE" and the
                    // exception message, which may be null.
                    result.error("UNAVAILABLE", e?.message, null)   // 결과 값 확인하고
                }
            )
            .addTo(compositeDisposable)
    }

    companion object {
        /**
         * 1. Egloo Information
         * getEglooInfo: 이글루의 버전, 자동로그인여부, 로그인id등 을 가져온다.
         */
        private const val EGLOO_INFO_METHOD_CHANNEL = "egloo.channel/egloo_info"
    }
}
