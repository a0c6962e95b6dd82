/*
 * Connects a Flutter-rendered device settings page to native device, plan and preference
 * operations through one method channel named after the page. handleMethodChannelCallHandler
 * dispatches each incoming call by method name. Most branches read arguments, run an injected
 * RxJava use case on the io scheduler and answer on the ui scheduler with success or processError.
 * A few answer straight from PreferencesRepository or by starting another activity. Handlers share
 * compositeDisposable, the lazily read intent extras and the firstCheckPush flag; the page is
 * opened through one of the two companion start overloads, which decide which extras are present.
 */
package com.zennedex.egloo.page.devicesetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.zennedex.egloo.activity.PaymentActivity
import com.zennedex.egloo.attachment.menu.AttachmentMenuActivity
import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceCurrentPlanUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDevicePlanListUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceWaitingPlanListUseCase
import com.zennedex.egloo.domain.usecase.device.plan.SetDevicePlanUseCase
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.flutter.utils.FlutterUtils.EMPTY_RESULT
import com.zennedex.egloo.flutter.utils.FlutterUtils.notImplemented
import com.zennedex.egloo.flutter.utils.FlutterUtils.success
import com.zennedex.egloo.libnetwork.accp.data.FaqType
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.firmware.FirmwareUpgradeActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerActivity
import com.zennedex.egloo.revision.domain.device.DeleteDeviceUseCase
import com.zennedex.egloo.revision.domain.device.FormatDeviceMemoryUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupRawUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceWifiSensitivityUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceModeOnOffUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupRawUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceUseCase
import com.zennedex.egloo.revision.domain.device.StartDeviceFirmwareUpdateUseCase
import com.zennedex.egloo.revision.domain.tuya.DeleteTuyaDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.DeleteTuyaSharedDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.FormatTuyaDeviceSetupSdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceIndicatorUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupEventUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupSdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupVideoAudioUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaRoomIdUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceIndicatorUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceNameUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupEventUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupVideoAudioUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaRoomIdUseCase
import com.zennedex.egloo.revision.faq.detail.FaqDetailActivity
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerActivity
import com.zennedex.egloo.revision.view.activity.device.setting.certinfo.CertInfoActivity
import com.zennedex.egloo.setup.device.schedule.SetupDeviceScheduleActivity
import com.zennedex.egloo.util.ShortCutUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Cameras are addressed by an integer cam_id and the other device family by a string dev_id; each
 * handler takes its id from the call arguments rather than from the intent, except goToPage and
 * load_data.
 */
