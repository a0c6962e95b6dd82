/*
 * Stores the app's login state, push options, per-user and per-device UI state and other settings
 * in the app's default SharedPreferences, and delegates a few values to the LocalData app-data
 * object. Simple values map one preference key to one property. Structured values, such as
 * per-user or per-device flags and lists, are kept as JSON strings through Gson. The single-entry
 * setters read the whole map, copy it into a mutable one, change one entry and write the whole map
 * back. Some getters migrate older data: when a key is missing they read LocalData and save the
 * result. Every preference write uses apply(), so a later read sees the new value at once while
 * the disk write happens in the background.
 */
package com.zennedex.egloo.domain.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.core.model.SnapshotSetup
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.libwidget.timeline.model.TimelineScale
import timber.log.Timber
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * App 내에 데이터를 저장하는 클래스
 *
 * @property context Context
 */
class PreferencesRepositoryImpl(private val context: Context) : PreferencesRepository {

    /**
     * This is the app-wide default preference file, so these key names share one namespace with
     * any other code that opens the default preferences.
     */
    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * One Gson instance is shared by the JSON-backed map properties; tuyaLoginInfo builds its own
     * Gson on each call instead.
     */
    private val gson = Gson()

    /**
     * ACCP API 호출에 필요한 토큰
     */
    override var accpToken: Token?
        get() {
            // A token counts as present only when its string exists; its expiry is kept under a
            // separate key.
            val tokenString = pref.getString(PREF_ACCP_TOKEN, null)
            return if (tokenString != null) {
                val time = pref.getLong(PREF_ACCP_TOKEN_EXPIRED_TIME, 0)
                // An expired token reads back as null but is not deleted. For example, expiry 1000
                // and current time 2000 give null, while expiry 3000 gives Token(value, 3000). A
                // missing expiry key reads as 0, so a token string with no expiry always counts as
                // expired.
                if (time < DateUtils.curMillis()) null
                else Token(tokenString, time)
            } else null
        }
        set(value) {
            // Assigning null stores a null string, which SharedPreferences treats as removing the
            // key, and resets the expiry to 0. The string and the expiry go in two separate edits,
            // each applied on its own.
            pref.edit().putString(PREF_ACCP_TOKEN, value?.value).apply()
            pref.edit().putLong(PREF_ACCP_TOKEN_EXPIRED_TIME, value?.expiredTime ?: 0).apply()
        }

    /**
     * SVCP API 호출에 필요한 토큰
     */
    override var svcpToken: Token?
        get() {
            // Uses the same scheme as accpToken, under the SVCP keys.
            val tokenString = pref.getString(PREF_SVCP_TOKEN, null)
            return if (tokenString != null) {
                val time = pref.getLong(PREF_SVCP_TOKEN_EXPIRED_TIME, 0)
                // When the expiry is 0 (cleared or never set), any current time makes this return
                // null.
                if (time < DateUtils.curMillis()) null
                else Token(tokenString, time)
            } else null
        }
        set(value) {
            // Clearing with null removes the token string and zeroes its expiry, the same as the
            // ACCP setter.
            pref.edit().putString(PREF_SVCP_TOKEN, value?.value).apply()
            pref.edit().putLong(PREF_SVCP_TOKEN_EXPIRED_TIME, value?.expiredTime ?: 0).apply()
        }

    /**
     * ACCP, SVCP API 호출에 필요한 authorization
     */
    override var loginAuth: String
        get() = pref.getString(PREF_LOGIN_AUTH, null) ?: ""
        set(value) { pref.edit().putString(PREF_LOGIN_AUTH, value).apply() }

    /**
     *  SVCP Vendor
     */
    override var svcpVendor: String
        get() {
            // When nothing is stored, the getter falls back to the literal default vendor code and
            // does not write that default back.
            val vendor = pref.getString(PREF_SVCP_VENDOR, null) ?: "TC"
            // Every read is logged at error level, stored value included.
            Timber.e("[Preferences][svcpVendor] get value is $vendor")
            return vendor
        }
        set(value){
            Timber.e("[Preferences][svcpVendor] set value is $value")
            pref.edit().putString(PREF_SVCP_VENDOR, value).apply()
        }

    /**
     *  ACCP Vendor
     */
    override var accpVendor: String
        get() {
            // Uses the same fallback as svcpVendor, but reads are not logged.
            return pref.getString(PREF_ACCP_VENDOR, null) ?: "TC"
        }
        set(value){
            Timber.e("[Preferences][accpVendor] set value is $value")
            pref.edit().putString(PREF_ACCP_VENDOR, value).apply()
        }


