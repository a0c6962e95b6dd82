package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.core.model.SnapshotSetup
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.libwidget.timeline.model.TimelineScale
import java.util.LinkedList

/**
 * Persisted app settings. Most getters return non-null types; only the nullable ones can report
 * that nothing is stored.
 */
interface PreferencesRepository {
    /**
     * Keys for the stored settings. Code refers to them by constant name, so renaming a constant
     * leaves the stored string unchanged.
     */
    companion object {
        const val PREF_SAVED_EMAIL = "PREF_SAVED_EMAIL"
        const val PREF_SAVED_PWD = "PREF_SAVED_PWD"
        const val PREF_ACCP_TOKEN = "PREF_ACCP_TOKEN"
        const val PREF_ACCP_TOKEN_EXPIRED_TIME = "PREF_ACCP_TOKEN_EXPIRED_TIME"
        const val PREF_SVCP_TOKEN = "PREF_SVCP_TOKEN"
        const val PREF_SVCP_TOKEN_EXPIRED_TIME = "PREF_SVCP_TOKEN_EXPIRED_TIME"
        const val PREF_ACCP_VENDOR = "PREF_ACCP_VENDOR"
        const val PREF_SVCP_VENDOR = "PREF_SVCP_VENDOR"
        const val PREF_SVCP_URL = "PREF_SVCP_URL"
        const val PREF_CHECKED_AUTO_LOGIN = "PREF_CHECKED_AUTO_LOGIN"
        const val PREF_CHECKED_SAVE_EMAIL = "PREF_CHECKED_SAVE_EMAIL"
        const val PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX = "PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX"
        const val PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST = "PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST"
        const val PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING = "PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING"
        const val PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING = "PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING"
        const val PREF_PUSH_TOKEN = "PREF_PUSH_TOKEN"
        const val PREF_PUSH_RECEIVE = "PREF_PUSH_RECEIVE"
        const val PREF_PUSH_ENABLE_WAKE_LOCK = "PREF_PUSH_ENABLE_WAKE_LOCK"
        const val PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE = "PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE"
        /**
         * The blocked cam id is an Int, while the Tuya blocked id below is a String; the two id
         * spaces are separate.
         */
        const val PREF_PUSH_BLOCKED_CAM_ID = "PREF_PUSH_BLOCKED_CAM_ID"
        const val PREF_TUYA_PUSH_BLOCKED_DEV_ID = "PREF_TUYA_PUSH_BLOCKED_DEV_ID"
        const val PREF_ADVERTISING_ID = "PREF_ADVERTISING_ID"
        const val PREF_DEVICE_SORT_TYPE = "PREF_DEVICE_SORT_TYPE"
        const val PREF_MQTT_URL = "PREF_MQTT_URL"
        const val PREF_BUTTON_LAYOUT_INFO = "PREF_BUTTON_LAYOUT_INFO"
        const val PREF_TIMELINE_SCALE = "PREF_TIMELINE_SCALE"
        /**
         * The key strings use BUNR, while the accessor methods say BurnIn. Search for both when
         * tracing this setting.
         */
        const val PREF_ENABLE_BUNR_IN = "PREF_ENABLE_BUNR_IN"
        const val PREF_BUNR_IN_ALPHA_VALUE = "PREF_BUNR_IN_ALPHA_VALUE"
        const val PREF_SETUP_OPEN_EYES_ALERT_TYPE = "PREF_SETUP_OPEN_EYES_ALERT_TYPE"
        const val PREF_SETUP_OPEN_EYES_PROBABILITY = "PREF_SETUP_OPEN_EYES_PROBABILITY"
        const val PREF_SETUP_SMILING_PROBABILITY = "PREF_SETUP_SMILING_PROBABILITY"
        const val PREF_NEED_FORCE_REFRESH_DEVICE_LIST = "PREF_NEED_FORCE_REFRESH_DEVICE_LIST"
        const val PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST = "PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST"
        const val PREF_TMP_VIDEO_PATH = "PREF_TMP_VIDEO_PATH"
        /**
         * This constant's string is not the same as its name, so search by the string value when
         * matching stored data.
         */
        const val PREF_CONFIG_1CH_VIEWER_CLIMATE_SHOW_STATUS = "PREF_1CH_VIEWER_CONFIG_CLIMATE_SHOW_STATUS"
        const val PREF_TUYA_LOGIN_INFO = "PREF_TUYA_LOGIN_INFO"
        const val PREF_TUYA_LAST_REGISTER_PUSH_TOKENS = "PREF_TUYA_LAST_REGISTER_PUSH_TOKENS"
        const val PREF_TUYA_LAST_LOAD_DEVICE_NAMES = "PREF_TUYA_LAST_LOAD_DEVICE_NAMES"
        const val PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET = "PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET"
        const val PREF_SHOW_POWER_BTN_INFO = "PREF_SHOW_POWER_BTN_INFO"
        const val PREF_SHOW_REMOTE_ALERT = "PREF_SHOW_REMOTE_ALERT"
        const val PREF_TUYA_ENABLE_AEC_DEVICE = "PREF_TUYA_ENABLE_AEC_DEVICE"
        const val PREF_FLAG_ENABLE_IR_PIP = "PREF_FLAG_ENABLE_IR_PIP"
        const val PREF_IR_PIP_CAM_ID = "PREF_IR_PIP_CAM_ID"

    }