class DeviceSetupActivity :
    BaseFlutterActivity() {
    /**
     * Collects every subscription the handlers create so that onDestroy can cancel them together;
     * anything added after dispose is disposed at once by RxJava.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The returned name is also the only channel name listed below, so the Dart side must open its
     * channel with exactly this string.
     */
    override fun getPageName(): String = "DeviceSetupPage"
    override fun getMethodChannelNames(): List<String> {
        return listOf(pageName)
    }

    /**
     * Subscriptions are kept while the page is in the background, so a request still running at
     * that moment still gets its success or error reply; they are disposed at onDestroy.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels requests still in flight, so their success or error callbacks never
        // run and the matching Dart call gets no reply.
        compositeDisposable.dispose()
    }

    /** UseCase */
    private val getDeviceUseCase: GetDeviceUseCase by inject()
    /**
     * Each by inject() delegate resolves its use case from Koin on first read, so a use case that
     * no incoming call touches is never created.
     */
    private val setDeviceUseCase: SetDeviceUseCase by inject()
    private val getDeviceWifiSensitivityUseCase: GetDeviceWifiSensitivityUseCase by inject()
    private val startDeviceFirmwareUpdateUseCase: StartDeviceFirmwareUpdateUseCase by inject()
    private val getDeviceCurrentPlanUseCase: GetDeviceCurrentPlanUseCase by inject()
    private val getDeviceWaitingPlanListUseCase: GetDeviceWaitingPlanListUseCase by inject()
    private val setDevicePlanUseCase: SetDevicePlanUseCase by inject()
    private val deleteDeviceUseCase: DeleteDeviceUseCase by inject()
    private val getDeviceSetupRawUseCase: GetDeviceSetupRawUseCase by inject()
    private val setDeviceSetupRawUseCase: SetDeviceSetupRawUseCase by inject()
    private val getDevicePlanListUseCase: GetDevicePlanListUseCase by inject()
    private val setDeviceModeOnOffUseCase: SetDeviceModeOnOffUseCase by inject()
    private val formatDeviceMemoryUseCase: FormatDeviceMemoryUseCase by inject()

    /** Tuya UseCase */
    private val getTuyaDeviceUseCase: GetTuyaDeviceUseCase by inject()
    private val getTuyaDeviceIndicatorUseCase: GetTuyaDeviceIndicatorUseCase by inject()
    private val getTuyaRoomIdUseCase: GetTuyaRoomIdUseCase by inject()
    private val setTuyaDeviceNameUseCase: SetTuyaDeviceNameUseCase by inject()
    private val setTuyaDeviceIndicatorUseCase: SetTuyaDeviceIndicatorUseCase by inject()
    private val setTuyaRoomIdUseCase: SetTuyaRoomIdUseCase by inject()
    private val deletTuyaDeviceUseCase: DeleteTuyaDeviceUseCase by inject()
    private val formatTuyaDeviceSetupSdUseCase: FormatTuyaDeviceSetupSdUseCase by inject()
    private val getTuyaDeviceSetupSdUseCase: GetTuyaDeviceSetupSdUseCase by inject()
    private val getTuyaDeviceSetupEventUseCase: GetTuyaDeviceSetupEventUseCase by inject()
    private val setTuyaDeviceSetupEventUseCase: SetTuyaDeviceSetupEventUseCase by inject()
    private val getTuyaDeviceSetupVideoAudioUseCase: GetTuyaDeviceSetupVideoAudioUseCase by inject()
    private val setTuyaDeviceSetupVideoAudioUseCase: SetTuyaDeviceSetupVideoAudioUseCase by inject()
    private val deleteTuyaSharedDeviceUseCase: DeleteTuyaSharedDeviceUseCase by inject()
    /**
     * Holds two per-user or per-camera maps used below, showPowerBtnInfo and buttonLayoutInfo;
     * writers copy the map, change one entry and assign the whole map back.
     */
    val pref: PreferencesRepository by inject()

    // arguments
    private val argCamId: Int by lazy {
        // Falls back to 0 when the page was opened with the string overload of start, which never
        // puts this extra.
        intent.getIntExtra(
            ARG_CAM_ID,
            0
        )
    }
    private val argDevId: String by lazy {
        // Falls back to empty instead of null when the page was opened with the integer overload,
        // so load_data can still put a String under tuya_dev_id.
        intent.getStringExtra(
            ARG_DEV_ID
        ) ?: ""
    }

    /**
     * Set only by the integer overload of start; false when that caller left the default or when
     * the string overload was used.
     */
    private val argRequestPushSdCard: Boolean by lazy {
        intent.getBooleanExtra(
            ARG_PUSH_SD_CARD,
            false
        )
    }

    /**
     * Set only by the integer overload of start, in the same way as argRequestPushSdCard.
     */
    private val argRequestSetupAV: Boolean by lazy {
        intent.getBooleanExtra(
            ARG_GO_TO_SETUP_AV,
            false
        )
    }

    /**
     * True until the first load_data reply has been sent; load_data then clears it, so both
     * request flags are reported as true at most once per activity instance.
     */
    var firstCheckPush = true

    override fun handleMethodChannelCallHandler(
        channelIndex: Int,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // The base class sees every call first; method names that match no branch of the when
        // below get no reply from this class.
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        when (call.method) {
            "getDevice" -> {
                handleGetDevice(call, result)
            }
            "getTuyaDevice" -> {
                handleGetTuyaDevice(call, result)
            }
            "getTuyaLedStatus" -> {
                handleGetTuyaLedStatus(call, result)
            }
            "setTuyaEvent" -> {
                handleSetTuyaEvent(call, result)
            }
            "getTuyaEvent" -> {
                handleGetTuyaEvent(call, result)
            }
            "getTuyaVideoAudioInfo" -> {
                handleGetTuyaVideoAudioInfo(call, result)
            }
            "setTuyaVideoAudioInfo" -> {
                handleSetTuyaVideoAudioInfo(call, result)
            }
            "deleteTuyaSharedDevice" -> {
                handleDeleteTuyaSharedDevice(call, result)
            }
            "getCamWifiSensitivity" -> {
                handleGetCamWifiSensitivity(call, result)
            }
            "setDevice" -> {
                handleSetDevice(call, result)
            }
            "formatDeviceSdCard" -> {
                handleFormatDeviceSdCard(call, result)
            }
            "setDevicePlan" -> {
                handleSetDevicePlan(call, result)
            }
            "setDeviceSaveMode" -> {
                handleSetDeviceSaveMode(call, result)
            }
            "deleteDevice" -> {
                handleDeleteDevice(call, result)
            }
            "setTuyaGeneralSetup" -> {
                handleSetTuyaGeneralSetup(call, result)
            }
            "deleteTuyaDevice" -> {
                handleTuyaDeleteDevice(call, result)
            }
            "startTuyaFormatSDcard" -> {
                handleTuyaFormatSDcard(call, result)
            }
            "getTuyaSdInfo" -> {
                handleGetTuyaSdInfo(call, result)
            }
            "setDevicePower" -> {
                handleSetDevicePower(call, result)
            }
            "startFwUpgrade" -> {
                handleStartFwUpgrade(call, result)
            }
            "getCurrentPlan" -> {
                handleGetCurrentPlan(call, result)
            }
            "getDevicePlanList" -> {
                handleGetDevicePlanList(call, result)
            }
            "getWaitingPlan" -> {
                handleGetWaitingPlan(call, result)
            }
            "getCamSetting" -> {
                handleGetCamSetting(call, result)
            }
            "setCamSetting" -> {
                handleSetCamSetting(call, result)
            }
            "setTuyaRoomId" -> {
                handleSetTuyaRoomId(call, result)
            }
            "getTuyaRoomId" -> {
                handleGetTuyaRoomId(call, result)
            }
            "getButtonLayout" -> {
                handleGetButtonLayout(call, result)
            }
            "setButtonLayout" -> {
                handleSetButtonLayout(call, result)
            }
            "setShowPowerBtn" -> {
                // Stored under the key "<user_id>_<cam_id>"; for example user_id "u1" and cam_id 7
                // give "u1_7", and a missing argument becomes the text null inside the key.
                val userId = call.argument<String>("user_id")
                val camId = call.argument<Int>("cam_id")
                val showPowerBtn = call.argument<Boolean>("show_power_btn")

                // A mutable copy is edited and then assigned back through the property setter; a
                // missing show_power_btn is stored as false.
                val powerInfo = pref.showPowerBtnInfo.toMutableMap()
                powerInfo["${userId}_$camId"] = showPowerBtn ?: false
                pref.showPowerBtnInfo = powerInfo
                // load_data reads this map with its email argument in the place of user_id, so a
                // saved value is found only if Dart sends the same string for both.
                success(result)
            }

            "goToPage" -> {
                Timber.tag("[DeviceSetupActivity]").d("-----------------------------")
                Timber.tag("[DeviceSetupActivity]").d("gotopage")
                Timber.tag("[DeviceSetupActivity]").d("-----------------------------")

                // A missing pageName returns from the whole handler through notImplemented; an
                // unknown page name ends in the else branch the same way.
                when (call.argument<String>("pageName") ?: return notImplemented(result)) {
                    "additionalDevice" -> {
                        val intent = Intent(this, AttachmentMenuActivity::class.java)
                        // This key is the full dotted string, not the ARG_CAM_ID constant that
                        // other pages below use, so the receiving activity must read this exact
                        // key.
                        intent.putExtra("com.zennedex.egloo.ARG_CAM_ID", argCamId)
                        startActivity(intent)
                        success(result)
                    }
                    "schedule" -> {
                        // The three arguments are read in order, and any missing one returns
                        // notImplemented before the activity starts; this branch differs from
                        // alarmSchedule only in the final flag, false here and true there.
                        SetupDeviceScheduleActivity.start(
                            this,
                            argCamId,
                            call.argument<Boolean>("is_doorbell") ?: return notImplemented(result),
                            call.argument<Boolean>("is_doorbell2") ?: return notImplemented(result),
                            call.argument<String>("timezone") ?: return notImplemented(result),
                            false
                        )
                        success(result)
                    }
                    "remoteSchedule" -> {
                        // Uses the camera id from the intent, while tuyaRemoteSchedule below uses
                        // the string device id.
                        EglooRemoteSetupSmartIrTimerActivity.start(this, argCamId)
                        success(result)
                    }
                    "alarmSchedule" -> {
                        SetupDeviceScheduleActivity.start(
                            this,
                            argCamId,
                            call.argument<Boolean>("is_doorbell") ?: return notImplemented(result),
                            call.argument<Boolean>("is_doorbell2") ?: return notImplemented(result),
                            call.argument<String>("timezone") ?: return notImplemented(result),
                            true
                        )
                        success(result)
                    }
                    "tuyaRemoteSchedule" -> {
                        // argDevId is whatever the string overload of start supplied, or empty
                        // when the integer overload opened the page.
                        TuyaDeviceSetupSmartIrTimerActivity.start(this, argDevId)
                        success(result)
                    }
                    "certification" -> {
                        // A missing model returns notImplemented and no activity is opened.
                        CertInfoActivity.start(
                            this,
                            call.argument<String>("model") ?: return notImplemented(result)
                        )
                        success(result)
                    }
                    "firmwareUpgradePage" -> {
                        // Unlike the other page branches this reads the id from the call under
                        // camID, capital ID, and uses 0 when it is missing instead of rejecting
                        // the call.
                        val camId = call.argument<Int>("camID") ?: 0
                        FirmwareUpgradeActivity.start(this, camId)
                        success(result)
                    }
                    "paymentPage" -> {
                        val intent = Intent(this, PaymentActivity::class.java)
                        // PaymentActivity receives the camera id under the ARG_CAM_ID constant and
                        // the model under ARG_MODEL; a missing model aborts before startActivity.
                        intent.putExtra(ARG_CAM_ID, argCamId)
                        intent.putExtra(
                            "ARG_MODEL",
                            call.argument<String>("model") ?: return notImplemented(result)
                        )
                        startActivity(intent)
                        success(result)
                    }
                    "deviceListPage" -> {
                        // Only opens the device list; this activity is not finished here.
                        HomeActivity.start(this)
                        success(result)
                    }
                    "faqPage" -> {
                        // A missing faqType throws here through !! instead of returning
                        // notImplemented; "flicker" selects FLICKER and every other string selects
                        // RSSI.
                        val faqType = call.argument<String>("faqType")!!
                        FaqDetailActivity.start(
                            this, when (faqType) {
                                "flicker" -> FaqType.FLICKER
                                else -> FaqType.RSSI
                            }
                        )
                        // Replies with result.success and EMPTY_RESULT directly, not through the
                        // success helper used by the other branches.
                        result.success(EMPTY_RESULT)
                    }
                    else -> return notImplemented(result)
                }
            }

            "load_data" -> {
                // Without email there is no key to look up, so the call is rejected before any
                // reply data is built.
                val email = call.argument<String>("email") ?: return notImplemented(result)
                // A camera with no saved entry reports false; the key uses the intent camera id,
                // so it matches entries written by setShowPowerBtn for the same cam_id.
                val showPowerBtn =
                    pref.showPowerBtnInfo["${email}_$argCamId"] as Boolean? ?: false
                // Example: opened with pushSDCard true and gotoSetupAV false, the first load_data
                // reports true and false, and every later call reports false and false.
                val hasRequestPush = argRequestPushSdCard && firstCheckPush
                val hasRequestVideoSetup = argRequestSetupAV && firstCheckPush
                success(
                    result, mapOf(
                        "dev_id" to argCamId,
                        "tuya_dev_id" to argDevId,
                        "power_btn_info" to showPowerBtn,
                        "request_push_sd_card" to hasRequestPush,
                        "request_audio_video_setting" to hasRequestVideoSetup
                    )
                )
                // Cleared only after the reply is sent, so both request flags in this first reply
                // still see the original true.
                firstCheckPush = false
            }
            "createShortcut" -> {
                // All three arguments are required; the trailing 0 is passed to createShortCut as
                // given.
                val email = call.argument<String>("email") ?: return notImplemented(result)
                val camID = call.argument<Int>("cam_id") ?: return notImplemented(result)
                val camName = call.argument<String>("cam_name") ?: return notImplemented(result)
                ShortCutUtils.createShortCut(this, email, camID, camName, 0)
                success(result)
            }
        }
    }

    /**
     * Shared handler pattern: arguments are read with !!, so a missing one throws before any
     * request starts. The use case runs on the io scheduler and replies on the ui scheduler;
     * subscribeOn affects the whole upstream wherever it sits in the chain. Each subscription is
     * added to compositeDisposable so destroying the page cancels it.
     */
    private fun handleGetDevice(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        getDeviceUseCase(camId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // cam_model is lowercased when present and stays null otherwise; cam_is_shared
                    // is the negation of isOwner, so an owned camera reports false.
                    val data = mapOf(
                        "cam_name" to it.name,
                        "cam_id" to it.camId,
                        "time_zone" to it.timezone,
                        "cam_status" to it.statusCam,
                        "cam_model" to it.model?.lowercase(),
                        "is_virtual_device" to it.is_virtual_device,
                        "cam_is_shared" to !it.isOwner,
                        "allow_e2e_call" to it.allow_e2e_call,
                        "account_plan" to it.account_plan?.name
                    )
                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaDevice(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaDeviceUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    Timber.tag("[DeviceSetupActivity]").d("TuyaDevice: $it")
                    // model is lowercased and dev_capabilities is turned into a list and then into
                    // a JSON string through Gson, so Dart must decode that field itself;
                    // subscription_info goes to the codec as is.
                    val data = mapOf(
                        "model" to it.model.lowercase(),
                        "model_name" to it.modelName,
                        "dev_id" to it.id,
                        "name" to it.name,
                        "online" to it.dev.isOnline,
                        "accepted" to it.accepted,
                        "share_count" to it.shareCount,
                        "icon" to it.icon,
                        "dev_capabilities" to jsonEncode(it.devCapabilities.toList()),
                        "subscription_info" to it.subscriptionInfo
                    )

                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaLedStatus(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaDeviceIndicatorUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // The indicator value is wrapped under the single key value instead of being
                    // sent bare.
                    val data = mapOf(
                        "value" to it
                    )
                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaEvent(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaDeviceSetupEventUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // The two sensitivities leave here as indices from getMotionSens and
                    // getSoundSens; setTuyaEvent expects the same indices back and turns them into
                    // enum modes.
                    val data = mapOf(
                        "motion_enable" to it.motionEnable,
                        "sound_enable" to it.soundEnable,
                        "motion_sens" to it.getMotionSens(),
                        "sound_sens" to it.getSoundSens()
                    )
                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetTuyaEvent(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        // All five arguments are required; any missing one throws through !! before the request is
        // built.
        val motionEnable = call.argument<Boolean>("motion_enable")!!
        val soundEnable = call.argument<Boolean>("sound_enable")!!
        val motionSens = call.argument<Int>("motion_sens")!!
        // Flutter sends back the index produced by getMotionSens() in
        // handleGetTuyaEvent.
        val motionSensMode =
            TuyaDeviceSetupEvent.convertIndexToEnumMotionSensitivityMode(motionSens)
        val soundSens = call.argument<Int>("sound_sens")!!
        // Sound sensitivity makes the same round trip as motion: the index that getSoundSens
        // produced is turned back into its enum mode here.
        val soundSensMode = TuyaDeviceSetupEvent.convertIndexToEnumSoundSensitivityMode(soundSens)
        setTuyaDeviceSetupEventUseCase(
            devId,
            TuyaDeviceSetupEvent(motionEnable, motionSensMode, soundEnable, soundSensMode)
        )
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    success(result)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaVideoAudioInfo(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaDeviceSetupVideoAudioUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // night_vision leaves as the value of getNightVisionValue;
                    // setTuyaVideoAudioInfo passes the number it gets back through
                    // convertIndexToEnumNightStatusMode.
                    val data = mapOf(
                        "night_vision" to it.getNightVisionValue(),
                        "flip" to it.flip,
                        "aec" to it.aec
                    )
                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetTuyaVideoAudioInfo(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        val flip = call.argument<Boolean>("flip")!!
        val aec = call.argument<Boolean>("aec")!!
        val nightVision = call.argument<Int>("night_vision")!!
        // The constructor takes night mode, flip and aec in that order, matching the positional
        // arguments below.
        setTuyaDeviceSetupVideoAudioUseCase(
            devId,
            TuyaDeviceSetupVA(
                TuyaDeviceSetupVA.convertIndexToEnumNightStatusMode(nightVision),
                flip,
                aec
            )
        )
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    success(result)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleDeleteTuyaSharedDevice(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        deleteTuyaSharedDeviceUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // setResult only records the code; the caller receives it when this activity
                    // finishes, and only a caller that used startActivityForResult, as the string
                    // overload of start does, will see it.
                    setResult(REQUEST_FINISH_CODE)
                    success(result)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetCamWifiSensitivity(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        getDeviceWifiSensitivityUseCase(camId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { sensitivity ->
                    success(result, mapOf("wifi_sensitivity" to sensitivity))
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * led is a String here, whereas setTuyaGeneralSetup reads led as a Boolean; the two calls are
     * not interchangeable.
     */
    private fun handleSetDevice(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        val cameraName = call.argument<String>("device_name")!!
        val led = call.argument<String>("led")!!
        val timeZone = call.argument<String>("time_zone")!!

        // name, timezone and led go into one Camera request, so a single use case call updates all
        // three fields together.
        setDeviceUseCase(
            camId,
            SvcpRequest.Camera(
                name = cameraName,
                timezone = timeZone,
                led = led
            )
        )
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleFormatDeviceSdCard(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // The device is loaded first and handed to the format use case through flatMapCompletable;
        // if loading fails the format never runs and the error goes to processError.
        getDeviceUseCase(camId, true)
            .flatMapCompletable { device ->
                formatDeviceMemoryUseCase(device)
            }
            .delay(5, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    success(result)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetDevicePlan(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        val planId = call.argument<Int>("plan_id")!!
        // Both ids are required; the plan change is answered with an empty success or with
        // processError.
        setDevicePlanUseCase(camId, planId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetDeviceSaveMode(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        val cloudType = call.argument<String>("cloud_type")!!
        // Only cloud_type (as svcType) is given to the Camera request; no other camera field is
        // passed.
        setDeviceUseCase(
            camId,
            SvcpRequest.Camera(
                svcType = cloudType
            )
        )
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleDeleteDevice(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // Unlike the two string-id delete handlers, this one does not call setResult, so an opener
        // that waits for a result sees no change from it.
        deleteDeviceUseCase.invoke(camId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetTuyaGeneralSetup(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        val led = call.argument<Boolean>("led")!!
        val name = call.argument<String>("name")!!
        val isRemote = call.argument<Boolean>("is_remote")!!
        val isOffline = call.argument<Boolean>("is_offline")!!

        // The name is set first and, if that fails, the indicator is never attempted and the error
        // is reported.
        setTuyaDeviceNameUseCase(devId, name)
            .flatMap {
                // Example: is_remote false and is_offline true sets only the name; only when both
                // flags are false does the led indicator request also run.
                if (isRemote || isOffline) {
                    // Single.just(Unit) stands in for the skipped indicator call so the chain
                    // still succeeds with the same type.
                    Single.just(Unit)
                } else {
                    setTuyaDeviceIndicatorUseCase(devId, led)
                }
            }
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleTuyaDeleteDevice(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        deletTuyaDeviceUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // Tells the page that opened this one for REQUEST_FINISH_CODE (RemoteActivity)
                    // that its device is gone.
                    setResult(REQUEST_FINISH_CODE)
                    success(result)
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Replies only when the format use case finishes; unlike handleFormatDeviceSdCard there is no
     * delay before the reply.
     */
    private fun handleTuyaFormatSDcard(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        formatTuyaDeviceSetupSdUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    success(result)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaSdInfo(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaDeviceSetupSdUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { it ->
                    Timber.tag("[DeviceSetupActivity]").d("getTuyaSdInfo: $it")
                    // residual_size carries freeSize, and the key os_arrtibute is spelled as it
                    // stands, so the Dart side must read these exact names.
                    val data = mapOf(
                        "file_type" to it.fileType,
                        "residual_size" to it.freeSize,
                        "total_size" to it.totalSize,
                        "os_arrtibute" to it.osAttribute,
                        "status" to it.status,
                        "video_count" to it.videoCount
                    )
                    success(result, data)
                },
                {
                    processError(it, result)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetDevicePower(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        val power = call.argument<Boolean>("power")!!

        // The camera is loaded first so the power use case receives the full device object rather
        // than just its id; a failed load skips the power change.
        getDeviceUseCase(camId)
            .flatMapCompletable { device ->
                setDeviceModeOnOffUseCase(device, power)
            }
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleStartFwUpgrade(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // The reply means only that the use case finished; no upgrade progress is reported back
        // through this call.
        startDeviceFirmwareUpdateUseCase(camId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetCurrentPlan(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        getDeviceCurrentPlanUseCase.invoke(camId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // The nested plan map is always present; when the plan is null every value
                    // inside it is null, and issued_at is formatted with the yyyy-MM-dd pattern or
                    // null.
                    success(
                        result, mapOf(
                            "issue_status" to it.issueStatus,
                            "issued_at" to it.issuedAt?.toString("yyyy-MM-dd"),
                            "used_memory" to it.usedMemory,
                            "free_memory" to it.freeMemory,
                            "plan" to mapOf(
                                "plan_id" to it.plan?.plan_id,
                                "name" to it.plan?.name,
                                "hour" to it.plan?.hour,
                                "memory" to it.plan?.memory,
                                "price" to it.plan?.price,
                                "special" to it.plan?.special,
                                "free_trial" to it.plan?.free_trial,
                                "service" to it.plan?.service,
                                "cloud_type" to it.plan?.cloud_type,
                                "type" to it.plan?.type,
                                "num_of_camera" to it.plan?.num_of_camera,
                                "process_status" to it.plan?.process_status
                            ),
                            "is_event" to it.isEvent
                        )
                    )
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetDevicePlanList(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // Plans are always requested with SharedAuth.OWNER; only the second part of the returned
        // pair is sent, as a list of maps, and the first part is ignored.
        getDevicePlanListUseCase.invoke(camId, SharedAuth.OWNER)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    val list = it.second.map { plan ->
                        mapOf(
                            "service" to plan.service,
                            "cloud_type" to plan.cloudType,
                            "plan_id" to plan.planId,
                            "name" to plan.name,
                            "price" to plan.price,
                            "free_trial" to plan.freeTrial,
                            "hour" to plan.hour,
                            "num_of_camera" to plan.numOfCamera,
                            "type" to plan.type,
                            "process_status" to plan.processStatus,
                            "description" to plan.description,
                            "memory" to plan.memory,
                            "special" to plan.special,
                            "sort_order" to plan.sort_order,
                            "is_event" to plan.isEvent
                        )
                    }
                    success(result, list)
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetWaitingPlan(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // Only the first waiting plan is sent; an empty list makes first() throw
        // NoSuchElementException, which reaches Dart as an error through processError.
        getDeviceWaitingPlanListUseCase(camId)
            .map { it.first() }
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // The plan name goes out under "plan_name" here, while getCurrentPlan uses
                    // "name". The issued_at date is null when the plan has not been issued yet.
                    success(
                        result, mapOf(
                            "issue_status" to it.issueStatus,
                            "issued_at" to it.issuedAt?.toString("yyyy-MM-dd"),
                            "used_memory" to it.usedMemory,
                            "free_memory" to it.freeMemory,
                            "plan" to mapOf(
                                "plan_id" to it.plan?.plan_id,
                                "plan_name" to it.plan?.name,
                                "hour" to it.plan?.hour,
                                "memory" to it.plan?.memory,
                                "price" to it.plan?.price,
                                "memory" to it.plan?.memory,
                                "special" to it.plan?.special,
                                "free_trial" to it.plan?.free_trial,
                                "service" to it.plan?.service,
                                "cloud_type" to it.plan?.cloud_type,
                                "type" to it.plan?.type,
                                "num_of_camera" to it.plan?.num_of_camera,
                                "process_status" to it.plan?.process_status
                            ),
                            "is_event" to it.isEvent
                        )
                    )
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetCamSetting(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // The flag list is wrapped in a CamSetting request; the raw reply is encoded to a JSON
        // string and sent under setting, for Dart to decode.
        val flag = call.argument<List<String>>("flag")!!
        getDeviceSetupRawUseCase(camId, CommonRequest.CamSetting(flag))
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { it ->
                    Timber.tag("[DeviceSetupActivity]").d("getCamSetting: $it")
                    success(result, mapOf("setting" to jsonEncode(it)))
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetCamSetting(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        // The body string is passed through unchanged, so Dart is expected to build it in the raw
        // form the use case accepts.
        val body = call.argument<String>("body")!!
        setDeviceSetupRawUseCase(camId, body)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    Timber.tag("[DeviceSetupActivity]").d("setCamSetting")
                    success(result)
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleSetTuyaRoomId(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        val roomId = call.argument<Number>("room_id")!!.toLong()
        // room_id may arrive as Integer or Long from the channel, so it is widened to Long.
        setTuyaRoomIdUseCase(devId, roomId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                { success(result) },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetTuyaRoomId(call: MethodCall, result: MethodChannel.Result) {
        val devId = call.argument<String>("dev_id")!!
        getTuyaRoomIdUseCase(devId)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe(
                {
                    // The room id is sent bare under room_id, with the type the use case returns.
                    success(result, mapOf("room_id" to it))
                },
                { processError(it, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun handleGetButtonLayout(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!

        // The lookup is keyed by the integer camera id; a camera with no saved layout yields null,
        // and that null is passed to success.
        success(result, pref.buttonLayoutInfo[camId])
    }

    private fun handleSetButtonLayout(call: MethodCall, result: MethodChannel.Result) {
        val camId = call.argument<Int>("cam_id")!!
        val map = call.argument<Map<String, Boolean>>("map")!!

        // The new map replaces the old entry for this camera wholesale; for example a saved
        // {a:true, b:false} followed by {a:false} leaves only {a:false}.
        val buttonLayoutInfo = pref.buttonLayoutInfo.toMutableMap()
        buttonLayoutInfo[camId] = map

        pref.buttonLayoutInfo = buttonLayoutInfo
        success(result)
    }

    /**
     * Every handler's error path comes here, so each failure is logged through Timber before
     * FlutterUtils turns it into the channel error reply.
     */
    private fun processError(e: Throwable, result: MethodChannel.Result) {
        Timber.e(e)
        FlutterUtils.error(result, e)
    }

    /**
     * A new Gson instance is created per call; a null value encodes to the text null.
     */
    private fun jsonEncode(value: Any?): String = Gson().toJson(value)

    companion object {
        // Serves both as the request code in the string overload of start and as the result code
        // set after a string-id device is deleted.
        private const val REQUEST_FINISH_CODE = 3001
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_PUSH_SD_CARD = "ARG_PUSH_SD_CARD"
        private const val ARG_GO_TO_SETUP_AV = "ARG_GO_TO_SETUP_AV"

        // Opens the page for an integer camera id with a plain startActivity, so no result comes
        // back; the two flags feed load_data through argRequestPushSdCard and argRequestSetupAV.
        fun start(
            context: Context,
            camId: Int,
            pushSDCard: Boolean = false,
            gotoSetupAV: Boolean = false,
        ) {
            val intent = Intent(context, DeviceSetupActivity::class.java).apply {
                putExtra(ARG_CAM_ID, camId)
                putExtra(ARG_PUSH_SD_CARD, pushSDCard)
                putExtra(ARG_GO_TO_SETUP_AV, gotoSetupAV)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }

        // The context must be an Activity, because it is cast before startActivityForResult; any
        // other Context throws ClassCastException at the cast.
        fun start(context: Context, devID: String) {
            val intent = Intent(context, DeviceSetupActivity::class.java).apply {
                putExtra(ARG_DEV_ID, devID)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            (context as Activity).startActivityForResult(intent, REQUEST_FINISH_CODE)
        }
    }
}
