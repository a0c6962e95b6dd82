/*
 * Maps JSON responses from the SVCP REST API onto Kotlin data classes. The outer class only groups
 * them; each nested class is read through its @SerializedName keys. Derived properties are worked
 * out from the raw fields again on every read, and nothing is cached. Meta reads paging values out
 * of the query string of its next link, and MList pairs that Meta with one page of items. Some
 * string-to-enum getters fall back to UNKNOWN, but others throw IllegalStateException on any value
 * they do not list. The @Parcelize classes (CamClip, StgEvent, IrSchedGroup, IrSched) can be put
 * into Android Parcels, and nesting IrSched inside IrSchedGroup works because IrSched is
 * Parcelable too.
 */
package com.zennedex.egloo.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils
import kotlinx.android.parcel.Parcelize

/***
 * SVCP RestAPI의 응답 데이터
 */
class SvcpResponse {
    //페이지 메타 정보
    data class Meta(
        @SerializedName("next") val next: String? = null,
        @SerializedName("prev") val prev: String? = null,
        @SerializedName("total") val total: Int? = null
    ) {
        /**
         * meta: next에서 시작 페이징 위치 추출
         */
        val nextStart: String?
            get() = parseNextUrlQueryValue("start")

        /**
         * meta: next에서 시작 페이징 위치 추출
         */
        val nextOffset: Int?
            get() = parseNextUrlQueryValue("offset")?.toIntOrNull()

        /**
         * meta: next에서 요청 건 수 추출
         */
        val nextLimit: Int?
            get() = parseNextUrlQueryValue("limit")?.toIntOrNull()

        /**
         * meta: next로부터 필요한 필드 값 추출
         */
        private fun parseNextUrlQueryValue(searchQuery: String): String? {
            // The query is cut at the first '?' and the first '#', split on '&', and the first
            // token starting with "name=" wins. Example: next "/cams?start=abc&limit=20#top" gives
            // tokens ["start=abc","limit=20"], so "limit" yields "20" and "offset" yields null. A
            // key with no '=' is never matched. "limit=" yields an empty string, which nextLimit
            // turns into null through toIntOrNull. Values are returned exactly as they appear,
            // with no URL decoding.
            return when {
                // The query is taken from the text after '?', so absolute and relative next links
                // are both read. A next without "?" has an empty query and yields null.
                next == null || next.isBlank() -> null
                // The fragment is stripped before the blank check, so "page?#frag" leaves an empty
                // query and returns null without ever splitting.
                next.substringAfter('?', "").substringBefore('#').isBlank() -> null
                else ->
                    next.substringAfter('?', "").substringBefore('#').split('&').let { tokens ->
                        if (tokens.isEmpty()) null
                        else {
                            // removePrefix drops only the leading "name=", so any later '=' stays
                            // in the value: "start=a=b" yields "a=b". Matching is case-sensitive,
                            // and a repeated key returns only its first occurrence.
                            tokens.firstOrNull { it.startsWith("$searchQuery=") }?.removePrefix("$searchQuery=")
                        }
                    }
            }
        }
    }

    /**
     * Wraps one page of any item type: the JSON key "object" fills list and "meta" fills the
     * paging data. Either one stays null if the response leaves it out.
     */
    data class MList<T>(
        @SerializedName("meta") val meta: Meta? = null,
        @SerializedName("object") val list: List<T>? = null
    ) {
        /**
         * Reports the total from the server, not list.size. If meta or meta.total is missing, it
         * falls back to 0, so an empty page and missing paging data look the same here.
         */
        val total: Int get() = meta?.total ?: 0
    }

