/*
 * Defines the JSON shapes exchanged with a remote service, one nested data class per request or
 * response body. The bodies cover login and tokens, account creation, push registration, pets,
 * consulting offers with surveys and clips, submitted requests with their comments, results and
 * ratings, tickets, clip URLs and regions. Each property's @SerializedName sets its snake_case
 * JSON key, so Gson reads and writes the wire names whatever the Kotlin property is called.
 * Properties marked @Transient hold state that only exists on the client, which Gson skips by
 * default. The companion builds two request bodies by hand as JsonObject, adding an optional key
 * only when its value is non-null.
 */
package com.zennedex.egloo.core.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils
import java.io.Serializable

/**
 * Holds no state of its own and serves only as a namespace for the nested body types and the
 * companion helpers.
 */
class AccpData {
    data class Login(
            @SerializedName("account") val account: String,
            @SerializedName("passwd") val passwd: String,
            @SerializedName("device_id") val deviceId: String,
            @SerializedName("master_id") val masterId: String) //AccpData.Login

    /**
     * Holds two Token objects, each with its own expiry string, so the two tokens can expire at
     * different times.
     */
    data class AccessToken(
            @SerializedName("accp_token") val accpToken: Token,
            @SerializedName("svcp_token") val svcpToken: Token,
            @SerializedName("device_auth") val deviceAuth: String,
            @SerializedName("vendor") val vendor: String,
            @SerializedName("svcp_endpoint") val svcpEndpoint: String) //AccpData.AccessToken

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can call.
     * A response missing failed_count or lockout_time therefore leaves that property null.
     */
    data class AccessFailed(
            @SerializedName("failed_count") val failedCount: Int? = null,
            @SerializedName("lockout_time") val lockoutTime: Int? = null) //AccpData.AccessFailed

    data class Token(
            @SerializedName("token") val token: String,
            @SerializedName("expire") val expire: String) {
        /**
         * Has a getter and no backing field, so Gson never serializes it. DateUtils.parseToMillis
         * runs again on each read, and nothing is cached.
         */
        val expiredTime
            get() = DateUtils.parseToMillis(expire)
    } //AccpData.Token

    /**
     * Every field is nullable with a null default. Gson omits null fields unless serializeNulls is
     * enabled, so a body built with only account and passwd sends just those two keys.
     */
    data class NewAccountInfo(
            @SerializedName("account") val account: String? = null,
            @SerializedName("passwd") val passwd: String? = null,
            @SerializedName("language") val language: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("vendor") val vendor: String? = null,
            @SerializedName("phone") val phone: String? = null,
            @SerializedName("ci") val ci: String? = null,
            @SerializedName("di") val di: String? = null,
            @SerializedName("zip_code") val zipCode: String? = null,
            @SerializedName("city") val city: String? = null,
            @SerializedName("addr1") val addr1: String? = null,
            @SerializedName("addr2") val addr2: String? = null,
            @SerializedName("country") val country: String? = null) //AccpData.NewAccountInfo

    data class CertEmail(
            @SerializedName("account") val account: String? = null,
            @SerializedName("language") val language: String? = null) //AccpData.CertEmail

    data class CheckEmail(
            @SerializedName("account") val account: String? = null) //AccpData.CheckEmail

    /**
     * The platform field defaults to "android" and is written unless the caller passes another
     * value. Because every parameter has a default, deserialization uses the no-arg constructor
     * and keeps "android" when the key is absent.
     */
    data class PushDevice(
            @SerializedName("push_id") val pushId: String? = null,
            @SerializedName("device_id") val deviceId: Nothing? = null,
            @SerializedName("platform") val platform: String = "android",
            @SerializedName("token") val token: String? = null) //AccpData.PushDevice

    data class Pet(
            @SerializedName("idx") val idx: Int,
            @SerializedName("name") val name: String) //AccpData.Pet

    data class PetDetail(
            @SerializedName("idx") val idx: Int,
            @SerializedName("name") val name: String,
            @SerializedName("kind") val kind: String,
            @SerializedName("sex") val sex: String,
            @SerializedName("neuter") val neuter: Boolean,
            @SerializedName("birth") val birth: String,
            @SerializedName("adopt_date") val adoptDate: String,
            @SerializedName("adopt_space") val adoptSpace: String,
            @SerializedName("adopt_reason") val adoptReason: String,
            @SerializedName("housing_type") val housingType: String,
            @SerializedName("feed_type") val feedType: String) //AccpData.PetDetail