    /**
     * Tuya devices are keyed by String devId here, not by the Int devId or camId used elsewhere in
     * this interface.
     */
    fun isEnableAecTuyaDevice(devId: String): Boolean

    fun enableAecTuyaDevice(devId: String, enable: Boolean)

    fun setLoginAuth(auth: String)

    fun getLoginAuth(): String

    fun setLoginEmail(email: String)

    fun getLoginEmail(): String

    fun setLoginPwd(pwd: String)

    fun getLoginPwd(): String

    fun setCheckedAutoLogin(isChecked: Boolean)

    fun getCheckedAutoLogin(): Boolean

    fun setCheckedSaveEmail(isChecked: Boolean)

    fun getCheckedSaveEmail(): Boolean

    /**
     * 저장된 email 반환(저장된 값이 없으면 empty string 반환)
     */
    fun getSavedEmail(): String

    /**
     * 저장된 pwd 반환(저장된 값이 없으면 empty string 반환)
     */
    fun getSavedPwd(): String

    /**
     * email 을 저장함.
     */
    fun setSavedEmail(email: String)

    /**
     * pwd 를 저장함
     */
    fun setSavedPwd(pwd: String)

    /**
     * Accp and Svcp tokens are kept apart, and each has its own token key and expiry-time key
     * above.
     */
    fun setAccpToken(token: Token)

    fun setSvcpToken(token: Token)

    /**
     * Returns a non-null Token, so an unset token cannot show up as null.
     */
    fun getAccpToken(): Token

    fun getSvcpToken(): Token

    fun setAccpVendor(awsVendor: String)

    fun setSvcpVendor(vendor: String)

    fun getAccpVendor(): String

    fun getSvcpVendor(): String

    fun setSvcpUrl(svcpUrl: String)

    fun getSvcpUrl(): String

    fun setCheckedNoticeNotShowLastIndex(noticeIndex: Int)

    fun getCheckedNoticeNotShowLastIndex(): Int

    /**
     * Per-entry form, keyed by email plus devId. The Map overload and
     * getControlDevicePowerInDeviceList read and write the whole set at once.
     */
    fun setControlDevicePowerInDeviceList(email: String, devId: Int, control: Boolean)

    fun setControlDevicePowerInDeviceList(map: Map<String, Boolean>)

    fun isControlDevicePowerInDeviceList(email: String, devId: Int): Boolean

    fun getControlDevicePowerInDeviceList(): Map<String, Boolean>

    fun setCheckDoNotShowAgainDirectModeWarning(doNotShow: Boolean)

    fun getCheckDoNotShowAgainDirectModeWarning(): Boolean

    fun setCheckDoNotShowMobileDataWarning(doNotShow: Boolean)