    /**
     * An unset push token reads as an empty string rather than null, so callers test it for
     * emptiness.
     */
    override var pushToken: String
        get() {
            val value = pref.getString(PREF_PUSH_TOKEN, null) ?: ""
            Timber.e("[Preferences][pushToken] get value is $value")
            return value
        }
        set(value) {
            Timber.e("[Preferences][pushToken] set value is $value")
            pref.edit().putString(PREF_PUSH_TOKEN, value).apply()
        }

    /**
     * Defaults to true, so push reception stays on until it is explicitly turned off.
     */
    override var pushReceive: Boolean
        get() {
            return pref.getBoolean(PREF_PUSH_RECEIVE, true)
        }
        set(value) {
            pref.edit().putBoolean(PREF_PUSH_RECEIVE, value).apply()
        }

    override var pushEnableWakeLock: Boolean
        get() {
            // contains() is checked first because a getBoolean default alone cannot tell an unset
            // key from a stored value.
            return if (pref.contains(PREF_PUSH_ENABLE_WAKE_LOCK))
                pref.getBoolean(PREF_PUSH_ENABLE_WAKE_LOCK, true)
            else {
                // When the key is missing, the value comes from the older LocalData app data and
                // is written back through the setter. This migration therefore runs once, and
                // later reads go straight to preferences.
                LocalData.getAppData(context).isEnabledWakeLock.also {
                    pushEnableWakeLock = it
                }
            }
        }
        set(value) {
            pref.edit().putBoolean(PREF_PUSH_ENABLE_WAKE_LOCK, value).apply()
        }

    override var pushEnableBlockWhenWatchingDevice: Boolean
        get() = pref.getBoolean(PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE, false)
        set(value) {
            pref.edit().putBoolean(PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE, value).apply()
        }

    /**
     * Reads -1 when no camera id has been stored.
     */
    override var pushBlockedCamId: Int
        get() = pref.getInt(PREF_PUSH_BLOCKED_CAM_ID, -1)
        set(value) {
            pref.edit().putInt(PREF_PUSH_BLOCKED_CAM_ID, value).apply()
        }
    /**
     * Reads null when unset; assigning null removes the key.
     */
    override var tuyaPushBlockedDevId: String?
        get() = pref.getString(PREF_TUYA_PUSH_BLOCKED_DEV_ID, null)
        set(value) {
            pref.edit().putString(PREF_TUYA_PUSH_BLOCKED_DEV_ID, value).apply()
        }

    /**
     * 광고 식별자
     */
    override var advertisingId: String
        get() = pref.getString(PREF_ADVERTISING_ID, "") ?: ""
        set(value) {
            pref.edit().putString(PREF_ADVERTISING_ID, value).apply()
        }

    /**
     * 저장된 이메일 정보
     */
    override var savedEmail: String
        get() = pref.getString(PREF_SAVED_EMAIL, "") ?: ""
        set(value) {
            pref.edit().putString(PREF_SAVED_EMAIL, value).apply()
        }

    /**
     * 저장된 비밀번호 정보
     */
    override var savedPwd: String
        get() = pref.getString(PREF_SAVED_PWD, "") ?: ""
        set(value) {
            pref.edit().putString(PREF_SAVED_PWD, value).apply()
        }

    /**
     * 자동로그인 체크 여부
     */
    override var checkedAutoLogin: Boolean
        get() = pref.getBoolean(PREF_CHECKED_AUTO_LOGIN, false)
        set(value) {
            pref.edit().putBoolean(PREF_CHECKED_AUTO_LOGIN, value).apply()
        }
    /**
     * 이메일 저장 체크 여부
     */
    override var checkedSaveEmail: Boolean
        get() = pref.getBoolean(PREF_CHECKED_SAVE_EMAIL, false)
        set(value) {
            pref.edit().putBoolean(PREF_CHECKED_SAVE_EMAIL, value).apply()
        }

    /**
     * 로그인한 이메일 주소 저장
     */
    override var loginEmail: String
        get() = pref.getString(PREF_LOGIN_EMAIL, "") ?: ""
        set(value) {
            pref.edit().putString(PREF_LOGIN_EMAIL, value).apply()
        }

    /**
     * 로그인한 비밀번호 저장
     */
    override var loginPwd: String
        get() = pref.getString(PREF_LOGIN_PWD, "") ?: ""
        set(value) {
            pref.edit().putString(PREF_LOGIN_PWD, value).apply()
        }