    /**
     * The clips field is deserialized as a nested array of ConsultingClip objects.
     */
    data class Consulting(
            @SerializedName("idx") val idx: Int,
            @SerializedName("title") val title: String,
            @SerializedName("name") val name: String,
            @SerializedName("tickets") val tickets: Int,
            @SerializedName("expired") val expired: String,
            @SerializedName("clips") val clips: List<ConsultingClip>) //AccpData.Consulting

    data class ConsultingDetail(
            @SerializedName("idx") val idx: Int,
            @SerializedName("title") val title: String,
            @SerializedName("name") val name: String,
            @SerializedName("description") val description: String,
            @SerializedName("is_survey") val isSurvey: Boolean,
            @SerializedName("survey_desc") val surveyDesc: String,
            @SerializedName("is_clip") val isClip: Boolean,
            @SerializedName("tickets") val tickets: Int) //AccpData.ConsultingDetail

    /**
     * Each survey question carries its selectable answers in example as ConsultingSurveyExam
     * items.
     */
    data class ConsultingSurvey(
            @SerializedName("idx") val idx: Int,
            @SerializedName("pidx") val pidx: Int,
            @SerializedName("question") val question: String,
            @SerializedName("type") val type: String,
            @SerializedName("required") val required: Boolean,
            @SerializedName("example") val example: List<ConsultingSurveyExam>) //AccpData.ConsultingSurvey

    data class ConsultingSurveyExam(
            @SerializedName("idx") val idx: Int,
            @SerializedName("title") val title: String,
            @SerializedName("is_etc") val isEtc: Boolean,
            @SerializedName("type") val type: Int) //AccpData.ConsultingSurveyExam

    /**
     * The vendor field is declared in the class body, not the primary constructor. It therefore
     * takes no part in equals, hashCode, toString or copy, and a copy() comes back with vendor set
     * to null.
     */
    data class ConsultingClip(
            @SerializedName("idx") val idx: Int,
            @SerializedName("title") val title: String,
            @SerializedName("min_minute") val minMinute: Int,
            @SerializedName("required") val required: Boolean)  //AccpData.ConsultingClip
    {
        // Gson excludes transient fields, so vendor is never read from or written to JSON and must
        // be set by client code after parsing.
        @Transient
        var vendor: String? = null
    } //AccpData.ConsultingClip

    /**
     * The fields are var so the body can be filled in step by step before it is serialized and
     * sent.
     */
    data class ConsultingSubmit(
            @SerializedName("consulting_idx") var consultingIdx: Int,
            @SerializedName("pet_idx") var petIdx: Int,
            @SerializedName("message") var message: String,
            @SerializedName("survey_answer") var surveyAnswer: List<SurveyResult>,
            @SerializedName("support_clip") var supportClip: List<SupportClip>)  //AccpData.ConsultingSubmit

    /**
     * The type field is a list of Int rather than a single value, so one answer can carry several.
     */
    data class SurveyResult(
            @SerializedName("question_idx") val questionIdx: Int,
            @SerializedName("answer") var answer: String,
            @SerializedName("type") var type: List<Int>) //AccpData.SurveyResult

    data class SupportClip(
            @SerializedName("idx") val idx: Int,
            @SerializedName("cam_idx") var camIdx: Int,
            @SerializedName("clip_idx") var clipIdx: Int)
    {
        /**
         * Like vendor above, clipName is outside the constructor, so it is skipped by Gson and by
         * the data-class equals and copy. A fresh or copied instance starts with an empty string.
         */
        @Transient
        var clipName = ""
    } //AccpData.SupportClip

    data class Request(
            @SerializedName("idx") val idx: Int,
            @SerializedName("name") val name: String,
            @SerializedName("time") val time: String,
            @SerializedName("status") val status: Int) //AccpData.Request

