/*
 * Maps JSON bodies from a cloud API onto Kotlin types. Gson fills each property from the key named
 * in its @SerializedName, and Result<T> wraps whatever payload type the caller asks for. The
 * Infrared group holds the shapes for remotes, their brands, categories and keys, code matching,
 * learned codes and timers. The four timer types also implement Parcelable by hand and nest inside
 * one another, so each one's read order must match its write order field for field, because a
 * Parcel is read by position and not by name.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own; it only groups the response types under one name.
 */
class TuyaCloudResponse {
    /**
     * Shared envelope: the caller supplies T through the type it asks Gson for. Gson sets fields
     * by reflection, so a key missing from the JSON leaves even a non-null-typed property null,
     * zero or false.
     */
    data class Result<T>(
        @SerializedName("code") val code: Int,
        @SerializedName("success") val success: Boolean,
        @SerializedName("msg") val msg: String?,
        @SerializedName("result") val result: T,
        @SerializedName("t") val timeMs: Long
    )

    /**
     * Carries the access token together with its refresh token and uid, so all of them come from
     * one parse.
     */
    data class Token(
        @SerializedName("access_token") val tuyaCloudToken: String,
        @SerializedName("expire_time") val expireTime: Long,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("uid") val uid: String
    )

    /**
     * Holds only nested types and has no state.
     */
    class Infrared {
        /**
         * Operator, area, IPTV and name fields are nullable because some remotes lack them. The
         * "t" key is held as regTime.
         */
        data class Remote(
            @SerializedName("category_id") val categoryId: String,
            @SerializedName("brand_id") val brandId: String,
            @SerializedName("brand_name") val brandName: String,
            @SerializedName("remote_id") val remoteId: String,
            @SerializedName("remote_name") val remoteName: String?,
            @SerializedName("remote_index") val remoteIndex: String,
            @SerializedName("operator_id") val operatorId: String?,
            @SerializedName("operator_name") val operatorName: String?,
            @SerializedName("area_id") val areaId: String?,
            @SerializedName("area_name") val areaName: String?,
            @SerializedName("iptv_type") val iptvType: Int?,
            @SerializedName("t") val regTime: Long
        )

        /**
         * Id and name pair, one per list entry; RemoteBrand, RemoteProvince and the like below
         * follow the same pattern.
         */
        data class RemoteCategory(
            @SerializedName("category_id") val categoryId: String,
            @SerializedName("category_name") val categoryName: String
        )

        data class RemoteBrand(
            @SerializedName("brand_id") val brandId: String,
            @SerializedName("brand_name") val brandName: String
        )

        data class RemoteId(
            @SerializedName("remote_id") val remoteId: String
        )

        data class RemoteIndex(
            @SerializedName("remote_index") val remoteIndex: String
        )

        data class RemoteProvince(
            @SerializedName("province_id") val provinceId: String,
            @SerializedName("province_name") val provinceName: String
        )

        /**
         * Carries its parent provinceId so a city can be tied back to the province list.
         */
        data class RemoteCity(
            @SerializedName("province_id") val provinceId: String,
            @SerializedName("city_id") val cityId: String,
            @SerializedName("city_name") val cityName: String
        )

        /**
         * Carries both parent ids, provinceId and cityId.
         */
        data class RemoteArea(
            @SerializedName("province_id") val provinceId: String,
            @SerializedName("city_id") val cityId: String,
            @SerializedName("area_id") val areaId: String,
            @SerializedName("area_name") val areaName: String
        )

        data class RemoteIptv(
            @SerializedName("operator_id") val operatorId: String,
            @SerializedName("operator_name") val operatorName: String,
            @SerializedName("country_code") val countryCode: String,
            @SerializedName("iptv_type") val iptvType: Int
        )

        data class RemoteBoxChannel(
            @SerializedName("channel_name") val channelName: String,
            @SerializedName("channel_alias") val channelAlias: String,
            @SerializedName("channel_num") val channelNum: String,
            @SerializedName("hd") val hd: Int
        )

