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

    var loginAuth: String

    var loginEmail: String

    var loginPwd: String

    var checkedAutoLogin: Boolean

    var checkedSaveEmail: Boolean

    /**
     * 저장된 email 반환(저장된 값이 없으면 empty string 반환)
     */
    var savedEmail: String

    /**
     * 저장된 pwd 반환(저장된 값이 없으면 empty string 반환)
     */
    var savedPwd: String

    /**
     * Accp and Svcp tokens are kept apart, and each has its own token key and expiry-time key
     * above.
     */
    var accpToken: Token?

    var svcpToken: Token?

    var accpVendor: String

    var svcpVendor: String

    var svcpUrl: String?

    var checkedNoticeNotShowLastIndex: Int

    /**
     * Per-entry form, keyed by email plus devId. The Map overload and
     * getControlDevicePowerInDeviceList read and write the whole set at once.
     */
    fun setControlDevicePowerInDeviceList(email: String, devId: Int, control: Boolean)

    var controlDevicePowerInDeviceList: Map<String, Boolean>

    fun isControlDevicePowerInDeviceList(email: String, devId: Int): Boolean

    var checkDoNotShowAgainDirectModeWarning: Boolean

    var checkDoNotShowMobileDataWarning: Boolean

    var pushToken: String

    /**
     * Push 수신 여부
     * 설정 false의 경우 푸쉬 수신 모든 인터페이스 skip
     */
    var pushReceive: Boolean

    /**
     * 디바이스 깨우기 & 진동 설정
     */
    var pushEnableWakeLock: Boolean

    /**
     * 설정시 해당 카메라와 연결되어 있는동안은 푸쉬인터페이스를 skip함
     */
    var pushEnableBlockWhenWatchingDevice: Boolean

    /**
     * 해당 캠과 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    var pushBlockedCamId: Int

    /**
     * 해당 Tuya 디바이스와 연결되어 있는 동안은 푸쉬 인터페이스 Skip
     */
    var tuyaPushBlockedDevId: String?

    /**
     * Advertising ID
     */
    var advertisingId: String

    /**
     * 디바이스 리스트에서 디바이스 정렬 타입
     */
    var deviceListSortType: DeviceListSortType

    /**
     * mqtt url
     */
    var mqttUrl: String?

    /**
     * 디바이스 리스트에서 디바이스 버튼 레이아웃 정보 설정
     */
    var buttonLayoutInfo: Map<Int, Map<String, Boolean>>

    /**
     * 디바이스 리스트에서 버튼 레이아웃 전체 맵 불러오기
     */
    fun getButtonLayoutMap(): HashMap<String, HashMap<Int, HashMap<String, LinkedList<String>>>>

    /**
     * 디바이스 리스트에서 버튼 레이아웃 리스트 정보 불러오기
     */
    fun getButtonLayout(email: String, camId: Int): Map<String, LinkedList<String>>?

    /**
     * 타임라인 줌 레벨 저장
     */
    var timelineScale: TimelineScale

    /**
     * 번인방지 기능 활성화
     */
    var enableBurnInOn: Boolean

    /**
     * 번인방지 옵션 - 알파값
     */
    var burnInAlphaValue: Int

    /**
     * 눈감음 상태 알림 레벨 저장
     * @param type Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    var setupOpenEyesAlertType: Int

    /**
     * 눈감음 상태 인식 확률값 저장
     * @param probability Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    var setupOpenEyesProbability: Int

    /**
     * 웃음 상태 인식 확률값 저장
     * @param probability Int
     * 0 -> High 1 -> Middle 2 -> Low
     */
    var setupSmilingProbability: Int

    /**
     * 디바이스 리스트 다시 그리는 트리거
     */
    var needForceRefreshDeviceList: Boolean

    /**
     * Stored per email as four slots; an empty slot is null.
     */
    fun getFourChannelAssignData(email: String): ArrayList<String?>

    fun setFourChannelAssignData(email: String, chArr: ArrayList<String?>)

    /**
     * 임시 비디오 저장 path
     */
    var tmpVideoPath: String?

    /**
     * Stored per devId. The getter returns a non-null Boolean even for a devId that was never set.
     */
    fun setConfig1chViewerClimateShowState(devId: Int, showState: Boolean)

    fun getConfig1chViewerClimateShowState(devId: Int): Boolean

    /**
     * Tuya login info
     */
    var tuyaLoginInfo: AccpResponse.TuyaLoginInfo?

    /**
     * Tuya Push register info
     */
    var tuyaLastRegisterPushTokens: Map<String, String>

    /**
     * Per-uid view of the same data that the map overloads below read and write as a whole.
     */
    fun getTuyaLastLoadDeviceNames(uid: String): List<String>?

    fun setTuyaLastLoadDeviceNames(uid: String, names: List<String>)

    var tuyaLastLoadDeviceNames: Map<String, List<String>>

    fun setTuyaLastRegisterPushToken(uid: String, pushToken: String)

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
    var notShowDialogButtonLayoutNoticeEmailSet: Set<String>

    /**
     * Keys come back typed as String?, although the setter only accepts non-null String keys.
     * Lookups must allow for that.
     */
    var showPowerBtnInfo: Map<String, Boolean>

    var showRemoteAlert: Map<String, Boolean>

    /**
     * This interface offers only a getter for this value.
     */
    fun getSnapshotSetup(): SnapshotSetup

    var enabledSpkState: Boolean

    var remotePipModeCamId: Int

    var remotePipMode: Boolean
}