    /**
     * Camera 정보
     */
    data class Camera(
        @SerializedName("cam_id")               val camId: Int,
        @SerializedName("name")                 val name: String,
        @SerializedName("timezone")             val timezone: String,
        @SerializedName("model")                val model: String, //product_name
        @SerializedName("version")              val version: String,
        @SerializedName("newest_version")       val newestVersion: String,
        @SerializedName("uuid")                 val uuid: String, //mac address

        //[유저 권한] Role: on/off
        @SerializedName("mode")                 var mode: String, //cam.mode

        @SerializedName("svctype")              val svcType: String, //p2p/cloud
        //[P2P] P2P NAT 공유기계 경우 추가 IP 정보
        @SerializedName("p2p_info")             val p2pInfo: P2pInfo.IpInfo,

        //[장치 상태] Status: cam_status (ok/disconnect/error), rec_status/mode_rec (ok/storage_zero/service_down/maintenance)
        @SerializedName("status_cam")           val statusCam: String? = null,  //ok/disconnect/error
        @SerializedName("status_rec")           val statusRec: String,   //ok/storage_zero/service_down/maintenance

        //[LED] ON/OFF
        @SerializedName("led")                  val led: String? = null,        //CAM/DB-, CAM-LED

        //[MemoryCard 상태] M/S
        @SerializedName("memcard_status")       val memcardStatus: String? = null,
        @SerializedName("memcard_free")         val memcardFree: Int? = null,
        @SerializedName("memcard_size")         val memcardSize: Int? = null,

        //[Wifi 신호세기] 1-3
        @SerializedName("wifi_ssid")            val wifiSsid: String? = null,   //CAM
        @SerializedName("wifi_sensitivity")     val wifiSensitivity: Int,//CAM/DB-

        //[지연 시간] 0-200ms
        @SerializedName("stream_delay")         val streamDelay: Int,    //CAM/DB-

        //[에코 캔슬링]
        @SerializedName("aec")                  val aec: Int? = null,           //CAM/DB-

        //[모드 규격] 2MP(고화질)/1MP(저화질): 2M/1M
        @SerializedName("stream_mode")          val streamMode: String? = null,     //CAM/DB-

        //[알람 규격]
        @SerializedName("alarm_mode")           val alarmMode: String,   //alarm_opt

        //[라이브 경로]
        @SerializedName("live_rtmps")           val liveRtmps: String?,
        @SerializedName("live_rtmps_domain")    val liveRtmpsDomain: String? = null,

        //[재생 경로]
        @SerializedName("playback_rtmps")       val playbackRtmps: String,
        @SerializedName("playback_rtmps_domain") val playbackRtmpsDomain: String? = null,

        //[에이전시 ID] 에이전시 없으면 null
        @SerializedName("company_id")           val companyId: String? = null,

        //[배터리 상태]
        @SerializedName("battery")              val battery: Int? = null,      //DB

        //[자동반려 타임]
        @SerializedName("baby_mode")            val babyMode: Int,      // 0, 30, 60, 180, 0: 없음

        //[자동반려 모드]
        @SerializedName("baby_mode_agree")      val babyModeAgree: String, //auto/manual

        //[장치 소유 여부] true/false
        @SerializedName("is_owner")             val isOwner: Boolean,   //true/false
        @SerializedName("reg_date")             val regDate: String

    ) {
        // True only for models containing "TSD" whose battery is absent or anything other than -1.
        // Examples: model "TSD-1" with battery null gives true, with 80 gives true, and with -1
        // gives false.
        val isDoorbell2: Boolean      get() = (model.indexOf("TSD") != -1) && ((battery == null) || (battery != -1))
        // Wider than isDoorbell2. Any "TSD" model counts whatever its battery value, and so does
        // the exact model "WVC-DB141". A TSD model with battery -1 is therefore a doorbell but not
        // a doorbell2.
        val isDoorbell: Boolean get() = (model.indexOf("TSD") != -1) || (model == "WVC-DB141")
        // A case-sensitive substring test. A model can match neither "TSC" nor the doorbell
        // checks, and then every type flag is false.
        val isCamera: Boolean   get() = (model.indexOf("TSC") != -1)
        // Compares the exact string; a svcType that is neither "p2p" nor "cloud" makes both isP2P
        // and isCloud false.
        val isP2P: Boolean      get() = (svcType == "p2p")
        val isCloud: Boolean    get() = (svcType == "cloud")
        // mode is a var, so isModeOn and isModeOff follow any change made after parsing. Only the
        // exact value "on" counts as on.
        val isModeOn: Boolean   get() = (mode == "on")
        // The exact complement of isModeOn: "off", an empty string or any other value all count as
        // off.
        val isModeOff: Boolean  get() = (mode != "on")
        // Only the value 1 counts as on; null, 0 and any other number make isAecOn false.
        val isAecOn: Boolean    get() = (aec != null && aec == 1) //Int=0/1
        // The complement of isAecOn, so a missing aec field is treated as off.
        val isAecOff: Boolean   get() = (aec == null || aec != 1) //Int=0/1
        // A plain string inequality with no ordering of versions. Any difference, such as version
        // "1.2.0" against newestVersion "1.10.0", reports that an update is needed.
        val isNeedFirmwareUpdate: Boolean get() = (newestVersion != null && version != newestVersion)

        // Lets callers classify a bare model string before any Camera object exists.
        companion object{
            // Checks only for "TSD", so unlike the instance isDoorbell it returns false for
            // "WVC-DB141".
            fun isDoorbell(model : String)=model.indexOf("TSD") != -1
        }
    }

