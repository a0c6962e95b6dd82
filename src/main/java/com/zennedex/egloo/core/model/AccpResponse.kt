/*
 * Holds the Gson-mapped response bodies of the server API as nested classes, each field bound to
 * its JSON key by @SerializedName. Most classes only carry data. Several add getters that turn raw
 * strings into enums, dates or permission levels on each read, and the enum getters throw
 * IllegalArgumentException for any value they don't list. Paging goes through MList and Meta:
 * MList reads its counts from meta, and Meta reads the next page's offset and limit from its next
 * link. The schedule classes also implement Parcelable, writing and reading their fields in one
 * fixed order, and TuyaSchedGroup's layout embeds TuyaSched's.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils

/**
 * AccpResponse has no state or members of its own; it only groups the response types, which
 * callers name as AccpResponse.X.
 */
@Suppress("unused")
class AccpResponse {
    /**
     * A paged list response: the items come from the JSON key "object" and the paging counts from
     * "meta".
     */
    data class MList<T>(
            @SerializedName("meta") val meta: Meta? = null,
            @SerializedName("object") val list: ArrayList<T> = arrayListOf()
    ) {
        /**
         * Falls back to 0 when meta is missing or lacks the field, so a reply without meta reads
         * as total 0, offset 0 and limit 0. Callers can't tell a missing value from a real 0.
         */
        val total: Int get() = meta?.total ?: 0
        val offset: Int get() = meta?.offset ?: 0
        val limit: Int get() = meta?.limit ?: 0
    }

    /**
     * The paging block. next and prev hold neighbour-page links, and total, offset and limit are
     * nullable and reach callers through MList's 0 fallbacks.
     */
    data class Meta(
            @SerializedName("next") val next: String? = null,
            @SerializedName("prev") val prev: String? = null,
            @SerializedName("total") val total: Int? = null,
            @SerializedName("offset") val offset: Int? = null,
            @SerializedName("limit") val limit: Int? = null
    ) {
        /**
         * Takes the next page's offset from the next link, not from the offset field. Example:
         * next "/items?offset=20&limit=10" gives nextOffset 20 and nextLimit 10. A non-numeric
         * value such as "offset=abc" becomes null through toIntOrNull, as does a missing next.
         */
        val nextOffset: Int? get() = parseUrlQueryValue("offset")?.toIntOrNull()
        val nextLimit: Int? get() = parseUrlQueryValue("limit")?.toIntOrNull()

        // Returns the value of the given query parameter in the next-page URL
        private fun parseUrlQueryValue(searchQuery: String): String? {
            if (next == null || next.isBlank())
                return null
            // The query is taken from the text after '?', so absolute and relative next links
            // are both read.
            val query = next.substringAfter('?', "").substringBefore('#')
            if (query == null || query.isBlank())
                return null
            // Splits the query on '&' into name=value pairs. The values are returned as they
            // appear in the link, with no percent-decoding.
            val values = query.split('&')
            if (values.isEmpty())
                return null
            values.forEach {
                // Matches the whole name plus '=', so a search for "offset" does not hit
                // "xoffset=5". If a name repeats, the first pair wins. A bare "offset" with no '='
                // is not matched and gives null.
                if (it.startsWith("$searchQuery=")) {
                    return it.removePrefix("$searchQuery=")
                }
            }
            return null
        }
    }

    /**
     * A login reply that carries tokens and endpoint data together under "token_access". The tuya
     * part is nullable.
     */
    data class LoginInfo(
            @SerializedName("token_access") val accessToken: AccessToken,
            @SerializedName("tuya_login_info") val tuyaLoginInfo: TuyaLoginInfo?
    )

    data class AccessToken(
            @SerializedName("accp_token") val accpToken: AccpData.Token,
            @SerializedName("svcp_token") val svcpToken: AccpData.Token,
            @SerializedName("device_auth") val deviceAuth: String,
            @SerializedName("vendor") val vendor: String,
            @SerializedName("svcp_endpoint") val svcpEndpoint: String
    )

