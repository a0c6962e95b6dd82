/*
 * Gson-mapped models for camera responses, with CamSetting gathering the optional sections for
 * video, audio, streams, motion detection, events, schedules, baby mode and activity state.
 * Detect, Region and DetectCaps write and read Android Parcels by hand, so each class's write
 * order and its CREATOR's read order must stay identical, and Detect nests the other two. Event,
 * MemStatus and CamInfo turn server strings into enums and throw on any string they don't know.
 * ScheduleItem turns four-digit "HHmm" strings into millisecond offsets through a shared UTC
 * formatter.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils
import org.joda.time.format.DateTimeFormat

/**
 * Holds no state of its own; it only groups the nested types, which callers reach as
 * CommonResponse.X.
 */
class CommonResponse {

    // camera setting
    data class CamSetting(
        @SerializedName("flag") val flag: List<String>? = null,
        @SerializedName("video") val video: Video? = null, // video
        @SerializedName("audio") val audio: Audio? = null, // audio
        @SerializedName("vstream") val vstream: List<Vstream>? = null, // video stream
        @SerializedName("astream") val astream: List<Astream>? = null, // audio stream
        @SerializedName("detect") val detect: Detect? = null, // detection
        @SerializedName("event") val event: List<Event>? = null, // event
        @SerializedName("schedule") val schedule: Schedule? = null, // schedule
        @SerializedName("schedule_push") val schedulePush: Schedule? = null, // for schedule push
        @SerializedName("baby") val baby: Baby? = null, // for baby
        @SerializedName("cam_info") val camInfo: CamInfo? = null // for activity
    )

    /**
     * caps repeats several of these keys as lists in VideoCaps, while whiteLed has no counterpart
     * there.
     */
    data class Video(
        @SerializedName("vert_flip") val vertFlip: String,
        @SerializedName("horz_flip") val horzFlip: String,
        @SerializedName("d_n") val dn: String,
        @SerializedName("white_led") val whiteLed: String? = null,
        @SerializedName("input_format") val inputFormat: Int? = null,
        @SerializedName("flicker_free") val flickerFree: String? = null,
        @SerializedName("mode_buf") val modeBuf: String? = null,
        @SerializedName("caps") val caps: VideoCaps
    )

    data class VideoCaps(
        @SerializedName("vert_flip") val vertFlip: List<String>,
        @SerializedName("horz_flip") val horzFlip: List<String>,
        @SerializedName("d_n") val dn: List<String>,
        @SerializedName("input_format") val inputFormat: List<Int>? = null,
        @SerializedName("flicker_free") val flickerFree: List<String>? = null,
        @SerializedName("mode_buf") val modeBuf: List<String>? = null
    )

    data class Audio(
        @SerializedName("mic_gain") val micGain: Int,
        @SerializedName("mic_mute") val micMute: Boolean,
        @SerializedName("spkr_vol") val spkrVol: Int,
        @SerializedName("spkr_mute") val spkrMute: Boolean,
        @SerializedName("aec") val aec: Boolean,
        @SerializedName("noise_suppressor") val noiseSuppressor: Boolean,
        @SerializedName("agc") val agc: Boolean,
        @SerializedName("caps") val caps: AudioCaps
    )

    data class AudioCaps(
        @SerializedName("spkr") val spkr: Boolean,
        @SerializedName("mic") val mic: Boolean,
        @SerializedName("aec") val aec: Boolean,
        @SerializedName("noise_suppressor") val noiseSuppressor: Boolean,
        @SerializedName("agc") val agc: Boolean
    )

    /**
     * fps is a Float here and in VstreamCaps, while nightQuality is optional on both sides.
     */
    data class Vstream(
        @SerializedName("stream") val stream: String,
        @SerializedName("format") val format: String,
        @SerializedName("vert") val vert: Int,
        @SerializedName("horz") val horz: Int,
        @SerializedName("fps") val fps: Float,
        @SerializedName("gop") val gop: Int,
        @SerializedName("vbr") val vbr: Boolean,
        @SerializedName("brt") val brt: Int,
        @SerializedName("quality") val quality: Int,
        @SerializedName("night_quality") val nightQuality: Int? = null,
        @SerializedName("caps") val caps: VstreamCaps
    )

    data class VstreamCaps(
        @SerializedName("format") val format: List<String>,
        @SerializedName("resolution") val resolution: List<List<Int>>,
        @SerializedName("fps") val fps: List<Float>,
        @SerializedName("gop") val gop: List<Int>,
        @SerializedName("vbr") val vbr: Boolean,
        @SerializedName("brt") val brt: List<Int>,
        @SerializedName("quality") val quality: List<Int>,
        @SerializedName("night_quality") val nightQuality: List<Int>? = null
    )