        data class RemoteAcStatus(
            @SerializedName("remote_id") val remoteId: String,
            @SerializedName("power") val power: Int,
            @SerializedName("mode") val mode: Int,
            @SerializedName("temp") val temp: Int,
            @SerializedName("wind") val wind: Int
        )

        /**
         * Only desc may be null; code is held as a string.
         */
        data class RemoteRule(
            @SerializedName("key_name") val keyName: String,
            @SerializedName("key") val key: String,
            @SerializedName("desc") val desc: String?,
            @SerializedName("code") val code: String,
        )

        /**
         * Here the brand, category and remote index ids are Int, while Remote holds the same keys
         * as String.
         */
        data class RemoteKeyInfo(
            @SerializedName("brand_id") val brandId: Int,
            @SerializedName("category_id") val categoryId: Int,
            @SerializedName("remote_index") val remoteIndex: Int,
            @SerializedName("single_air") val singleAir: Boolean,
            @SerializedName("duplicate_power") val duplicatePower: Boolean,
            @SerializedName("key_list") val keyList: List<RemoteKey>
        )

        data class RemoteKey(
            @SerializedName("key") val key: String,
            @SerializedName("key_id") val keyId: Int,
            @SerializedName("key_name") val keyName: String,
            @SerializedName("standard_key") val standardKey: String
        )

        /**
         * Same fields as RemoteKeyInfo plus keyRange; the two types share nothing, so a change to
         * one is not seen in the other.
         */
        data class RemoteAcKeyInfo(
            @SerializedName("brand_id") val brandId: Int,
            @SerializedName("category_id") val categoryId: Int,
            @SerializedName("remote_index") val remoteIndex: Int,
            @SerializedName("single_air") val singleAir: Boolean,
            @SerializedName("duplicate_power") val duplicatePower: Boolean,
            @SerializedName("key_list") val keyList: List<RemoteKey>,
            @SerializedName("key_range") val keyRange: List<RemoteKeyRange>
        )

        /**
         * Only t and f are nullable, so either may be absent from an entry while m is required.
         */
        data class RemoteKeyRange(
            @SerializedName("m") val m: Int,
            @SerializedName("t") val t: RemoteKeyRangeSupport?,
            @SerializedName("f") val f: RemoteKeyRangeSupport?
        )

        /**
         * Both bounds are nullable, so an open range on either side must be handled by the reader.
         */
        data class RemoteKeyRangeSupport(
            @SerializedName("min") val min: Int?,
            @SerializedName("max") val max: Int?
        )

        /**
         * code is nullable, unlike RemoteLearningCodeInfo.code.
         */
        data class RemoteLearningCodeResult(
            @SerializedName("success") val success: Boolean,
            @SerializedName("code") val code: String?
        )

        data class RemoteLearningCodeInfo(
            @SerializedName("name") val name: String,
            @SerializedName("key_name") val keyName: String,
            @SerializedName("code") val code: String,
            @SerializedName("id") val id: Long,
            @SerializedName("remote_id") val remoteId: String
        )

        /**
         * expireTimeSec is an Int here, while Token.expireTime is a Long.
         */
        data class RemoteMatchingResult(
            @SerializedName("token") val token: String,
            @SerializedName("expire_time") val expireTimeSec: Int
        )

        /**
         * The JSON key "remote_indexs" is kept exactly as the server spells it; renaming it would
         * leave the list unset.
         */
        data class RemoteMatchingProgress(
            @SerializedName("has_next") val hasNext: Boolean,
            @SerializedName("progress") val progress: String,
            @SerializedName("remote_indexs") val remoteIndexList: List<Int>
        )