    /**
     * The second login reply shape. Tokens come in "egloo_token_info", and vendor, endpoint and
     * mqtt_url come in "egloo_login_info", whereas LoginInfo packs vendor and endpoint with the
     * tokens.
     */
    data class LoginInfo2(
            @SerializedName("egloo_token_info") val eglooTokenInfo: EglooTokenInfo,
            @SerializedName("egloo_login_info") val eglooLoginInfo: EglooLoginInfo,
            @SerializedName("tuya_login_info") val tuyaLoginInfo: TuyaLoginInfo?
    )

    data class EglooTokenInfo(
            @SerializedName("accp_token") val accpToken: AccpData.Token,
            @SerializedName("svcp_token") val svcpToken: AccpData.Token,
            @SerializedName("device_auth") val deviceAuth: String
    )

    data class EglooLoginInfo(
            @SerializedName("vendor") val vendor: String,
            @SerializedName("svcp_endpoint") val svcpEndpoint: String,
            @SerializedName("mqtt_url") val mqttUrl: String
    )

    /**
     * Two Kotlin names differ from their JSON keys: "username" maps to name and "login_android" to
     * enable. enable is nullable, so a missing key stays null rather than false.
     */
    data class TuyaLoginInfo(
            @SerializedName("username") val name: String,
            @SerializedName("passwd") val passwd: String,
            @SerializedName("country_code") val countryCode: String,
            @SerializedName("home_id") val homeId: Long,
            @SerializedName("login_android") val enable: Boolean?
    )

    data class Faq(
            @SerializedName("faq_id") val faqId: Int,
            @SerializedName("main_category") val mainCategory: String,
            @SerializedName("sub_category") val subCategory: String,
            @SerializedName("title") val title: String,
            @SerializedName("contents") val contents: String
    )

    /**
     * Apart from issued_at, the dates stay raw strings with no parsed getter, and the JSON key
     * "expire_date" is exposed as endDate.
     */
    data class CurrentPlan(
            @SerializedName("plan_id") val planId: Int,
            @SerializedName("purchase_date") val purchaseDate: String,
            @SerializedName("start_date") val startDate: String,
            @SerializedName("expire_date") val endDate: String,
            @SerializedName("type") val type: String,
            @SerializedName("record_day") val recordDay: Int,
            @SerializedName("service_period") val servicePeriod: String,
            @SerializedName("refundable") val refundable: Boolean,
            @SerializedName("issue_status") val issueStatus: String? = null,
            @SerializedName("issued_at") val issuedAtRaw: String? = null,
            @SerializedName("used_memory") val usedMemory: Long? = null,
            @SerializedName("free_memory") val freeMemory: Long? = null,
            @SerializedName("plan") val plan: Plan? = null,
            @SerializedName("is_event") val isEvent: Boolean? = null
    ) {
        // issued_at (FMT_SERVER) parsed on every read.
        val issuedAt get() = issuedAtRaw?.let { DateUtils.parse(it) }

        enum class TypeCode {
            REGULAR, TRIAL
        }

        // Maps type case-sensitively: "regular" gives REGULAR and "trial" gives TRIAL. Anything
        // else, "Trial" included, throws IllegalArgumentException on every read, so code reading
        // this on unexpected server data must expect the throw.
        val typeCode: TypeCode
            get() = when (type) {
                "regular" -> TypeCode.REGULAR
                "trial" -> TypeCode.TRIAL
                else -> throw IllegalArgumentException("Invalid type, $type")
            }
    }

