/*
 * Nested data classes that Gson can turn into JSON request bodies for a camera: a URL holder,
 * Wi-Fi credentials, and a settings object made of optional sections. Each property's
 * @SerializedName fixes its JSON key, so Kotlin names such as schedulePush can be renamed without
 * changing the wire format. Most section fields are nullable and default to null. Under Gson's
 * default settings, null fields are left out of the output, so a request carries only the values
 * the caller filled in.
 */
package com.zennedex.egloo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and serves only as a namespace that groups the request types.
 */
class CommonRequest {
    /** The full URL of one camera REST call (DirectApi). */
    data class Api(val url: String)

    /**
     * All three fields are non-null, so every serialized WifiInfo carries ssid, encryption and
     * passwd together.
     */
    data class WifiInfo(
        @SerializedName("ssid")
        val ssid: String,
        @SerializedName("encryption")
        val encryption: String,
        @SerializedName("passwd")
        val passwd: String
    )

    /**
     * flag is the only required field; every section after it defaults to null. Each FLAG_
     * constant below is the same string as one section's JSON key. For example, CamSetting(flag =
     * listOf(FLAG_AUDIO), audio = Audio(micMute = true)) names the audio section and fills only
     * that one.
     */
    data class CamSetting(
        @SerializedName("flag")
        val flag: List<String>,
        @SerializedName("video")
        val video: Video? = null,
        @SerializedName("audio")
        val audio: Audio? = null,
        @SerializedName("vstream")
        val vstream: List<Vstream>? = null,
        @SerializedName("astream")
        val astream: List<Astream>? = null,
        @SerializedName("detect")
        val detect: Detect? = null,
        @SerializedName("event")
        val event: List<Event>? = null,
        @SerializedName("schedule")
        val schedule: Schedule? = null,
        @SerializedName("schedule_push")
        val schedulePush: Schedule? = null,
        @SerializedName("baby")
        val baby: Baby? = null,
        @SerializedName("cam_info")
        val camInfo: CamInfo? = null
    ) {
        companion object {
            const val FLAG_VIDEO = "video"
            const val FLAG_AUDIO = "audio"
            const val FLAG_V_STREAM = "vstream"
            const val FLAG_A_STREAM = "astream"
            const val FLAG_DETECT = "detect"
            const val FLAG_EVENT = "event"
            const val FLAG_SCHEDULE = "schedule"
            const val FLAG_SCHEDULE_PUSH = "schedule_push"
            const val FLAG_BABY = "baby"
            const val FLAG_CAM_INFO = "cam_info"
        }
    }

    /**
     * Most toggles here are typed as String, but inputFormat is an Int. Callers must match each
     * field's declared type rather than assume a single representation.
     */
    data class Video(
        @SerializedName("vert_flip")
        val vertFlip: String? = null,
        @SerializedName("horz_flip")
        val horzFlip: String? = null,
        @SerializedName("d_n")
        val dn: String? = null,
        @SerializedName("white_led")
        val whiteLed: String? = null,
        @SerializedName("input_format")
        val inputFormat: Int? = null,
        @SerializedName("flicker_free")
        val flickerFree: String? = null,
        @SerializedName("mode_buf")
        val modeBuf: String? = null
    )

    /**
     * Boolean? gives each switch three states: true, false, or null, which leaves the key out of
     * the JSON.
     */
    data class Audio(
        @SerializedName("mic_gain")
        val micGain: Int? = null,
        @SerializedName("mic_mute")
        val micMute: Boolean? = null,
        @SerializedName("spkr_vol")
        val spkrVol: Int? = null,
        @SerializedName("spkr_mute")
        val spkrMute: Boolean? = null,
        @SerializedName("aec")
        val aec: Boolean? = null,
        @SerializedName("noise_suppressor")
        val noiseSuppressor: Boolean? = null,
        @SerializedName("agc")
        val agc: Boolean? = null
    )

    /**
     * stream is required, so each entry in CamSetting.vstream always says which stream its
     * optional values apply to.
     */
    data class Vstream(
        @SerializedName("stream")
        val stream: String,
        @SerializedName("format")
        val format: String? = null,
        @SerializedName("vert")
        val vert: Int? = null,
        @SerializedName("horz")
        val horz: Int? = null,
        @SerializedName("fps")
        val fps: Float? = null,
        @SerializedName("gop")
        val gop: Int? = null,
        @SerializedName("vbr")
        val vbr: Boolean? = null,
        @SerializedName("brt")
        val brt: Int? = null,
        @SerializedName("quality")
        val quality: Int? = null,
        @SerializedName("night_quality")
        val nightQuality: Int? = null
    )

    /**
     * Unlike Vstream, stream here is nullable, so an Astream entry may be built without naming its
     * stream.
     */
    data class Astream(
        @SerializedName("stream")
        val stream: String? = null,
        @SerializedName("format")
        val format: String? = null,
        @SerializedName("brt")
        val brt: Int? = null,
        @SerializedName("srt")
        val srt: Float? = null
    )

    /**
     * Groups a list of Region entries with level and length values that apply to the detection
     * section as a whole.
     */
    data class Detect(
        @SerializedName("regions")
        val regions: List<Region>? = null,
        @SerializedName("level")
        val level: Int? = null,
        @SerializedName("length")
        val length: Int? = null
    )

    /**
     * Every field is optional, so a Region can carry any subset of region, map, sensitivity and
     * enabled.
     */
    data class Region(
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("map")
        val map: String? = null,
        @SerializedName("sensitivity")
        val sensitivity: Int? = null,
        @SerializedName("enabled")
        val enabled: Boolean? = null
    )

    /**
     * event and active are required in every entry; notify and interval are set only when given.
     */
    data class Event(
        @SerializedName("event")
        val event: String,
        @SerializedName("active")
        val active: Boolean,
        @SerializedName("notify")
        val notify: Boolean? = null,
        @SerializedName("interval")
        val interval: Int? = null
    )

    /**
     * A single type for both CamSetting.schedule and CamSetting.schedulePush. It holds one
     * optional list per weekday, so days left null are omitted.
     */
    data class Schedule(
        @SerializedName("mon")
        val mon: List<ScheduleItem>? = null,
        @SerializedName("tue")
        val tue: List<ScheduleItem>? = null,
        @SerializedName("wed")
        val wed: List<ScheduleItem>? = null,
        @SerializedName("thu")
        val thu: List<ScheduleItem>? = null,
        @SerializedName("fri")
        val fri: List<ScheduleItem>? = null,
        @SerializedName("sat")
        val sat: List<ScheduleItem>? = null,
        @SerializedName("sun")
        val sun: List<ScheduleItem>? = null
    )

    /**
     * start, stop, recMode and pushMode are all plain optional strings; nothing here checks their
     * format or relation to each other.
     */
    data class ScheduleItem(
        @SerializedName("start")
        val start: String? = null,
        @SerializedName("stop")
        val stop: String? = null,
        @SerializedName("rec_mode")
        val recMode: String? = null,
        @SerializedName("push_mode")
        val pushMode: String? = null
    )

    /**
     * detectRegion is declared var, the only mutable property in these classes, so it can be
     * reassigned after the Baby is built.
     */
    data class Baby(
        @SerializedName("active")
        val active: Boolean? = null,
        @SerializedName("detect_region")
        var detectRegion: List<Int>? = null
    )

    /**
     * Both fields are optional strings, sent under the cam_info section key.
     */
    data class CamInfo(
        @SerializedName("activity")
        val activity: String? = null,
        @SerializedName("mode_alarm")
        val modeAlarm: String? = null
    )
}