        /**
         * Parcel layout: the category first, then the group count, then each group in list order.
         * For one group of two tasks the stream is category string, status int, 1, group id, 2,
         * six values per task twice, then the group name.
         */
        data class RemoteTimer(
            @SerializedName("category") val category: RemoteTimerCategory,
            @SerializedName("groups") val groups: List<RemoteTimerGroup>
        ) : Parcelable {
            override fun describeContents() = 0
            /**
             * Children are always written with flags 0, whatever flags this call receives.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                category.writeToParcel(parcel, 0)
                // Writing the size first lets createFromParcel know how many groups to read back.
                parcel.writeInt(groups.size)
                groups.forEach {
                    it.writeToParcel(parcel, 0)
                }
            }

            class Creator : Parcelable.Creator<RemoteTimer> {
                /**
                 * Reads in the same order writeToParcel wrote: category, count, then that many
                 * groups.
                 */
                override fun createFromParcel(parcel: Parcel): RemoteTimer {
                    val category = RemoteTimerCategory.CREATOR.createFromParcel(parcel)
                    val length = parcel.readInt()
                    // The list is sized up front from the count; a negative count would make
                    // ArrayList throw IllegalArgumentException.
                    val groups = ArrayList<RemoteTimerGroup>(length)
                    for (i in 0 until length) {
                        groups.add(RemoteTimerGroup.CREATOR.createFromParcel(parcel))
                    }
                    return RemoteTimer(category, groups)
                }

                override fun newArray(size: Int) = arrayOfNulls<RemoteTimer?>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RemoteTimer> = Creator()
            }
        }

        /**
         * Returns only the id of the group that was created.
         */
        data class RemoteTimerAddResult(
            @SerializedName("group_id") val groupId: String
        )

        data class RemoteTimerCategory(
            @SerializedName("category") val category: String,
            @SerializedName("status") val status: Int
        ) : Parcelable {
            override fun describeContents() = 0
            /**
             * Writes category then status; the Creator below must keep the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(category)
                parcel.writeInt(status)
            }

            class Creator : Parcelable.Creator<RemoteTimerCategory> {
                /**
                 * The !! matches the non-null category property and throws if a null string was
                 * written.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    RemoteTimerCategory(
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                override fun newArray(size: Int) = arrayOfNulls<RemoteTimerCategory?>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RemoteTimerCategory> = Creator()
            }
        }

        data class RemoteTimerGroup(
            @SerializedName("id") val id: String,
            @SerializedName("timers") val timers: List<RemoteTimerTask>,
            var name: String?
        ) : Parcelable {
            override fun describeContents() = 0
            /**
             * Writes the id, the task count, each task, then the name last; writeString accepts a
             * null name.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeInt(timers.size)
                timers.forEach {
                    it.writeToParcel(parcel, 0)
                }
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<RemoteTimerGroup> {
                /**
                 * Reads the fields back in the order writeToParcel wrote them; each task's six
                 * fields must be read before the trailing name.
                 */
                override fun createFromParcel(parcel: Parcel): RemoteTimerGroup {
                    val id = parcel.readString()!!
                    val length = parcel.readInt()
                    val timers = ArrayList<RemoteTimerTask>(length)
                    for (i in 0 until length) {
                        timers.add(RemoteTimerTask.CREATOR.createFromParcel(parcel))
                    }
                    // Read without !!, so a null name comes back as null.
                    val name = parcel.readString()
                    return RemoteTimerGroup(id, timers, name)
                }

                override fun newArray(size: Int) = arrayOfNulls<RemoteTimerGroup?>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RemoteTimerGroup> = Creator()
            }
        }

        /**
         * Everything but status is a String, so times and loops reach callers as unparsed text.
         */
        data class RemoteTimerTask(
            @SerializedName("date") val date: String,
            @SerializedName("timezone_id") val timezoneId: String,
            @SerializedName("loops") val loops: String,
            @SerializedName("time") val time: String,
            @SerializedName("status") val status: Int,
            @SerializedName("key") val key: String
        ) : Parcelable {
            override fun describeContents() = 0
            /**
             * Order here is date, timezoneId, loops, time, status, key; createFromParcel reads the
             * same six in this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(date)
                parcel.writeString(timezoneId)
                parcel.writeString(loops)
                parcel.writeString(time)
                parcel.writeInt(status)
                parcel.writeString(key)
            }

            class Creator : Parcelable.Creator<RemoteTimerTask> {
                /**
                 * The constructor arguments are listed in write order, so swapping any two
                 * readString calls would silently swap those fields.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    RemoteTimerTask(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<RemoteTimerTask?>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RemoteTimerTask> = Creator()
            }
        }
    }
}