    fun getCheckDoNotShowMobileDataWarning(): Boolean

    fun setPushToken(pushToken: String)

    fun getPushToken(): String

    /**
     * Push 수신 여부
     * 설정 false의 경우 푸쉬 수신 모든 인터페이스 skip
     */
    fun setPushReceive(receive: Boolean)

    /**
     * Push 수신 여부
     * 설정 false의 경우 푸쉬 수신 모든 인터페이스 skip
     */
    fun getPushReceive(): Boolean

    /**
     * 디바이스 깨우기 & 진동 설정
     */
    fun setPushEnableWakeLock(enable: Boolean)

    /**
     * 디바이스 깨우기 & 진동 설정
     */
    fun getPushEnableWakeLock(): Boolean

    /**
     * 설정시 해당 카메라와 연결되어 있는동안은 푸쉬인터페이스를 skip함
     */
    fun setPushEnableBlockWhenWatchingDevice(enable: Boolean)

    /**
     * 설정시 해당 카메라와 연결되어 있는동안은 푸쉬인터페이스를 skip함
     */
    fun getPushEnableBlockWhenWatchingDevice(): Boolean

    /**
     * 해당 캠과 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    fun setPushBlockedCamId(id: Int)

    /**
     * 해당 캠과 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    fun getPushBlockedCamId(): Int

    /**
     * 해당 Tuya 디바이스와 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    fun setTuyaPushBlockedDevId(devId: String)

    /**
     * 해당 Tuya 디바이스와 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    fun getTuyaPushBlockedDevId(): String

    /**
     * Advertising ID
     */
    fun setAdvertisingId(advertisingId: String)

    /**
     * Advertising ID
     */
    fun getAdvertisingId(): String

    /**
     * 디바이스 리스트에서 디바이스 정렬 타입
     */
    fun setDeviceListSortType(type: DeviceListSortType)

    /**
     * 디바이스 리스트에서 디바이스 정렬 타입
     */
    fun getDeviceListSortType(): DeviceListSortType

    /**
     * mqtt url
     */
    fun setMqttUrl(url: String)

    /**
     * mqtt url
     */
    fun getMqttUrl(): String

    /**
     * 디바이스 리스트에서 디바이스 버튼 레이아웃 정보 설정
     */
    fun setButtonLayoutInfo(buttonLayoutInfo: Map<Int, Map<String, Boolean>>)

    /**
     * 디바이스 버튼 레이아웃 정보 불러오기
     */
    fun getButtonLayoutInfo(): Map<Int, Map<String, Boolean>>

    /**
     * 디바이스 리스트에서 버튼 레이아웃 전체 맵 불러오기
     */
    fun getButtonLayoutMap(): HashMap<String, HashMap<Int, HashMap<String, LinkedList<String>>>>

    /**
     * 디바이스 리스트에서 버튼 레이아웃 리스트 정보 불러오기
     */
    fun getButtonLayout(email: String, camId: Int): MutableMap<String, LinkedList<String>>?

    /**
     * 타임라인 줌 레벨 저장
     */
    fun setTimelineScale(timelineScale: TimelineScale)

    /**
     * 타임라인 줌 레벨 불러오기
     */
    fun getTimelineScale(): TimelineScale

    /**
     * 번인방지 기능 활성화
     */
    fun setEnableBurnInOn(enable: Boolean)

    /**
     * 번인방지 기능 활성화 여부 가져오기
     */
    fun getEnableBurnInOn(): Boolean

    /**
     * 번인방지 옵션 - 알파값
     */
    fun setBurnInAlphaValue(value: Int)

    /**
     * 번인방지 기능 - 알파값 가져오기
     */
    fun getBurnInAlphaValue(): Int