    /**
     * P2P Ip information
     */
    data class P2pInfo(
        /**
         * 서비스 유형 (P2P인 경우만 추가됨)
         * <p>p2p/remote</p>
         */
        @SerializedName("svctype")  val svcType: String,
        /**
         * P2P Ip information
         *
         */
        @SerializedName("p2p_info") val ipInfo: IpInfo) {
        /**
         * Holds everything needed to reach a P2P device: an access token, three address sets
         * (local, external and server-detected public), VPN and relay endpoints, and an optional
         * list of addresses and STUN server. Camera.p2pInfo uses this type directly.
         */
        data class IpInfo(
            @SerializedName("token")    val token: String, // 액세스 토큰
            /**
             * 로컬망 통신용, IPv4 private
             */
            @SerializedName("local")    val local: IpAddressInfo,
            /**
             * 장치가 접속된 공인망 통신용, IPv4 or IPv6 public
             * <p>WAN 통신용(장치가 Stun 서버에 알려준 IP)</p>
             * <p>공인망 ip가 없으면 외부에서 접속 불가</p>
             */
            @SerializedName("external") val external: IpAddressInfo,
            /**
             * 장치가 접속된 공인망 통신용(IPv4 or IPv6 public)
             * <p>Egloo 서버가 암시적으로 감지한 정보</p>
             */
            @SerializedName("public")   val `public`: IpAddressInfo,
            @SerializedName("vpn")      val vpn: VpnInfo,
            @SerializedName("avail_address") val availAddress: List<String>?,
            @SerializedName("stun")     val stun: String?
        ) {
            /**
             * local/public/external 주소와 포트, vpn 정보가 같은지 비교
             */
            fun isSame(other: IpInfo): Boolean {
                // Checks the fields in a fixed order and returns false at the first difference.
                // Only the ip, http, https and rtmp ports of each address set are compared, plus
                // the VPN and relay ip and port. rtspPort, vpnDomain, token, availAddress and stun
                // are ignored. So two values can be isSame yet differ under the equals generated
                // for the data class.
                return when {
                    // The local address set is compared first, before the public and external
                    // sets.
                    this.local.ip != other.local.ip -> false
                    this.local.httpPort != other.local.httpPort -> false
                    this.local.httpsPort != other.local.httpsPort -> false
                    this.local.rtmpPort != other.local.rtmpPort -> false
                    // The public set is the address the server itself detected, checked here by ip
                    // and the same three ports as local.
                    this.`public`.ip != other.`public`.ip -> false
                    this.`public`.httpPort != other.`public`.httpPort -> false
                    this.`public`.httpsPort != other.`public`.httpsPort -> false
                    this.`public`.rtmpPort != other.`public`.rtmpPort -> false
                    // The external set is the address the device reported, compared the same way.
                    this.external.ip != other.external.ip -> false
                    this.external.httpPort != other.external.httpPort -> false
                    this.external.httpsPort != other.external.httpsPort -> false
                    this.external.rtmpPort != other.external.rtmpPort -> false
                    // The VPN endpoint is compared by ip and port only; a change in vpnDomain
                    // alone does not make the results differ.
                    this.vpn.vpnIp != other.vpn.vpnIp -> false
                    this.vpn.vpnPort != other.vpn.vpnPort -> false
                    // Relay ip and port are the last fields checked, so true means every field
                    // listed above matched.
                    this.vpn.relayIp != other.vpn.relayIp -> false
                    this.vpn.relayPort != other.vpn.relayPort -> false
                    else -> true
                }
            }

            /**
             * 접속 통신 IP 주소 정보
             */
            data class IpAddressInfo(
                @SerializedName("ip") val ip: String,
                @SerializedName("http_port") val httpPort: Int,
                @SerializedName("https_port") val httpsPort: Int,
                @SerializedName("rtmp_port") val rtmpPort: Int,
                @SerializedName("rtsp_port") val rtspPort: Int
            )

            /**
             * VPN 접속 IP 주소
             */
            data class VpnInfo(
                @SerializedName("vpn_ip") val vpnIp: String,
                @SerializedName("vpn_domain")        val vpnDomain: String,
                @SerializedName("vpn_port") val  vpnPort: Int,
                @SerializedName("relay_ip") val relayIp: String,
                @SerializedName("relay_port") val relayPort: Int
            )
        }
    }