    /**
     * Shares CurrentPlan's core fields but has no start or expire date. The plan's own details
     * appear at top level alongside the nested plan object.
     */
    data class WaitingPlan(
            @SerializedName("plan_id") val planId: Int,
            @SerializedName("purchase_date") val purchaseDate: String,
            @SerializedName("type") val type: String,
            @SerializedName("record_day") val recordDay: Int,
            @SerializedName("service_period") val servicePeriod: String,
            @SerializedName("refundable") val refundable: Boolean,
            @SerializedName("issue_status") val issueStatus: String? = null,
            @SerializedName("issued_at") val issuedAtRaw: String? = null,
            @SerializedName("used_memory") val usedMemory: Long? = null,
            @SerializedName("free_memory") val freeMemory: Long? = null,
            @SerializedName("plan") val plan: Plan? = null,
            @SerializedName("is_event") val isEvent: Boolean? = null,
            @SerializedName("service") val service: String? = null,
            @SerializedName("cloud_type") val cloudType: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("price") val price: Int? = null,
            @SerializedName("free_trial") val freeTrial: Boolean? = null,
            @SerializedName("hour") val hour: Int? = null,
            @SerializedName("num_of_camera") val numOfCamera: Int? = null,
            @SerializedName("process_status") val processStatus: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("memory") val memory: Int? = null,
            @SerializedName("special") val special: Boolean? = null,
            @SerializedName("sort_order") val sort_order: Int? = null
    ) {
        // As in CurrentPlan, parses issuedAtRaw through DateUtils.parse on each read and gives
        // null when issued_at was absent.
        val issuedAt get() = issuedAtRaw?.let { DateUtils.parse(it) }

        enum class TypeCode {
            REGULAR, TRIAL
        }

        // Same mapping and throw as CurrentPlan.typeCode. The two enums are separate types, so a
        // value of one can't be compared directly with the other.
        val typeCode: TypeCode
            get() = when (type) {
                "regular" -> TypeCode.REGULAR
                "trial" -> TypeCode.TRIAL
                else -> throw IllegalArgumentException("Invalid type, $type")
            }
    }

    // The "plan" object of a current or waiting plan; the callers read it by its JSON names.
    data class Plan(
            @SerializedName("plan_id") val plan_id: Int? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("hour") val hour: Int? = null,
            @SerializedName("memory") val memory: Int? = null,
            @SerializedName("price") val price: Int? = null,
            @SerializedName("special") val special: Boolean? = null,
            @SerializedName("free_trial") val free_trial: Boolean? = null,
            @SerializedName("service") val service: String? = null,
            @SerializedName("cloud_type") val cloud_type: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("num_of_camera") val num_of_camera: Int? = null,
            @SerializedName("process_status") val process_status: String? = null
    )

    data class Camera(
            @SerializedName("cam_id") val camId: Int,
            @SerializedName("reg_date") val regDate: String,
            @SerializedName("plan_expire_date") val planExpireDate: String? = null,
            @SerializedName("shared_id") val sharedId: Int? = null,
            @SerializedName("shared_owner") val sharedOwner: String? = null,
            @SerializedName("shared_auth") val sharedAuth: Map<String, Boolean>? = null,
            @SerializedName("shared_date") val sharedDate: String? = null,
            @SerializedName("room_id") val roomId: Int? = null
    ) {
		/**
		 * Order decides the result. A null sharedId gives OWNER before the map is consulted, then
		 * family is tested before guest and live-only. Example: sharedId 7 with
		 * {"live":true,"setting":false} treats the missing keys as true, fails family on setting
		 * and returns GUEST. {"live":false} matches nothing and returns NONE.
		 */
		val sharedAuth_2 get() = when {
			sharedId == null -> SharedAuth.OWNER
			isAuthFamily() -> SharedAuth.FAMILY
			isAuthGuest() -> SharedAuth.GUEST
			isAuthLiveOnly() -> SharedAuth.LIVE_ONLY
			else -> SharedAuth.NONE
		}

		/**
		 * Family needs all six rights true. Guest differs only in "setting" being false, so the
		 * two can never both hold.
		 */
		private fun isAuthFamily() =
				checkSharedAuth("live")
						&& checkSharedAuth("playback")
						&& checkSharedAuth("clip")
						&& checkSharedAuth("event")
						&& checkSharedAuth("setting")
                        && checkSharedAuth("view_func")

		private fun isAuthGuest() =
				checkSharedAuth("live")
						&& checkSharedAuth("playback")
						&& checkSharedAuth("clip")
						&& checkSharedAuth("event")
						&& !checkSharedAuth("setting")
                        && checkSharedAuth("view_func")

		/**
		 * Live-only needs the five other rights to be explicitly false in the map, because a
		 * missing key counts as true. {"live":true} alone is therefore read as family.
		 */
		private fun isAuthLiveOnly() =
				checkSharedAuth("live")
						&& !checkSharedAuth("playback")
						&& !checkSharedAuth("clip")
						&& !checkSharedAuth("event")
						&& !checkSharedAuth("setting")
                        && !checkSharedAuth("view_func")

		/**
		 * A null map and a missing key both count as granted, so a shared camera whose shared_auth
		 * is absent resolves to FAMILY.
		 */
		private fun checkSharedAuth(auth: String) = sharedAuth?.let {
			it[auth] ?: true
		} ?: true
	}