    /**
     * The result, rating and ratingMessage fields are nullable while the rest are not. The
     * surveyList and clipList fields map JSON objects onto String-to-String maps keyed by the
     * object's member names.
     */
    data class RequestDetail(
            @SerializedName("idx") val idx: Int,
            @SerializedName("tidx") val tidx: Int,
            @SerializedName("name") val name: String,
            @SerializedName("message") val message: String,
            @SerializedName("time") val time: String,
            @SerializedName("status") val status: Int,
            @SerializedName("is_comment") val isComment: Boolean,
            @SerializedName("comments") val comments: List<RequestComment>,
            @SerializedName("result") val result: RequestResult?,
            @SerializedName("rating") val rating: Int?,
            @SerializedName("rating_message") val ratingMessage: String?,
            @SerializedName("survey_list") val surveyList: Map<String, String>,
            @SerializedName("survey_result") val surveyResult: List<SurveyGraph>,
            @SerializedName("clip_list") val clipList: Map<String, String>,
            @SerializedName("is_refund") val isRefund: Boolean) //AccpData.RequestDetail

    data class RequestComment(
            @SerializedName("idx") val idx: Int,
            @SerializedName("is_owner") val isOwner: Boolean,
            @SerializedName("memo") val memo: String,
            @SerializedName("time") val time: String) //AccpData.RequestComment

    data class RequestResult(
            @SerializedName("message") val message: String,
            @SerializedName("graph") val graph: List<RequestResultGraph>)  //AccpData.RequestResult

    data class RequestResultGraph(
            @SerializedName("title") val title: String,
            @SerializedName("percentage") val percentage: Int,
            @SerializedName("message") val message: String) //AccpData.RequestResultGraph

    data class SurveyGraph(
            @SerializedName("title") val title: String,
            @SerializedName("total") val total: Int,
            @SerializedName("count") val count: Int,
            @SerializedName("percentage") val percentage: Int) //AccpData.SurveyGraph

    data class Ticket(
            @SerializedName("count") val count: Int,
            @SerializedName("min_expired") val minExpired: String) //AccpData.Ticket

    data class CamClipUrl(
            @SerializedName("url") val url: String) //AccpData.CamClipUrl

    /**
     * Only Region among these types implements java.io.Serializable, so only its instances can be
     * written with Java object serialization.
     */
    data class Region(
            @SerializedName("vendor") val vendor: String,
            @SerializedName("region") val region: String,
            @SerializedName("location_kr") val locationKr: String,
            @SerializedName("location_en") val locationEn: String): Serializable //AccpData.Region

    companion object {
        /**
         * Builds the body directly instead of through a data class. For example, point 4 with a
         * null message gives {"point":4}, while point 4 with "good" gives
         * {"point":4,"message":"good"}.
         */
        fun generateBodyRequestRating(point: Int, message: String?): JsonObject {
            val json = JsonObject()

            json.run {
                addProperty("point", point)
                // JsonObject.addProperty with a null String stores JsonNull, which would still
                // emit the key. The check leaves the message key out entirely instead.
                if(message != null){
                    addProperty("message", message)
                }
            }

            return json
        } //AccpData.Companion.generateBodyRequestRating

        /**
         * Produces the same keys as NewAccountInfo. The first five are always present, and phone,
         * ci and di are added only when non-null. For example, calling with only the required
         * arguments yields a five-key object.
         */
        fun generateBodyRequestNewAccountInfo(
                email: String, pwd: String,
                name: String, lang: String, vendor: String,
                phone: String? = null,
                ci: String? = null,
                di: String? = null): JsonObject {
            val json = JsonObject()

            // Inside run, each addProperty call targets json itself, and the block's result is
            // discarded because json is returned afterwards.
            json.run {
                addProperty("account", email)
                addProperty("passwd", pwd)
                addProperty("name", name)
                addProperty("language", lang)
                addProperty("vendor", vendor)

                // As in the rating helper, each optional value is checked first so that a null
                // argument omits the key rather than writing a JSON null.
                if(phone != null) {
                    addProperty("phone", phone)
                }

                if(ci != null) {
                    addProperty("ci", ci)
                }

                if(di != null) {
                    addProperty("di", di)
                }
            }

            return json
        } //AccpData.Companion.generateBodyRequestNewAccountInfo
    } //AccpData.Companion
} //AccpData