    /**
     * Camera 정보
     */
    data class Camera2(
        @SerializedName("cam_id")               val camId: Int,
        @SerializedName("name")                 val name: String,
        @SerializedName("timezone")             val timezone: String,
        @SerializedName("model")                val model: String,
        @SerializedName("version")              val version: String,
        @SerializedName("newest_version")       val newestVersion: String,
        @SerializedName("uuid")                 val uuid: String,

        //[유저 권한] Role: on/off
        @SerializedName("mode")                 var mode: String,
        @SerializedName("type")                 val type: String,

        //[장치 상태] Status: ok/disconnect/error
        @SerializedName("status_cam")           val statusCam: String,  //ok/disconnect/error
        @SerializedName("activity")             val activity: String,
        @SerializedName("status_rec")           val statusRec: String,
        @SerializedName("mode_rec")             val modeRec: String,   //ok/storage_zero/service_down/maintenance
        @SerializedName("led")                  val led: String,
        @SerializedName("memcard_status")       val memcardStatus: String? = null,
        @SerializedName("memcard_free")         val memcardFree: Int? = null,
        @SerializedName("memcard_size")         val memcardSize: Int? = null,

        //[Wifi 신호세기] 1-3
        @SerializedName("wifi_ssid")            val wifiSsid: String,   //CAM
        @SerializedName("wifi_sensitivity")     val wifiSensitivity: Int,     //CAM/DB-
        //[지연 시간] 0-200ms
        @SerializedName("stream_delay")         val streamDelay: Int,    //CAM/DB-
        //[에코 캔슬링]
        @SerializedName("aec")                  val aec: Int,           //CAM/DB-
        //[모드 규격] 2MP(고화질)/1MP(저화질): 2M/1M
        @SerializedName("mode_buf")             val modeBuf: String,     //CAM/DB-
        //[알람 규격]
        @SerializedName("mode_alarm")           val modeAlarm: String,

        //[라이브 경로] C2S 방식에서만 사용
        @SerializedName("live_path")            val livePath: String,
        //[RTSP 경로] 로컬 네트워크 방식에서만 사용
        @SerializedName("rtsp_path")            val rtspPath: String,
        //[재생 경로]
        @SerializedName("playback_rtmps")       val playbackRtmps: String,

        //[배터리 상태]
        @SerializedName("battery")              val battery: Int,      //DB

        //[자동반려 타임]
        @SerializedName("baby_mode")            val babyMode: Int,      // 0, 30, 60, 180  [ 180(3시간) ]
        //[자동반려 모드]
        @SerializedName("baby_mode_agree")      val babyModeAgree: String, //[ "manual" or "auto" ]
        //[장치 소유 여부] true/false
        @SerializedName("is_owner")             val isOwner: Boolean,   //[ true or false ]
        @SerializedName("reg_date")             val regDate: String,

        //[P2P 연결 고려사항 1]. CAM(공유기)의 IP
        @SerializedName("local_ip")                 val localIp: String,
        @SerializedName("lo_http_port")             val localHttpPort: Int,
        @SerializedName("lo_https_port")            val localHttpsPort: Int,
        @SerializedName("lo_rtmp_port")             val localRtmpPort: Int,
        @SerializedName("lo_rtsp_port")             val localRtspPort: Int,

        //[P2P 연결 고려사항 2]. 외부에서 접근시 STUN 서버가 전달한 CAM의 IP
        @SerializedName("external_ip")              val externalIp: String,
        @SerializedName("ex_http_port")             val externalHttpPort: Int,
        @SerializedName("ex_https_port")            val externalHttpsPort: Int,
        @SerializedName("ex_rtmp_port")             val externalRtmpPort: Int,
        @SerializedName("ex_rtsp_port")             val externalRtspPort: Int,

        //[P2P 연결 고려사항 3]. Public IP - 시스템 장비가 감지한 장치 Public IP
        @SerializedName("public_ip")               val publicIp: String,
        @SerializedName("pu_http_port")             val publicHttpPort: Int,
        @SerializedName("pu_https_port")            val publicHttpsPort: Int,
        @SerializedName("pu_rtmp_port")             val publicRtmpPort: Int,
        @SerializedName("pu_rtsp_port")             val publicRtspPort: Int,

        @SerializedName("pwd_token")                val pwdToken: String,
        @SerializedName("stun")                     val stun: String, //STUN 서버 주소
        @SerializedName("work")                     val work: Work,  //미니허브 부속기능 사용 가능 여부
        @SerializedName("firmware_enable")          val firmwareEnable: Boolean,
        @SerializedName("room_id")                  val roomId: Int        //미니허브 부속기능
    )