    /**
     * "다시 보지 않기" 설정을 한 계정(loginId) 리스트
     */
    override var notShowDialogButtonLayoutNoticeEmailSet: Set<String>
        get() = pref.getStringSet(PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET, emptySet()) ?: emptySet()
        set(value) {
            // Writes the given set whole; readers get an empty set when nothing has been stored.
            pref.edit().putStringSet(PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET, value).apply()
        }

    /**
     * 스피커 동작 상태
     */
    override var enabledSpkState: Boolean
        get() = LocalData.getAppData(context).enabledSpkLastState
        set(value) {
            // Unlike the preference-backed properties, this value lives in the LocalData app data.
            // It is persisted only by the explicit commitAppData call that follows.
            LocalData.getAppData(context).enabledSpkLastState = value
            LocalData.commitAppData(context)
        }

    /**
     * 버튼 배치 관련 설정 (LocalData 에서 가져오는 값)
     */
    override fun getButtonLayoutMap(): HashMap<String, HashMap<Int, HashMap<String, LinkedList<String>>>> =
        LocalData.getAppData(context).buttonLayout ?: HashMap<String, HashMap<Int, HashMap<String, LinkedList<String>>>>()

    /**
     * Looks up the layout by email, then by camera id, and builds a copy with fresh LinkedLists
     * for the display, folder and not-used categories, so callers can change the lists without
     * touching the source. It returns null when either key is missing. It also returns null when
     * any of the three categories is absent: the !! throws, and the exception is logged and
     * swallowed.
     */
    override fun getButtonLayout(email: String, camId: Int): Map<String, LinkedList<String>>? {
        return getButtonLayoutMap()[email]?.get(camId)?.let {
            try {
                HashMap<String, LinkedList<String>>().also { copy ->
                    copy[BUTTON_LAYOUT_DISPLAY] = LinkedList(it[BUTTON_LAYOUT_DISPLAY]!!)
                    copy[BUTTON_LAYOUT_FOLDER] = LinkedList(it[BUTTON_LAYOUT_FOLDER]!!)
                    copy[BUTTON_LAYOUT_NOT_USED] = LinkedList(it[BUTTON_LAYOUT_NOT_USED]!!)
                    // Runs only after all three copies succeed. It removes the camId entry from
                    // the per-email map that getButtonLayoutMap returns, so a later lookup on that
                    // same map object finds nothing. No commitAppData call is made here.
                    getButtonLayoutMap()[email]?.remove(camId)
                }.toMap().also {
                    // Logs the result at info level under a fixed tag.
                    Timber.tag("khy").i("getButtonLayout $it")
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

    /**
     * 디바이스 리스트 소팅 타입
     */
    override var deviceListSortType: DeviceListSortType
        get() {
            // The sort type is stored as its enum ordinal; an unset key reads 0, the first
            // constant. Because the ordinal is stored, reordering or inserting constants changes
            // what old stored values mean.
            val index = pref.getInt(PREF_DEVICE_SORT_TYPE, 0)
            return try {
                // An out-of-range index, including a negative one, throws an
                // IndexOutOfBoundsException (ArrayIndexOutOfBoundsException is a subclass). The
                // read then falls back to DATE instead of failing.
                DeviceListSortType.values()[index]
            } catch (e: IndexOutOfBoundsException) {
                DeviceListSortType.DATE
            }
        }
        set(value) {
            pref.edit().putInt(PREF_DEVICE_SORT_TYPE, value.ordinal).apply()
        }

    override fun getSnapshotSetup(): SnapshotSetup {
        // The snapshot setup comes straight from the LocalData app data, not from preferences.
        return LocalData.getAppData(context).snapshotSetup
    }

    /**
     * 에코 캔슬링(AEC)이 켜진 Tuya 디바이스 ID 목록
     */
    private var enabledAecTuyaDevice: Set<String>
        get() = pref.getStringSet(PREF_TUYA_ENABLE_AEC_DEVICE, emptySet()) ?: emptySet()
        set(value) {
            pref.edit().putStringSet(PREF_TUYA_ENABLE_AEC_DEVICE, value).apply()
        }

    override fun isEnableAecTuyaDevice(devId: String): Boolean {
        // Returns true only when devId is in the stored set; an unset key yields an empty set and
        // so false.
        return enabledAecTuyaDevice.contains(devId)
    }

    override fun enableAecTuyaDevice(devId: String, enable: Boolean) {
        // The set returned by getStringSet must not be changed in place, so it is copied into a
        // mutable set, changed, and written back whole. Adding an id that is already present, or
        // removing one that is not, leaves the contents the same but still rewrites them.
        val oldValue = enabledAecTuyaDevice.toMutableSet()
        if (enable) {
            oldValue.add(devId)
        } else {
            oldValue.remove(devId)
        }
        enabledAecTuyaDevice = oldValue
    }

    override var tuyaLoginInfo: AccpResponse.TuyaLoginInfo?
        get() {
            // The login info is stored as JSON. A missing key gives null, which Gson turns into a
            // null result rather than an exception.
            val json = pref.getString(PREF_TUYA_LOGIN_INFO, null)
            return try {
                // Builds a new Gson on every read; malformed JSON gives null instead of throwing.
                GsonBuilder().create().fromJson(json, AccpResponse.TuyaLoginInfo::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        set(value) {
            // A null value leaves json null, so the following put removes the key.
            val json = value?.let {
                GsonBuilder().create().toJson(value)
            }
            pref.edit().putString(PREF_TUYA_LOGIN_INFO, json).apply()
        }

    override var tuyaLastRegisterPushTokens: Map<String, String>
        get() {
            // A missing key reads as an empty string, and any exception from Gson parsing is
            // caught and turned into an empty map.
            val json = pref.getString(PREF_TUYA_LAST_REGISTER_PUSH_TOKENS, "")
            return try {
                // The raw Map type leaves value types to Gson's defaults. JSON strings come back
                // as String, so string-to-string entries round-trip; a number stored as a value
                // would come back as Double.
                gson.fromJson(json, Map::class.java as Type)
            } catch (e: Exception) {
                emptyMap<String, String>()
            }
        }
        set(value) {
            // Serializes the whole map and replaces the previous JSON on each assignment.
            val uid2Token = gson.toJson(value)
            pref.edit().putString(PREF_TUYA_LAST_REGISTER_PUSH_TOKENS, uid2Token).apply()
        }
    override fun getTuyaLastRegisterPushToken(uid: String): String {
        // An unknown uid gives an empty string.
        return tuyaLastRegisterPushTokens[uid] ?: ""
    }
    override fun setTuyaLastRegisterPushToken(uid: String, pushToken: String) {
        // A read-modify-write of the whole map. For example, {"u1":"t1"} followed by
        // setTuyaLastRegisterPushToken("u2","t2") stores {"u1":"t1","u2":"t2"}, and setting "u1"
        // again replaces only its token.
        val uid2Token = tuyaLastRegisterPushTokens.toMutableMap()
        uid2Token[uid] = pushToken
        tuyaLastRegisterPushTokens = uid2Token
    }


    override var tuyaLastLoadDeviceNames: Map<String, List<String>>
        get() {
            // Follows the same JSON-map scheme as tuyaLastRegisterPushTokens; the list values come
            // back from Gson as ArrayLists of strings.
            val json = pref.getString(PREF_TUYA_LAST_LOAD_DEVICE_NAMES, "")
            return try {
                gson.fromJson(json, Map::class.java as Type)
            } catch (e: Exception) {
                emptyMap()
            }
        }
        set(value) {
            val uid2Token = gson.toJson(value)
            pref.edit().putString(PREF_TUYA_LAST_LOAD_DEVICE_NAMES, uid2Token).apply()
        }
    override fun getTuyaLastLoadDeviceNames(uid: String): List<String> {
        // An unknown uid gives an empty list.
        return tuyaLastLoadDeviceNames[uid] ?: emptyList()
    }
    override fun setTuyaLastLoadDeviceNames(uid: String, names: List<String>) {
        // Replaces the whole name list for that uid and keeps every other uid's entry.
        val uid2Names = tuyaLastLoadDeviceNames.toMutableMap()
        uid2Names[uid] = names
        tuyaLastLoadDeviceNames = uid2Names
    }


    override var controlDevicePowerInDeviceList: Map<String, Boolean>
        get() {
            // Holds one JSON object of flags, each keyed by an email and a device id joined
            // together.
            val json = pref.getString(PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST, "")
            return try {
                gson.fromJson(json, Map::class.java as Type)
            } catch (e: Exception) {
                emptyMap()
            }
        }
        set(value) {
            val map = gson.toJson(value)
            pref.edit().putString(PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST, map).apply()
        }
    override fun isControlDevicePowerInDeviceList(email: String, devId: Int): Boolean {
        // The key joins email and devId with '@'; for example, email "user" and devId 12 give
        // "user@12". A missing key reads as false.
        return controlDevicePowerInDeviceList["$email@$devId"] ?: false
    }
    override fun setControlDevicePowerInDeviceList(email: String, devId: Int, control: Boolean) {
        // Loads the map, copies it, sets the one key and rewrites the full map, like the other
        // per-entry setters.
        val list = controlDevicePowerInDeviceList.toMutableMap()
        list["$email@$devId"] = control
        controlDevicePowerInDeviceList = list
    }



    /**
     * Reads null when unset; assigning null removes the key.
     */
    override var tmpVideoPath: String?
        get() = pref.getString(PREF_TMP_VIDEO_PATH, null)
        set(value) {
            pref.edit().putString(PREF_TMP_VIDEO_PATH, value).apply()
        }

    /**
     * The defaults here (70, and 80 and 1 in the next two properties) are only returned while
     * nothing is stored; they are never written.
     */
    override var setupSmilingProbability: Int
        get() = pref.getInt(PREF_SETUP_SMILING_PROBABILITY, 70)
        set(value) {
            pref.edit().putInt(PREF_SETUP_SMILING_PROBABILITY, value).apply()
        }

    override var setupOpenEyesProbability: Int
        get() = pref.getInt(PREF_SETUP_OPEN_EYES_PROBABILITY, 80)
        set(value) {
            pref.edit().putInt(PREF_SETUP_OPEN_EYES_PROBABILITY, value).apply()
        }

    override var setupOpenEyesAlertType: Int
        get() = pref.getInt(PREF_SETUP_OPEN_EYES_ALERT_TYPE, 1)
        set(value) {
            pref.edit().putInt(PREF_SETUP_OPEN_EYES_ALERT_TYPE, value).apply()
        }


    override var timelineScale: TimelineScale
        get() {
            // Stored as an ordinal; when unset, the index defaults to the last TimelineScale
            // constant, so with 5 constants it reads index 4.
            val index = pref.getInt(PREF_TIMELINE_SCALE, TimelineScale.values().size - 1)
            return TimelineScale.values()[index]
        }
        set(value) {
            pref.edit().putInt(PREF_TIMELINE_SCALE, value.ordinal).apply()
        }


    private fun getFourChannelAssignDataMap(): Map<String, ArrayList<String?>> {
        // Every email's channel assignment lives in one JSON object keyed by email, and each value
        // is a list of channel slots.
        val assignData = pref.getString(PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST, "")
        return try {
            // A parse failure gives an empty map. With the raw Map type, each list comes back as
            // an ArrayList holding strings or nulls.
            gson.fromJson(assignData, Map::class.java as Type)
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun setFourChannelAssignDataMap(chArr: Map<String, ArrayList<String?>>) {
        // Serializes the whole email-keyed map and overwrites the stored JSON.
        val map = gson.toJson(chArr)
        pref.edit().putString(PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST, map).apply()
    }


    override fun getFourChannelAssignData(email: String): ArrayList<String?> {
        // Only an email with no entry in preferences goes through the LocalData fallback below.
        var assignData = getFourChannelAssignDataMap()[email]

        if(assignData == null){
            // Reads the older channel data for this email from the LocalData app data.
            val preAssignExtCamIds = LocalData.getAppData(context).getAllocateFourChannelCamIds(email)
            if(preAssignExtCamIds.isNullOrEmpty()){
                // With no older data, four empty slots are returned and nothing is saved, so this
                // fallback runs again on the next call.
                assignData = arrayListOf(null, null, null, null)
            }else{ // 예전 데이터 있는 경우 처리
                // Copies the older camera ids into the first slots as strings and leaves the rest
                // null; for example, ids [5, 9] become ["5","9",null,null].
                assignData = arrayListOf<String?>(null, null, null, null).apply {
                    preAssignExtCamIds.forEachIndexed { index, _ ->
                        set(index, preAssignExtCamIds.getOrNull(index)?.toString())
                    }
                }
                // Saving the migrated slots makes later calls read them from preferences and skip
                // LocalData.
                setFourChannelAssignData(email, assignData)
            }
        }

        return  assignData
    }

    override fun setFourChannelAssignData(email: String, chArr: ArrayList<String?>) {
        // Replaces this email's slot list and keeps every other email's entry.
        val oldValue = getFourChannelAssignDataMap().toMutableMap()
        oldValue[email] = chArr
        setFourChannelAssignDataMap(oldValue)
    }


    /**
     * MQTT 연결 URL
     */
    override var mqttUrl: String?
        get() = pref.getString(PREF_MQTT_URL, null)
        set(value) {
            pref.edit().putString(PREF_MQTT_URL, value).apply()
        }

    /**
     * SVCP 연결 URL
     */
    override var svcpUrl: String?
        get() = pref.getString(PREF_SVCP_URL, null)
        set(value) {
            pref.edit().putString(PREF_SVCP_URL, value).apply()
        }

    /**
     * Device List 강제 갱신 여부 설정
     */
    override var needForceRefreshDeviceList: Boolean
        get() = pref.getBoolean(PREF_NEED_FORCE_REFRESH_DEVICE_LIST, false)
        set(value) {
            pref.edit().putBoolean(PREF_NEED_FORCE_REFRESH_DEVICE_LIST, value).apply()
        }



    private fun getConfig1chViewerClimateShowState(): Map<String, Boolean> {
        // Keeps per-device show flags in one JSON object, with device ids as string keys because
        // JSON object keys are strings.
        val configstate = pref.getString(PREF_1CH_VIEWER_CONFIG_CLIMATE_SHOW_STATUS, "")
        return try {
            gson.fromJson(configstate, Map::class.java as Type)
        } catch (e: Exception) {
            emptyMap()
        }
    }
    private fun setConfig1chViewerClimateShowState(chArr: Map<String, Boolean>) {
        val map = gson.toJson(chArr)
        pref.edit().putString(PREF_1CH_VIEWER_CONFIG_CLIMATE_SHOW_STATUS, map).apply()
    }
    /**
     * 1ch Viewer config ui 에 환경정보 표시 여부
     */
    override fun getConfig1chViewerClimateShowState(devId: Int): Boolean {
        // Looks up devId by its string form, so 42 is looked up as "42"; an unknown id reads as
        // false.
        return getConfig1chViewerClimateShowState()[devId.toString()] ?: false
    }
    /**
     * 1ch Viewer config ui 에 환경정보 표시 여부 설정
     */
    override fun setConfig1chViewerClimateShowState(devId: Int, showState: Boolean) {
        // Loads the map, changes one device's flag and rewrites the whole map.
        val oldValue = getConfig1chViewerClimateShowState().toMutableMap()
        oldValue[devId.toString()] = showState
        setConfig1chViewerClimateShowState(oldValue)
    }

    /**
     * 적외선 PIP 동작 플래그
     */
    override var remotePipMode: Boolean
        get() = pref.getBoolean(PREF_FLAG_ENABLE_IR_PIP, false)
        set(value) {
            pref.edit().putBoolean(PREF_FLAG_ENABLE_IR_PIP, value).apply()
        }

    /**
     * 해당 카메라에서 리모콘 사용 여부 (Picture in Picture)
     */
    override var remotePipModeCamId: Int
        get() = pref.getInt(PREF_IR_PIP_CAM_ID, -1)
        set(value) {
            pref.edit().putInt(PREF_IR_PIP_CAM_ID, value).apply()
        }

    /**
     * 다시 보지 않기 체크 여부 (바로 연결 경고창)
     */
    override var checkDoNotShowAgainDirectModeWarning: Boolean
        get() = pref.getBoolean(PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING, false)
        set(value) {
            pref.edit().putBoolean(PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING, value).apply()
        }

    /**
     * 다시 보지 않기 체크 여부 (모바일 데이터 경고창)
     */
    override var checkDoNotShowMobileDataWarning: Boolean
        get() = pref.getBoolean(PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING, false)
        set(value) {
            pref.edit().putBoolean(PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING, value).apply()
        }

    /**
     * 공지사항 안보기 체크 했을 때 마지막 공지 위치 저장
     */
    override var checkedNoticeNotShowLastIndex: Int
        get() = pref.getInt(PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX, 0)
        set(value) {
            pref.edit().putInt(PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX, value).apply()
        }

    /**
     * [로컬에서 정의] 전원버튼 설명창 노출 여부를 저장
     */
    override var showPowerBtnInfo: Map<String, Boolean>
        get() {
            // Parsed with the raw Map type, and any failure gives an empty map. Callers change
            // entries by assigning a whole new map.
            val json = pref.getString(PREF_SHOW_POWER_BTN_INFO, "")
            return try {
                gson.fromJson(json, Map::class.java as Type)
            } catch (e: Exception) {
                emptyMap()
            }
        }
        set(value) {
            val map = gson.toJson(value)
            pref.edit().putString(PREF_SHOW_POWER_BTN_INFO, map).apply()
        }

    /**
     * [로컬에서 정의] 리모콘 설명창 노출 여부를 저장
     */
    override var showRemoteAlert: Map<String, Boolean>
        get() {
            // Uses the same scheme as showPowerBtnInfo, under its own key.
            val json = pref.getString(PREF_SHOW_REMOTE_ALERT, "")
            return try {
                gson.fromJson(json, Map::class.java as Type)
            } catch (e: Exception) {
                emptyMap()
            }
        }
        set(value) {
            val map = gson.toJson(value)
            pref.edit().putString(PREF_SHOW_REMOTE_ALERT, map).apply()
        }

    /**
     * 디바이스별 버튼 설정 여부를 저장
     */
    override var buttonLayoutInfo: Map<Int, Map<String, Boolean>>
        get() = pref.getString(PREF_BUTTON_LAYOUT_INFO, "").let {
            try {
                // The TypeToken supplies the full generic type, so Gson converts the JSON object
                // keys, which are always strings, back into Int keys and the values into Boolean
                // maps.
                val type = object : TypeToken<Map<Int, Map<String, Boolean>>>() {}.type
                gson.fromJson(it, type)
            } catch (e: Exception) {
                // A missing key or malformed JSON gives an empty map.
                emptyMap<Int, Map<String, Boolean>>()
            }
        }
        set(value) {
            // Writing uses the same TypeToken, so the Int keys are stored as JSON strings that the
            // getter can read back.
            val type = object : TypeToken<Map<Int, Map<String, Boolean>>>() {}.type
            val map = gson.toJson(value, type)
            pref.edit().putString(PREF_BUTTON_LAYOUT_INFO,map).apply()
        }

    /**
     * 버닝효과 핀 원 구동 여부
     */
    override var enableBurnInOn: Boolean
        get() = pref.getBoolean(PREF_ENABLE_BUNR_IN, false)
        set(value) {
            pref.edit().putBoolean(PREF_ENABLE_BUNR_IN, value).apply()
        }

    /**
     * 버닝 효과 핀 투명도 값
     */
    override var burnInAlphaValue: Int
        get() = pref.getInt(PREF_BUNR_IN_ALPHA_VALUE, 0)
        set(value) {
            pref.edit().putInt(PREF_BUNR_IN_ALPHA_VALUE, value).apply()
        }


    /**
     * Returns null for an absent key, so callers can tell an unset key from a stored 0. If the key
     * holds a value of another type, SharedPreferences throws ClassCastException.
     */
    override fun getInt(key: String): Int? {
        return if (pref.contains(key)) {
            pref.getInt(key, 0)
        } else {
            null
        }
    }

    /**
     * Writes to any caller-chosen key. A key equal to one of the constant names below overwrites
     * that property's stored value.
     */
    override fun setInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    /**
     * Returns null for an absent key, as getInt does, instead of a false default.
     */
    override fun getBoolean(key: String): Boolean? {
        return if (pref.contains(key)) {
            pref.getBoolean(key, false)
        } else {
            null
        }
    }

    override fun setBoolean(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    /**
     * Each stored key name is the same text as its constant name. Changing any of these strings
     * leaves values already saved under the old name unread.
     */
    companion object {
        private const val PREF_ACCP_TOKEN = "PREF_ACCP_TOKEN"
        private const val PREF_ACCP_TOKEN_EXPIRED_TIME = "PREF_ACCP_TOKEN_EXPIRED_TIME"
        private const val PREF_SVCP_TOKEN = "PREF_SVCP_TOKEN"
        private const val PREF_SVCP_TOKEN_EXPIRED_TIME = "PREF_SVCP_TOKEN_EXPIRED_TIME"
        private const val PREF_LOGIN_AUTH = "PREF_LOGIN_AUTH"
        private const val PREF_SVCP_VENDOR = "PREF_SVCP_VENDOR"
        private const val PREF_ACCP_VENDOR = "PREF_ACCP_VENDOR"
        private const val PREF_PUSH_TOKEN = "PREF_PUSH_TOKEN"
        private const val PREF_PUSH_RECEIVE = "PREF_PUSH_RECEIVE"
        private const val PREF_PUSH_ENABLE_WAKE_LOCK = "PREF_PUSH_ENABLE_WAKE_LOCK"
        private const val PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE = "PREF_PUSH_ENABLE_BLOCK_WHEN_WATCHING_DEVICE"
        private const val PREF_PUSH_BLOCKED_CAM_ID = "PREF_PUSH_BLOCKED_CAM_ID"
        private const val PREF_TUYA_PUSH_BLOCKED_DEV_ID = "PREF_TUYA_PUSH_BLOCKED_DEV_ID"
        private const val PREF_ADVERTISING_ID = "PREF_ADVERTISING_ID"
        private const val PREF_SAVED_EMAIL = "PREF_SAVED_EMAIL"
        private const val PREF_SAVED_PWD = "PREF_SAVED_PWD"
        private const val PREF_CHECKED_AUTO_LOGIN = "PREF_CHECKED_AUTO_LOGIN"
        private const val PREF_CHECKED_SAVE_EMAIL = "PREF_CHECKED_SAVE_EMAIL"
        private const val PREF_LOGIN_EMAIL = "PREF_LOGIN_EMAIL"
        private const val PREF_LOGIN_PWD = "PREF_LOGIN_PWD"
        private const val PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET = "PREF_NOT_SHOW_BUTTON_LAYOUT_NOTICE_POPUP_SET"
        /**
         * These three names are not preference keys. They are the category keys inside the
         * per-camera maps of the LocalData button layout, and getButtonLayout requires all three.
         */
        private const val BUTTON_LAYOUT_DISPLAY = "BUTTON_LAYOUT_DISPLAY"
        private const val BUTTON_LAYOUT_FOLDER = "BUTTON_LAYOUT_FOLDER"
        private const val BUTTON_LAYOUT_NOT_USED = "BUTTON_LAYOUT_NOT_USED"
        private const val PREF_DEVICE_SORT_TYPE = "PREF_DEVICE_SORT_TYPE"
        private const val PREF_TUYA_ENABLE_AEC_DEVICE = "PREF_TUYA_ENABLE_AEC_DEVICE"
        private const val PREF_TUYA_LOGIN_INFO = "PREF_TUYA_LOGIN_INFO"
        private const val PREF_TUYA_LAST_REGISTER_PUSH_TOKENS = "PREF_TUYA_LAST_REGISTER_PUSH_TOKENS"
        private const val PREF_TUYA_LAST_LOAD_DEVICE_NAMES = "PREF_TUYA_LAST_LOAD_DEVICE_NAMES"
        private const val PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST = "PREF_CONTROL_DEVICE_POWER_IN_DEVICE_LIST"
        private const val PREF_TMP_VIDEO_PATH = "PREF_TMP_VIDEO_PATH"
        private const val PREF_SETUP_SMILING_PROBABILITY = "PREF_SETUP_SMILING_PROBABILITY"
        private const val PREF_SETUP_OPEN_EYES_PROBABILITY = "PREF_SETUP_OPEN_EYES_PROBABILITY"
        private const val PREF_SETUP_OPEN_EYES_ALERT_TYPE = "PREF_SETUP_OPEN_EYES_ALERT_TYPE"
        private const val PREF_TIMELINE_SCALE = "PREF_TIMELINE_SCALE"
        private const val PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST = "PREF_FOUR_CHANNEL_ASSIGN_DATA_LIST"
        private const val PREF_MQTT_URL = "PREF_MQTT_URL"
        private const val PREF_SVCP_URL = "PREF_SVCP_URL"
        private const val PREF_NEED_FORCE_REFRESH_DEVICE_LIST = "PREF_NEED_FORCE_REFRESH_DEVICE_LIST"
        private const val PREF_1CH_VIEWER_CONFIG_CLIMATE_SHOW_STATUS = "PREF_1CH_VIEWER_CONFIG_CLIMATE_SHOW_STATUS"
        private const val PREF_FLAG_ENABLE_IR_PIP = "PREF_FLAG_ENABLE_IR_PIP"
        private const val PREF_IR_PIP_CAM_ID = "PREF_IR_PIP_CAM_ID"
        private const val PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING = "PREF_CHECK_DO_NOT_SHOW_AGAIN_DIRECT_MODE_WARNING"
        private const val PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING = "PREF_CHECK_DO_NOT_SHOW_AGAIN_MOBILE_DATA_WARNING"
        private const val PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX = "PREF_CHECKED_NOTICE_NOT_SHOW_LAST_INDEX"
        private const val PREF_SHOW_POWER_BTN_INFO = "PREF_SHOW_POWER_BTN_INFO"
        private const val PREF_SHOW_REMOTE_ALERT = "PREF_SHOW_REMOTE_ALERT"
        private const val PREF_BUTTON_LAYOUT_INFO = "PREF_BUTTON_LAYOUT_INFO"
        private const val PREF_ENABLE_BUNR_IN = "PREF_ENABLE_BUNR_IN"
        private const val PREF_BUNR_IN_ALPHA_VALUE = "PREF_BUNR_IN_ALPHA_VALUE"
    }

}