    /**
     * One person the cameras are shared with, keyed by sharedId, with that person's rights for
     * each camera in list.
     */
    data class SharedInfo(
            @SerializedName("shared_id") val sharedId: Int,
            @SerializedName("nickname") val nickname: String,
            @SerializedName("account") val account: String,
            @SerializedName("ty_username") val tyUserName: String,
            @SerializedName("list") val list: List<SharedCameraAuth>
    )

    /**
     * sharedAuth is a var, and the three getters recompute from it on every read, so replacing the
     * map changes them at once. Unlike Camera, there is no owner case and no combined level, so
     * callers test the flags one by one.
     */
    data class SharedCameraAuth(
            @SerializedName("cam_id") val camId: Int,
            @SerializedName("shared_auth") var sharedAuth: Map<String, Boolean>
    ) {
        val isAuthFamily: Boolean
            get() = checkSharedAuth("live")
                    && checkSharedAuth("playback")
                    && checkSharedAuth("clip")
                    && checkSharedAuth("event")
                    && checkSharedAuth("setting")
                    && checkSharedAuth("view_func")

        val isAuthGuest: Boolean
            get() = checkSharedAuth("live")
                    && checkSharedAuth("playback")
                    && checkSharedAuth("clip")
                    && checkSharedAuth("event")
                    && !checkSharedAuth("setting")
                    && checkSharedAuth("view_func")

        val isAuthLiveOnly: Boolean
            get() = checkSharedAuth("live")
                    && !checkSharedAuth("playback")
                    && !checkSharedAuth("clip")
                    && !checkSharedAuth("event")
                    && !checkSharedAuth("setting")
                    && !checkSharedAuth("view_func")

        /**
         * Missing keys count as granted, as in Camera, so an empty map makes isAuthFamily true.
         */
        private fun checkSharedAuth(auth: String) = sharedAuth[auth] ?: true
    }

    /**
     * The rights of one share with no owner check. sharedAuth_2 yields FAMILY, GUEST, LIVE_ONLY or
     * NONE by the same order and key rules as Camera, and the individual tests are public here.
     */
    data class CameraShared(
            @SerializedName("shared_auth") val sharedAuth: Map<String, Boolean>
    ) {
        val sharedAuth_2 get() = when {
            isAuthFamily() -> SharedAuth.FAMILY
            isAuthGuest() -> SharedAuth.GUEST
            isAuthLiveOnly() -> SharedAuth.LIVE_ONLY
            else -> SharedAuth.NONE
        }

        fun isAuthFamily() =
            checkSharedAuth("live")
                    && checkSharedAuth("playback")
                    && checkSharedAuth("clip")
                    && checkSharedAuth("event")
                    && checkSharedAuth("setting")
                    && checkSharedAuth("view_func")

        fun isAuthGuest() =
            checkSharedAuth("live")
                    && checkSharedAuth("playback")
                    && checkSharedAuth("clip")
                    && checkSharedAuth("event")
                    && !checkSharedAuth("setting")
                    && checkSharedAuth("view_func")

        fun isAuthLiveOnly() =
            checkSharedAuth("live")
                    && !checkSharedAuth("playback")
                    && !checkSharedAuth("clip")
                    && !checkSharedAuth("event")
                    && !checkSharedAuth("setting")
                    && !checkSharedAuth("view_func")

        private fun checkSharedAuth(auth: String) = sharedAuth[auth] ?: true
    }

    /**
     * A plain class, not a data class, so two instances with equal fields are not equal and have
     * no generated toString or copy.
     */
    class TuyaUserInfo(
            @SerializedName("account") val account: String,
            @SerializedName("uid") val uid: String,
            @SerializedName("user_name") val userName: String,
            @SerializedName("country_code") val countryCode: String
    )

    data class CheckLanguage(
            @SerializedName("language") val language: String
    )