    /**
     * Feature flags read from the "work" object of Camera2. Each flag is a required Boolean, with
     * no default given.
     */
    data class Work(
        /**
         * 미니허브 기능
         */
        @SerializedName("mqtt") val mqtt: Boolean,
        @SerializedName("pt") val pt: Boolean,
        @SerializedName("thermo_humidity") val thermoHumidity: Boolean,
        @SerializedName("ir_ctrl") val irCtrl: Boolean,
        @SerializedName("ir_recv") val irRecv: Boolean
    )

    /**
     * Holds a single required sound file name.
     */
    data class Mobile(
            @SerializedName("sound_file") val soundFile: String
    )

    /**
     * Cam CamClip
     */
    @Parcelize
    data class CamClip(
        @SerializedName("id")           val id: Int,
        @SerializedName("name")         val name: String,
        @SerializedName("start_time")   val startTime: String,
        @SerializedName("end_time")     val endTime: String,
        /**
         * timeline or event
         */
        @SerializedName("mode")         val mode: String,
        @SerializedName("mode_opt")     val modeOpt: Int,
        /**
         * ready, ing, finish, err-XXX
         */
        @SerializedName("status")       val status: String,
        @SerializedName("download_cnt") val downloadCnt: Int, // 다운로드 횟수
        @SerializedName("duration")     val duration: Int, // 초 단위
        @SerializedName("expired")      val expired: String,
        @SerializedName("file_size")    val fileSize: Int, // 메가 단위,
    ) : Parcelable {
        /**
         * cam clip status
         */
        val camClipStatus: CamClipStatus get(){
            // Matches the exact, case-sensitive status string. Any code not listed, such as
            // "err-104" or "Ready", maps to UNKNOWN instead of throwing, which differs from the
            // typeCode getters further down.
            return when(status){
                "ready"     -> CamClipStatus.READY
                "ing"       -> CamClipStatus.ING
                "finish"    -> CamClipStatus.FINISH
                "err-101"   -> CamClipStatus.ERR_101
                "err-102"   -> CamClipStatus.ERR_102
                "err-103"   -> CamClipStatus.ERR_103

                "err-201"   -> CamClipStatus.ERR_201
                "err-202"   -> CamClipStatus.ERR_202
                "err-203"   -> CamClipStatus.ERR_203

                "err-301"   -> CamClipStatus.ERR_301
                "err-302"   -> CamClipStatus.ERR_302
                "err-303"   -> CamClipStatus.ERR_303
                "err-304"   -> CamClipStatus.ERR_304
                "err-305"   -> CamClipStatus.ERR_305
                "err-306"   -> CamClipStatus.ERR_306
                else        -> CamClipStatus.UNKNOWN
            }
        }

        /**
         * Clip 상태 :
         * <p>ready(export 됨), ing(진행 중), finish(진행 종료됨), err-XXX(클립 다운로드 오류)</p>
         */
        enum class CamClipStatus{
            /**
             * Pairs with "ready" in camClipStatus.
             */
            READY,
            ING,
            FINISH,
            /**
             * Each ERR_ constant stands for exactly one "err-NNN" string in camClipStatus; a new
             * server code needs both a constant and a when branch here.
             */
            ERR_101,
            ERR_102,
            ERR_103,
            ERR_201,
            ERR_202,
            ERR_203,
            ERR_301,
            ERR_302,
            ERR_303,
            ERR_304,
            ERR_305,
            ERR_306,
            /**
             * The fallback for any status string not matched above.
             */
            UNKNOWN
        }
    }