    /**
     * 눈감음 상태 알림 레벨 저장
     * @param type Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun setSetupOpenEyesAlertType(type: Int)

    /**
     * 눈감음 상태 알림 레벨 반환
     * @returns Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun getSetupOpenEyesAlertType(): Int

    /**
     * 눈감음 상태 인식 확률값 저장
     * @param probability Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun setSetupOpenEyesProbability(probability: Int)

    /**
     * 눈감음 상태 인식 확률값 반환
     * @returns Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun getSetupOpenEyesProbability(): Int

    /**
     * 웃음 상태 인식 확률값 저장
     * @param probability Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun setSetupSmilingProbability(probability: Int)

    /**
     * 웃음 상태 인식 확률값 반환
     * @returns Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    fun getSetupSmilingProbability(): Int

    /**
     * 디바이스 리스트 다시 그리는 트리거
     */
    fun setNeedForceRefreshDeviceList(needForceRefresh: Boolean)

    /**
     * 디바이스 리스트 다시 그리는 트리거
     */
    fun getNeedForceRefreshDeviceList(): Boolean

    /**
     * Stored per email. The result is nullable and separate from an empty list, so callers must
     * handle both cases.
     */
    fun getFourChannelAssignData(email: String): ArrayList<String>?

    fun setFourChannelAssignData(email: String, chArr: ArrayList<String>)

    /**
     * 임시 비디오 저장 path
     */
    fun setTmpVideoPath(path: String)

    /**
     * 임시 비디오 저장 path
     */
    fun getTmpVideoPath(): String

    /**
     * Stored per devId. The getter returns a non-null Boolean even for a devId that was never set.
     */
    fun setConfig1chViewerClimateShowState(devId: Int, showState: Boolean)

    fun getConfig1chViewerClimateShowState(devId: Int): Boolean

    /**
     * Tuya login info
     */
    fun getTuyaLoginInfo(): AccpResponse.TuyaLoginInfo

    /**
     * Tuya login info
     */
    fun setTuyaLoginInfo(info: AccpResponse.TuyaLoginInfo)

    /**
     * Tuya Push register info
     */
    fun getTuyaLastRegisterPushTokens(): Map<String, String?>?

    /**
     * Tuya Push register info
     */
    fun setTuyaLastRegisterPushTokens(tokens: Map<String, String?>)

    /**
     * Per-uid view of the same data that the map overloads below read and write as a whole.
     */
    fun getTuyaLastLoadDeviceNames(uid: String): List<String>?

    fun setTuyaLastLoadDeviceNames(uid: String, names: List<String>)

    /**
     * The whole-map read is nullable, so callers must handle a null result as well as an empty
     * map.
     */
    fun getTuyaLastLoadDeviceNames(): Map<String, List<String>>?

    fun setTuyaLastLoadDeviceNames(map: Map<String, List<String>>)

    /**
     * The token may be null, which matches the String? values in getTuyaLastRegisterPushTokens.
     */
    fun setTuyaLastRegisterPushToken(uid: String, pushToken: String?)

    fun getTuyaLastRegisterPushToken(uid: String): String?

    fun getInt(key: String): Int?

    fun setInt(key: String, value: Int)

    /**
     * getInt and getBoolean return null rather than a default, so each caller picks its own
     * fallback.
     */
    fun getBoolean(key: String): Boolean?

    fun setBoolean(key: String, value: Boolean)

    /**
     * A set of emails that is never null. An empty set means no email is listed.
     */
    fun getNotShowDialogButtonLayoutNoticeEmailSet(): Set<String>

    fun setNotShowDialogButtonLayoutNoticeEmailSet(emailSet: Set<String>)

    /**
     * Keys come back typed as String?, although the setter only accepts non-null String keys.
     * Lookups must allow for that.
     */
    fun getShowPowerBtnInfo(): Map<String?, Boolean>

    fun setShowPowerBtnInfo(map: Map<String, Boolean>)

    fun getShowRemoteAlert(): Map<String, Boolean>

    fun setShowRemoteAlert(map: Map<String, Boolean>)

    /**
     * This interface offers only a getter for this value.
     */
    fun getSnapshotSetup(): SnapshotSetup

    fun getEnabledSpkState(): Boolean

    fun setEnabledSpkState(enabled: Boolean)

    fun getRemotePipModeCamId(): Int

    fun setRemotePipModeCamId(camId: Int)

    fun getRemotePipMode(): Boolean

    fun setRemotePipMode(enabled: Boolean)
}
