package com.zennedex.egloo.libnetwork.svcp

import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libnetwork.NetworkConfig

/**
 * Request bodies for Gson. With Gson's default settings a null property is left out of the JSON,
 * so a nullable field left at null is not sent at all rather than sent as an explicit null.
 */
class SvcpRequest {
    // 휴대단말

    /**
     * 휴대단말을 등록합니다.
     * @param deviceId 단말기 아이디
     * @param receive 알림 수신 여부
     * @param soundFile 수신 시 알림 소리 (기본값 : default)
     * @param deviceName 단말명 (기본값 : null)
     */
    data class Mobile(
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("receive")
        val receive: Boolean,
        @SerializedName("sound_file")
        val soundFile: String = "default",
        @SerializedName("device_name")
        val deviceName: String? = null,
        @SerializedName("token")
        val token: String? = null
    ) {
        /**
         * Declared in the body, so it stays out of equals, hashCode, copy and toString, yet Gson
         * still writes it because it reads fields directly. The private setter means only Mobile
         * can change it, and nothing here does, so it is always sent as false.
         */
        @SerializedName("dev_mode")
        var deviceMode: Boolean = false
            private set

        /**
         * These body properties have fixed values. They are sent with every registration and
         * cannot be overridden through the constructor.
         */
        @SerializedName("platform")
        val platform: String = "android"

        @SerializedName("use_fcm")
        val useFcm: Boolean = true

        /**
         * Read from NetworkConfig.appType when each Mobile is built. A later change to appType
         * does not alter instances already created.
         */
        @SerializedName("fcm_proj_name")
        val fcmProjectName: String = NetworkConfig.appType
    }
    
    // 유저

    /**
     * 유저 계정 초기화를 요청합니다.
     * @param confirm 초기화 확인 String
     */
    data class ResetConfirm(
        @SerializedName("confirm")
        val confirm: String
    )

    // 카메라

    /**
     * 카메라 설정을 변경합니다.
     * @param name 카메라명 (기본값 : null)
     * @param timezone 카메라 타임존 (기본값 : null)
     * @param mode 모드 (기본값 : null)
     * @param svcType 서비스 타입 (기본값 : null)
     * @param led LED 설정 (기본값 : null)
     * @param streamMode 라이브 포맷 (기본값 : null)
     * @param alarmMode schedule 알람 (기본값 : null)
     */
    data class Camera(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("timezone")
        val timezone: String? = null,
        @SerializedName("mode")
        val mode: String? = null,
        @SerializedName("svctype")
        val svcType: String? = null,
        @SerializedName("led")
        val led: String? = null,
        @SerializedName("stream_mode")
        val streamMode: String? = null,
        @SerializedName("alarm_mode")
        val alarmMode: String? = null
    )

    // 클립
    /**
     * 클립 설정을 변경합니다.
     */
    data class CamClip(
        @SerializedName("id")
        val id:Int? = null,
        @SerializedName("name")
        val name: String,
        @SerializedName("start_time")
        val startTime: String? = null,
        @SerializedName("end_time")
        val endTime: String? = null,
        @SerializedName("mode")
        val mode: String? = null,
        @SerializedName("mode_opt")
        val modeOpt: Int? = null
    ) {
        /**
         * Values for mode. Since mode is a plain String, nothing enforces that one of these is
         * used.
         */
        companion object {
            const val MODE_NORMAL = "normal"
            const val MODE_SMART_LAPSE = "smart_lapse"
        }
    }


    // 앱

    /**
     * 트래픽 데이터 등록
     * @param deviceId
     * @param svcType
     * @param timezone
     * @param startDate
     * @param endDate
     * @param popupCnt
     * @param live
     * @param playback
     */
    data class AppTraffic(
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("svctype")
        val svcType: String,
        @SerializedName("timezone")
        val timezone: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("popup_cnt")
        val popupCnt: Int,
        @SerializedName("live")
        val live: Traffic,
        @SerializedName("playback")
        val playback: Traffic
    )

    /**
     * Fields are var, and AppTraffic holds this object by reference, so changes made after
     * building an AppTraffic appear in its serialized form.
     */
    data class Traffic(
        @SerializedName("local_traffic")
        var localTraffic: Float,        // 로컬 트래픽
        @SerializedName("local_duration")
        var localDuration: Int,         // 로컬 재생 시간
        @SerializedName("public_traffic")
        var publicTraffic: Float,       // 퍼블릭 트래픽
        @SerializedName("public_duration")
        var publicDuration: Int,        // 퍼블릭 재생 시간
        @SerializedName("cloud_traffic")
        var cloudTraffic: Float,        // 클라우드 트래픽
        @SerializedName("cloud_duration")
        var cloudDuration: Int          // 클라우드 재생 시간
    )

    data class RelayRequest(
        @SerializedName("model")
        val model: String,
        @SerializedName("firmware")
        val firmware: String
    )

    /**
     * 신고하기
     * @param email
     * @param deviceId
     * @param deviceName
     * @param reportCode
     * @param reportContents
     */
    data class Report(
        @SerializedName("email")
        val email: String,
        @SerializedName("platform")
        val platform: String = "android",
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("report_code")
        val reportCode: String,
        @SerializedName("report_contents")
        val reportContents: String
    )

    /**
     * 코드 등록
     * @param name
     * @param pos
     * @param icon
     * @param code
     */
    data class IrCode(
        @SerializedName("name")
        val name: String,
        @SerializedName("pos")
        val pos: Int? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("code")
        val code: String
    )

    /**
     * 사용자 원격
     * @param name
     * @param category
     */
    data class UserRemote(
        @SerializedName("name")
        val name: String,
        @SerializedName("category")
        val category: Int? = null
    )

    /**
     * 사용자 DIY 원격
     */
    data class UserDIYRemote(
        @SerializedName("name")
        val name: String
    )

    /**
     * sched is serialized as a JSON array; an empty list is sent as [] rather than omitted.
     */
    data class IrSchedGroup(
        @SerializedName("remote_id")
        val remoteId: Int? = null,
        @SerializedName("name")
        val name: String,
        @SerializedName("loop")
        val loop: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("sched")
        val sched: List<IrSched>
    )

    data class IrSched(
        @SerializedName("id")
        val id: Int,
        @SerializedName("code_id")
        val codeId: Int,
        @SerializedName("is_diy")
        val isDiy: Boolean
    )

    data class IrAirConditioner(
        @SerializedName("power")
        val power: String,
        @SerializedName("mode")
        val mode: String,
        @SerializedName("temperature")
        val temperature: Int,
        @SerializedName("wind")
        val wind: Int
    )

    /**
     * bypass data 송신 request
     */
    data class ByPassDataPt(
        @SerializedName("cmd")
        val cmd: String = "send_ptz",
        @SerializedName("msgid")
        val msgId: Long = DateUtils.curMillis(),
        @SerializedName("cam_id")
        val camId: Int,
        @SerializedName("ptz_move")
        val ptzMove: String
    )
}