    /**
     * Cam Clip Url
     */
    data class CamClipUrl(
        @SerializedName("url")          val url: String? = null, // export 중이면 null
        @SerializedName("download_cnt") val downloadCnt: Int, // 다운로드 횟수
        @SerializedName("status")       val status: String, // ready, ing, finish
    )

    /**
     * Cam Clip 사용 시간 정보
     */
    data class CamClipDuration(
        @SerializedName("total_duration") val totalDuration: Int, //분 단위. 보유 시간 = total_duration * 60 - use_duration
        @SerializedName("use_duration")   val useDuration: Int, // 초 단위
    ){
        /**
         * Example: totalDuration 10 and useDuration 125 give 600 - 125 = 475 seconds, which is 7
         * minutes, 0 hours and 55 seconds, so the text is "00:07:55". If use exceeds the allowance
         * the remainder is negative. Integer division truncates toward zero, so each part keeps
         * the sign: -30 formats as "00:00:-30".
         */
        val remainDurationText: String get() {
            /**
             * 총 보유 시간
             */
            val totalConvertSeconds = totalDuration * 60
            /**
             * 남은 사용 시간 (초 초과 가능). 총 보유 시간 - 사용 시간
             */
            val remainTotalSeconds = totalConvertSeconds - useDuration
            // Whole minutes, with the leftover seconds taken separately on the line for
            // remainSeconds.
            val minutes = remainTotalSeconds / 60
            // Hours are not wrapped at 24: 100 hours formats as "100:00:00", since %02d only pads
            // to at least two digits.
            val hours = minutes / 60
            val remainMinutes = minutes % 60
            val remainSeconds = remainTotalSeconds % 60
            // String.format without a Locale uses the default locale of the device to format the
            // numbers.
            return  String.format("%02d:%02d:%02d", hours, remainMinutes, remainSeconds)
        }

        /**
         * 사용된 시간(텍스트)
         */
        val useDurationText: String get(){
            // Example: useDuration 3725 gives 62 minutes, 1 hour, 2 minutes left over and 5
            // seconds, so the text is "01:02:05".
            val minutes = useDuration / 60
            val hours = minutes / 60
            val remainMinutes = minutes % 60
            val remainSeconds = useDuration % 60
            // Same layout as remainDurationText, so the two texts line up when shown side by side.
            return  String.format("%02d:%02d:%02d", hours, remainMinutes, remainSeconds)
        }
    }