    data class Astream(
        @SerializedName("stream") val stream: String,
        @SerializedName("format") val format: String,
        @SerializedName("brt") val brt: Int,
        @SerializedName("srt") val srt: Float,
        @SerializedName("caps") val caps: AstreamCaps
    )

    data class AstreamCaps(
        @SerializedName("format") val format: List<String>,
        @SerializedName("brt") val brt: List<Int>,
        @SerializedName("srt") val srt: List<Float>
    )

    /**
     * The read order in CREATOR must match writeToParcel field for field, because a Parcel stores
     * no field names.
     */
    data class Detect(
        @SerializedName("regions") val regions: List<Region>,
        @SerializedName("level") val level: Int,
        @SerializedName("length") val length: Int,
        @SerializedName("caps") val caps: DetectCaps
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The count goes first because Region writes no length of its own, and
                // createFromParcel needs the count to know how many Region records to read.
                parcel.writeInt(regions.size)
                regions.forEach { it.writeToParcel(parcel, 0) }
                writeInt(level)
                writeInt(length)
                // caps is written last to match DetectCaps.createFromParcel, which is the last
                // constructor argument on the read side.
                caps.writeToParcel(parcel, 0)
            }
        }

        // 0 because none of these fields write file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Detect> {
            override fun createFromParcel(parcel: Parcel): Detect {
                val regions = ArrayList<Region>()
                var paraNum = parcel.readInt()
                // Reads exactly as many regions as were counted; with a count of 0 the loop body
                // never runs and regions stays empty.
                while (paraNum-- != 0) {
                    regions.add(Region.CREATOR.createFromParcel(parcel))
                }

                // Kotlin evaluates arguments left to right, so the first readInt yields level and
                // the second yields length; swapping the writes in writeToParcel would silently
                // swap these values.
                return Detect(
                    regions,
                    parcel.readInt(),
                    parcel.readInt(),
                    DetectCaps.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Detect?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Region(
        @SerializedName("region") val region: String,
        @SerializedName("map") val map: String,
        @SerializedName("sensitivity") val sensitivity: Int,
        @SerializedName("enabled") val enabled: Boolean
    ) : Parcelable {

        /**
         * Two strings, then two ints, in the same order createFromParcel reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(region)
                writeString(map)
                writeInt(sensitivity)
                // Boolean is stored as 1 or 0 and read back as != 0, so any nonzero int counts as
                // true.
                writeInt(if (enabled) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                return Region(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DetectCaps(
        @SerializedName("columns") val columns: Int,
        @SerializedName("rows") val rows: Int,
        @SerializedName("max_regions") val maxRegions: Int,
        @SerializedName("sensitivity") val sensitivity: String,
        @SerializedName("region_shape") val regionShape: String,
        @SerializedName("level") val level: List<Int>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(columns)
                writeInt(rows)
                writeInt(maxRegions)
                writeString(sensitivity)
                writeString(regionShape)
                // The list is prefixed by its size, as Detect does for regions; for example [1, 5,
                // 10] is written as 3, 1, 5, 10.
                level.run {
                    writeInt(this.size)
                    forEach { writeInt(it) }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DetectCaps> {
            override fun createFromParcel(parcel: Parcel): DetectCaps {
                val columns = parcel.readInt()
                val rows = parcel.readInt()
                val maxRegions = parcel.readInt()
                val sensitivity = parcel.readString()!!
                val regionShape = parcel.readString()!!
                val level = ArrayList<Int>()
                // Reads the size prefix, then that many ints, in the order they were written.
                var paraNum = parcel.readInt()
                while (paraNum-- != 0) {
                    level.add(parcel.readInt())
                }
                return DetectCaps(columns, rows, maxRegions, sensitivity, regionShape, level)
            }

            override fun newArray(size: Int): Array<DetectCaps?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Event(
        @SerializedName("event") val event: String,
        @SerializedName("active") val active: Boolean,
        @SerializedName("notify") val notify: Boolean?,
        @SerializedName("interval") val interval: Int?
    ) {
        /**
         * Matching is case-sensitive, so "Motion" or any new event name throws
         * IllegalArgumentException; callers mapping a whole event list will fail on a single
         * unknown entry.
         */
        fun getEventType(): EventType = when (event) {
            "motion" -> EventType.MOTION
            "sound" -> EventType.SOUND
            "pushbell" -> EventType.PUSH_BELL
            "memorycard" -> EventType.MEMORY_CARD
            else -> {
                throw IllegalArgumentException("Event is not valid, receive event: $event")
            }
        }

        /**
         * value repeats the literals matched in getEventType, but that method doesn't use it, so a
         * new type must be added in both places.
         */
        enum class EventType(val value: String) {
            MOTION("motion"), SOUND("sound"), PUSH_BELL("pushbell"), MEMORY_CARD("memorycard")
        }
    }

    /**
     * All days default to null, so a day missing from the JSON stays null rather than an empty
     * list.
     */
    data class Schedule(
        @SerializedName("mon") val mon: List<ScheduleItem>? = null,
        @SerializedName("tue") val tue: List<ScheduleItem>? = null,
        @SerializedName("wed") val wed: List<ScheduleItem>? = null,
        @SerializedName("thu") val thu: List<ScheduleItem>? = null,
        @SerializedName("fri") val fri: List<ScheduleItem>? = null,
        @SerializedName("sat") val sat: List<ScheduleItem>? = null,
        @SerializedName("sun") val sun: List<ScheduleItem>? = null
    )

    data class ScheduleItem(
        @SerializedName("start") val start: String,
        @SerializedName("stop") val stop: String,
        @SerializedName("rec_mode") val recMode: String? = null, // for schedule
        @SerializedName("push_mode") val pushMode: String? = null // for schedule push
    ) {
        /**
         * These getters parse the string again on every read; nothing is cached.
         */
        val startTime: Long
            get() = convertScheduleTimeStrToMillis(start)
        val stopTime: Long
            get() = convertScheduleTimeStrToMillis(stop)

        companion object {
            // Pinned to UTC so parsed results are not shifted by the device's time zone.
            private val SCHEDULE_FORMATTER = DateTimeFormat.forPattern("HHmm").withZoneUTC()

            // return millisSecond
            fun convertScheduleTimeStrToMillis(time: String): Long {
                // The "HH" field only covers 00 to 23, so end of day "2400" is handled before
                // parsing, as 24 × 60 × 60 × 1000 = 86,400,000 ms.
                if (time == "2400") return 24 * 60 * 60 * 1000L
                // An empty string gives 0 and is never passed to the parser.
                return if (time.isEmpty()) 0 else DateUtils.parse(
                    time,
                    SCHEDULE_FORMATTER
                ).millis
            }
        }
    }

    /**
     * detectRegion and caps are var, so these fields can be changed in place after parsing.
     */
    data class Baby(
        @SerializedName("active") val active: Boolean,
        @SerializedName("detect_region") var detectRegion: List<Int>? = null,
        @SerializedName("caps") var caps: BabyCaps
    )

    data class BabyCaps(
        @SerializedName("active") var active: Boolean
    )

    data class WifiItem(
        @SerializedName("ssid") val ssid: String,
        @SerializedName("sensitivity") val sensitivity: Int,
        @SerializedName("encryption") val encryption: String,
        @SerializedName("activity") val activity: Boolean
    )

    /**
     * wifiList is nullable, so an absent list and an empty list are not the same.
     */
    data class Wifi(
        @SerializedName("last_update_time") var lastUpdateTime: String,
        @SerializedName("wifi_list") val wifiList: List<WifiItem>?
    )

    data class MemStatus(
        @SerializedName("memcard_status") val status: String,
        @SerializedName("memcard_free") val free: Int,
        @SerializedName("memcard_size") val size: Int
    ) {
        /**
         * Only "OK" is accepted in both cases; the other statuses match in lowercase only, so
         * "NONE" throws IllegalStateException, not the IllegalArgumentException that Event throws.
         */
        fun getStatusCode(): StatusCode = when (status) {
            "OK" -> StatusCode.OK
            "ok" -> StatusCode.OK
            "none" -> StatusCode.NONE
            "formatting" -> StatusCode.FORMATTING
            "initialize" -> StatusCode.INITIALIZE
            "need-format" -> StatusCode.NEED_FORMAT
            else -> {
                throw IllegalStateException("Unknown status type, $status")
            }
        }

        enum class StatusCode {
            OK, NONE, NEED_FORMAT, FORMATTING, INITIALIZE
        }
    }

    data class CamInfo(
        @SerializedName("activity") var activity: String
    ) {
        /**
         * Accepts capitalized or lowercase forms only; "ON" or "OFF" throws IllegalStateException.
         */
        fun getActivityCode(): ActivityCode = when (activity) {
            "On", "on" -> ActivityCode.ON
            "Off", "off" -> ActivityCode.OFF
            else -> {
                throw IllegalStateException("Unknown activity type, $activity")
            }
        }

        enum class ActivityCode {
            ON, OFF
        }
    }

}