    /**
     * Only the address and phone fields are nullable. A reply missing language, account, name or
     * vendor breaks the non-null typing of those fields.
     */
    data class AccountInfo(
            @SerializedName("language") val language: String,
            @SerializedName("account") val account: String,
            @SerializedName("name") val name: String,
            @SerializedName("vendor") val vendor: String,
            @SerializedName("phone") val phone: String? = null,
            @SerializedName("zip_code") val zipCode: String? = null,
            @SerializedName("city") val city: String? = null,
            @SerializedName("addr1") val addr1: String? = null,
            @SerializedName("addr2") val addr2: String? = null,
            @SerializedName("country") val country: String? = null
    )

    data class NewRegToken(
            @SerializedName("token") val token: String,
            @SerializedName("expire") val expire: String
    ) {
        /**
         * Parsed from expire on every read and never cached, so repeated comparisons against the
         * clock repeat the parse.
         */
        val expireTime: Long get() = DateUtils.parseToMillis(expire)
    }

    data class RegTokenStatus(
            @SerializedName("token") val token: String,
            @SerializedName("status") val status: String,
            @SerializedName("cam_id") val camId: Int? = null
    ) {
        /**
         * An exact, case-sensitive match on "registered". Any other status, unknown ones included,
         * reads as false without throwing, unlike the typeCode getters.
         */
        val isRegistered: Boolean
            get() = status == "registered"
    }

    data class Emergency(
            @SerializedName("name") val name: String,
            @SerializedName("phone") val phone: String
    )

    data class Notice(
            @SerializedName("notice_id") val noticeId: Int,
            @SerializedName("type") val type: String,
            @SerializedName("title") val title: String,
            @SerializedName("contents") val contents: String,
            @SerializedName("last_update_time") val lastUpdateTime: String,
            @SerializedName("app_version") val appVersion: String,
            @SerializedName("notice_url") val noticeUrl: String?
    ) {
        enum class TypeCode {
            NONE, DEFAULT, CHECKING
        }

        /**
         * Tests "checking" before "default", the reverse of the enum's order, which has no effect
         * on the result. Any value other than the three listed throws IllegalArgumentException on
         * read.
         */
        val typeCode: TypeCode
            get() = when (type) {
                "none" -> TypeCode.NONE
                "checking" -> TypeCode.CHECKING
                "default" -> TypeCode.DEFAULT
                else -> throw IllegalArgumentException("Invalid type, $type")
            }
    }

    /**
     * Three settings held as raw strings. Each code getter maps its own pair of values and throws
     * IllegalArgumentException on anything else, so an unexpected value fails only the getter that
     * reads it.
     */
    data class AuthSetting(
            @SerializedName("device_access") val deviceAccess: String,
            @SerializedName("web_access") val webAccess: String,
            @SerializedName("notify_login") val notifyLogin: String
    ) {
        enum class DeviceAccessCode { ALL, ALLOWED }
        enum class WebAccessCode { ALL, REJECTED }
        enum class NotifyLoginCode { ALLOWED, REJECTED }

        /**
         * The accepted sets differ by field: "all" is valid for device and web access but not for
         * notifyLogin, and "allowed" is valid for device access and notifyLogin but not for web
         * access.
         */
        val deviceAccessCode
            get() = when (deviceAccess) {
                "all" -> DeviceAccessCode.ALL
                "allowed" -> DeviceAccessCode.ALLOWED
                else -> throw IllegalArgumentException("Invalid device access, $deviceAccess")
            }
        val webAccessCode
            get() = when (webAccess) {
                "all" -> WebAccessCode.ALL
                "rejected" -> WebAccessCode.REJECTED
                else -> throw IllegalArgumentException("Invalid web access, $webAccess")
            }
        val notifyLoginCode
            get() = when (notifyLogin) {
                "allowed" -> NotifyLoginCode.ALLOWED
                "rejected" -> NotifyLoginCode.REJECTED
                else -> throw IllegalArgumentException("Invalid notify login, $notifyLogin")
            }
    }

    data class AuthSubInfo(
            @SerializedName("sub_id") val subId: String,
            @SerializedName("device_id") val deviceId: String,
            @SerializedName("nickname") val nickname: String
    )

    data class AuthRequestInfo(
            @SerializedName("device_id") val deviceId: String,
            @SerializedName("message") val message: String
    )