    /**
     * Wifi List
     */
    data class WifiList(
        @SerializedName("meta")     val meta: Meta,
        @SerializedName("object")   val wifi: CommonResponse.Wifi
    )

    /**
     * STG Time line
     */
    data class StgTimeline(
        @SerializedName("slice") val slice: Int, //해당 이벤트를 5등분 한 배열
        @SerializedName("5")     val dataList: List<List<String>>
    )

    /**
     * Stg duration
     */
    data class StgDuration(
        @SerializedName("start_time")       val startTime: String,
        @SerializedName("end_time")         val endTime: String
    ){
        /**
         * Parses startTime again through DateUtils on every read, with nothing cached, so frequent
         * reads repeat the parse.
         */
        val startTimeMillis: Long   get() = DateUtils.parse(startTime).millis
        /**
         * Same as startTimeMillis, but for endTime.
         */
        val endTimeMillis: Long     get() = DateUtils.parse(endTime).millis
    }

    /**
     * STG Event
     */
    @Parcelize
    data class StgEvent(
        @SerializedName("type")         val type: String,
        @SerializedName("name")         val name: String,
        @SerializedName("event_id")     val eventId: Int,
        @SerializedName("starttime")    val startTime: String,
        @SerializedName("endtime")      val endTime: String,
    ) : Parcelable{
        /**
         * 이벤트 유형 코드 (motion/sound/pushbell)
         */
        enum class TypeCode(val value: String){
            /**
             * value holds the string sent over the wire. The typeCode getter matches string
             * literals rather than reading value, so a new constant also needs a when branch, or
             * typeCode throws IllegalStateException for it.
             */
            MOTION("motion"),
            SOUND("sound"),
            PUSH_BELL("pushbell")
        }

        /**
         * motion/sound/pushbell => TypeCode
         */
        val typeCode: TypeCode get() = when(type){
            "motion"    -> TypeCode.MOTION
            "sound"     -> TypeCode.SOUND
            "pushbell"  -> TypeCode.PUSH_BELL
            else        -> throw IllegalStateException("Unknown event type, $type")
        }
    }

    /**
     * Vendor
     */
    data class DeviceVendor(
        @SerializedName("vendor")   val vendor: String,
        @SerializedName("models")   val models: List<DeviceModel>
    )

    /**
     * DeviceModel
     */
    data class DeviceModel(
        @SerializedName("model")    val model: String,
        @SerializedName("type")     val type: String
    ){
        /**
         * models의 vendor 명
         */
        var vendor: String = ""

        /**
         * Type code
         */
        enum class TypeCode{
            /**
             * The only type this getter recognizes. vendor is declared in the class body, not the
             * constructor, so Gson does not fill it from "models". It is also left out of equals,
             * hashCode, toString and copy.
             */
            DOORLOCK
        }

        /**
         * type => TypeCode
         */
        val typeCode: TypeCode get(){
            // Exact, case-sensitive match; any other type string throws IllegalStateException when
            // typeCode is read, so code listing models of unknown types must not read it without
            // handling that.
            return when(type){
                "doorlock" -> TypeCode.DOORLOCK
                else -> throw IllegalStateException("Unknown type, $type")
            }
        }
    }

    /**
     * 디바이스 상태
     */
    data class DeviceStatus(
        @SerializedName("uuid")     val uuid: String,
        @SerializedName("vendor")   val vendor: String,
        @SerializedName("model")    val model: String,
        @SerializedName("status")   val status: String,         // ok, status_err, error, disconnect
        @SerializedName("type")     val type: String,           // doorlock
        @SerializedName("doorlock") val doorlock: DoorlockStatus?,
    ){
        /**
         * A separate type from DeviceModel.TypeCode despite the same constant, so the two cannot
         * be assigned to each other.
         */
        enum class TypeCode{
            DOORLOCK
        }

        /**
         * 상태 코드
         */
        enum class StatusCode{
            /**
             * Each constant matches one status string in statusCode: "ok", "status_err", "error"
             * and "disconnect".
             */
            OK,
            STATUS_ERR,
            ERROR,
            DISCONNECT
        }

        /**
         * type => TypeCode
         */
        val typeCode: TypeCode get(){
            // Same rule as DeviceModel: only "doorlock" is accepted, and anything else throws
            // IllegalStateException on read.
            return when(type){
                "doorlock" -> TypeCode.DOORLOCK
                else -> throw IllegalStateException("Unknown type, $type")
            }
        }

        /**
         * status => StatusCode
         */
        val statusCode: StatusCode get(){
            // Unlike CamClip.camClipStatus there is no fallback: a status the server adds later
            // throws IllegalStateException the first time statusCode is read. The doorlock field
            // can still be null even when status is "ok".
            return when(status){
                "ok"        -> StatusCode.OK
                "status_err"-> StatusCode.STATUS_ERR
                "error"     -> StatusCode.ERROR
                "disconnect"-> StatusCode.DISCONNECT
                else        -> throw IllegalStateException("Unknown status, $status")
            }
        }
    }

    /**
     * doorlock 상태
     */
    data class DoorlockStatus(
        @SerializedName("opened_lock")      val openedLock: Boolean? = null,
        @SerializedName("opened_door")      val openedDoor: Boolean? = null,
        @SerializedName("empty_battery")    val emptyBattery: Boolean? = null
    )

    /**
     * Infrared name
     */
    data class IrName(
        @SerializedName("id")       val id: Int,
        @SerializedName("name")     val name: String
    )

    /**
     * IrRemote
     */
    data class IrRemote(
        @SerializedName("id")           val id: Int,
        @SerializedName("name")         val name: String,
        @SerializedName("update_date")  val updateDate: String
    )

    /**
     * IrCode
     */
    data class IrCode(
        @SerializedName("id")   val id: Int,
        @SerializedName("name") val name:String? = null,
        @SerializedName("pos")  val pos:Int? = null,
        @SerializedName("icon") val icon:String? = null,
        @SerializedName("code") val code:String? = null,
    )

    /**
     * User Remote
     */
    data class UserRemote(
        @SerializedName("id")           val id: Int,
        @SerializedName("name")         val name: String,
        @SerializedName("category")     val category: Int,
        @SerializedName("remote_id")    val remoteId: Int,
        @SerializedName("update_date")  val updateDate: String,
    )

    /**
     * Ir sched Group
     */
    @Parcelize
    data class IrSchedGroup(
        @SerializedName("gid")          val gid: Int, //그룹 아이디
        @SerializedName("remote_id")    val remoteId: Int,
        @SerializedName("name")         val name: String,
        @SerializedName("loop")         val loop: String, //none/daily/weekend 중 하나
        @SerializedName("date")         val date: String, //Y-m-d
        @SerializedName("time")         val time: String, //H:i:s
        @SerializedName("status")       val status: Boolean, //runnable or not,
        @SerializedName("sched")        val sched: List<IrSched>,
    ) : Parcelable

    /**
     * Ir sched
     */
    @Parcelize
    data class IrSched(
        @SerializedName("id")       val id: Int, //예약 1개의 아이디
        @SerializedName("code_id")  val codeId: Int,
        @SerializedName("key_name") val keyName: String,
        @SerializedName("is_diy")   val isDiy: Boolean, //true/false
    ) : Parcelable

    /**
     * Ir 에어컨 모드 정보
     */
    data class IrAirConditionerMode(
        @SerializedName("name") val name: String,
        @SerializedName("min_t") val minT: Int,
        @SerializedName("max_t") val maxT: Int,
        @SerializedName("min_w") val minW: Int,
        @SerializedName("max_w") val maxW: Int
    )
}