	/**
	 * Gson-mapped and Parcelable. The JSON key "id" maps to idx.
	 */
	data class TuyaSched(
			@SerializedName("id") val idx: Int,
			@SerializedName("name") val name: String,
			@SerializedName("url") val url: String,
			@SerializedName("body") val body: String
	) : Parcelable {
		/**
		 * Writes idx, name, url and body in this order, and createFromParcel must read them in the
		 * same order. TuyaSchedGroup calls this for each entry inline, so adding a field here also
		 * changes the group's parcel layout.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(idx)
			dest.writeString(name)
			dest.writeString(url)
			dest.writeString(body)
		}

		/**
		 * No file descriptors are written, so the flags are 0.
		 */
		override fun describeContents() = 0

		/**
		 * Naming the companion CREATOR and making it a Parcelable.Creator supplies the static
		 * CREATOR field Android looks up when unparcelling.
		 */
		companion object CREATOR : Parcelable.Creator<TuyaSched> {
			override fun createFromParcel(p: Parcel): TuyaSched {
				// The !! reads hold for parcels made by writeToParcel, because all four written
				// fields are non-null.
				return TuyaSched(p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!)
			}

			override fun newArray(size: Int): Array<TuyaSched?> {
				return arrayOfNulls(size)
			}
		}
	}

	data class TuyaSchedGroup(
			@SerializedName("gid") val groupId: Int,
			@SerializedName("remote_id") val remoteId: String,
			@SerializedName("loop") val loop: String,
			@SerializedName("date") val date: String,
			@SerializedName("time") val time: String,
			@SerializedName("status") val status: Boolean,
			@SerializedName("timezone") val timezone: String,
			@SerializedName("sched") val sched: List<TuyaSched>,
			var name: String?
	) : Parcelable {
		/**
		 * Layout: groupId, four strings, status as the int 1 or 0, timezone, the sched count, each
		 * entry via TuyaSched.writeToParcel, then the nullable name last. No marker separates the
		 * entries, so the count must come before them for the reader to know how many to read.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(groupId)
			dest.writeString(remoteId)
			dest.writeString(loop)
			dest.writeString(date)
			dest.writeString(time)
			dest.writeInt(if (status) 1 else 0)
			dest.writeString(timezone)
			dest.writeInt(sched.size)
			sched.forEach {
				it.writeToParcel(dest, 0)
			}
			dest.writeString(name)
		}

		override fun describeContents() = 0

		/**
		 * Besides the creator methods, this companion holds toTuyaSchedGroups, which sets name on
		 * the passed groups in place and returns the same list. groupId 12 matches a config whose
		 * groupId is "12", and the first match wins. An unmatched group's name becomes null, and a
		 * null list gives an empty one.
		 */
		companion object CREATOR : Parcelable.Creator<TuyaSchedGroup> {
			override fun createFromParcel(p: Parcel): TuyaSchedGroup {
				val groupId = p.readInt()
				val remoteId = p.readString()!!
				val loop = p.readString()!!
				val date = p.readString()!!
				val time = p.readString()!!
				// Any non-zero int reads as true, which covers the 1 written for true.
				val status = p.readInt() != 0
				val timezone = p.readString()!!
				// Uses the count written before the entries. For 0 the loop does not run and an
				// empty list results.
				val size: Int = p.readInt()
				val sched = ArrayList<TuyaSched>(size)
				for (i in 0 until size)
					sched.add(TuyaSched.createFromParcel(p))
				// Read without !! because name is the only nullable field, and writeString
				// accepted a null for it.
				val name = p.readString()
				return TuyaSchedGroup(groupId, remoteId, loop, date, time, status, timezone, sched, name)
			}

			/**
			 * Gives each server group the name stored for its groupId in the local table.
			 */
			fun toTuyaSchedGroups(list: List<TuyaSchedGroup>?, configs: List<TuyaRemoteTimerConfig>): List<TuyaSchedGroup> =
				list.orEmpty().onEach { group -> group.name = configs.find { it.groupId == group.groupId.toString() }?.name }

			override fun newArray(size: Int): Array<TuyaSchedGroup?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Carries only a group's gid, mapped to groupId as in TuyaSchedGroup.
	 */
	data class TuyaSchedGroupId(
			@SerializedName("gid") val groupId: Int
	)
}
