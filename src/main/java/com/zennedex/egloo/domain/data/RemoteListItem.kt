/*
 * Puts remote records from two sources, SvcpResponse.UserRemote and a TuyaCloudResponse remote,
 * behind one sealed type so one list can hold both. Each subclass maps its source's category code
 * to an icon name and a CategoryType, derives a display name and gives a registration time as
 * Long. equalsContents compares two items of the same subclass by source id, icon and name, and is
 * false across subclasses.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.TuyaCloudResponse

sealed class RemoteListItem {

    companion object {
        /**
         * Tuya remote names that start with this marker are treated as STB remotes, and the marker
         * is stripped from their display name.
         */
        const val PREFIX_STB = "STB_!!_"
    }

    abstract val icon: String?
    abstract val name: String
    abstract val regTime: Long
    /**
     * A var because each subclass sets it as a side effect while its icon initialiser runs.
     */
    abstract var categoryType: CategoryType

    abstract fun equalsContents(other: RemoteListItem): Boolean

    class Egloo(val remote: SvcpResponse.UserRemote) : RemoteListItem() {

        /**
         * regTime here is the remote's id converted to Long.
         */
        private val _regTime = remote.id
        /**
         * Must stay declared above icon: property initialisers run in order, so moving it below
         * would reset the value set by icon's initialiser back to NONE.
         */
        override var categoryType = CategoryType.NONE
        override val regTime: Long
            get() = _regTime.toLong()
        override val name: String = remote.name
        /**
         * Codes 0 and 2 to 13 each pick an icon and a CategoryType, e.g. 6 gives "ic_s_aircon" and
         * Air_Conditioner. Code 1 and any other code fall to else, which gives NONE and the
         * generic remote icon.
         */
        override val icon: String =
            when (remote.category) {
                0 -> {
                    categoryType = CategoryType.DIY
                    "ic_s_remote"
                }
                2 -> {
                    categoryType = CategoryType.STB
                    "ic_s_stb"
                }
                3 -> {
                    categoryType = CategoryType.TV
                    "ic_s_tv"
                }
                4 -> {
                    categoryType = CategoryType.TV_Box
                    "ic_s_tvbox"
                }
                5 -> {
                    categoryType = CategoryType.DVD
                    "ic_s_dvd"
                }
                6 -> {
                    categoryType = CategoryType.Air_Conditioner
                    "ic_s_aircon"
                }
                7 -> {
                    categoryType = CategoryType.Projector
                    "ic_s_pro"
                }
                8 -> {
                    categoryType = CategoryType.Audio
                    "ic_s_speaker"
                }
                9 -> {
                    categoryType = CategoryType.Fan
                    "ic_s_fan"
                }
                10 -> {
                    categoryType = CategoryType.Camera
                    "ic_s_camera"
                }
                11 -> {
                    categoryType = CategoryType.Light
                    "ic_s_light"
                }
                12 -> {
                    categoryType = CategoryType.Air_Purifier
                    "ic_s_air_purifier"
                }
                13 -> {
                    categoryType = CategoryType.Water_Heater
                    "ic_s_water_heater"
                }
                else -> {
                    categoryType = CategoryType.NONE
                    "ic_s_remote"
                }
            }

        override fun equalsContents(other: RemoteListItem): Boolean {
            // Because icon follows from the category, the check on icon also catches a category
            // change.
            if( other !is Egloo ) return false
            if( other.remote.id != remote.id ) return false
            if( other.icon != icon ) return false
            if( other.name != name ) return false
            return true
        }
    }

    class Tuya(val remote: TuyaCloudResponse.Infrared.Remote) : RemoteListItem() {

        /**
         * Unlike Egloo, regTime comes from the remote's own regTime field rather than its id.
         */
        private val _regTime = remote.regTime
        override val regTime: Long
            get() = _regTime.toLong()

        /**
         * Declared above icon for the same reason as in Egloo.
         */
        override var categoryType = CategoryType.NONE
        /**
         * Tuya ids are strings and sit one below the Egloo codes for the same icon, e.g. "5" is
         * Air_Conditioner here and 6 in Egloo. "999" is split by the name prefix into STB or DIY.
         */
        override val icon: String =
            when (remote.categoryId) {
                "2" -> {
                    categoryType = CategoryType.TV
                    "ic_s_tv"
                }
                "3" -> {
                    categoryType = CategoryType.TV_Box
                    "ic_s_tvbox"
                }
                "4" -> {
                    categoryType = CategoryType.DVD
                    "ic_s_dvd"
                }
                "5" -> {
                    categoryType = CategoryType.Air_Conditioner
                    "ic_s_aircon"
                }
                "6" -> {
                    categoryType = CategoryType.Projector
                    "ic_s_pro"
                }
                "7" -> {
                    categoryType = CategoryType.Audio
                    "ic_s_speaker"
                }
                "8" -> {
                    categoryType = CategoryType.Fan
                    "ic_s_fan"
                }
                "9" -> {
                    categoryType = CategoryType.Camera
                    "ic_s_camera"
                }
                "10" -> {
                    categoryType = CategoryType.Light
                    "ic_s_light"
                }
                "11" -> {
                    categoryType = CategoryType.Air_Purifier
                    "ic_s_air_purifier"
                }
                "12" -> {
                    categoryType = CategoryType.Water_Heater
                    "ic_s_water_heater"
                }
                "999" -> {
                    // A null name counts as unprefixed and gives DIY.
                    if( (remote.remoteName ?: "").startsWith(PREFIX_STB) ) {
                        categoryType = CategoryType.STB
                        "ic_s_stb"
                    } else {
                        categoryType = CategoryType.DIY
                        "ic_s_remote"
                    }
                }
                else -> {
                    categoryType = CategoryType.NONE
                    "ic_s_remote"
                }
            }

        override val name: String =
            if( (remote.remoteName ?: "Unknown").startsWith(PREFIX_STB) ) {
                // The !! cannot fail: "Unknown" lacks the prefix, so this branch runs only when
                // remoteName is non-null.
                remote.remoteName!!.removePrefix(PREFIX_STB)
            } else {
                remote.remoteName ?: "Unknown"
            }

        override fun equalsContents(other: RemoteListItem): Boolean {
            if( other !is Tuya ) return false
            // Matches on remoteId, then the derived icon and name.
            if( other.remote.remoteId != remote.remoteId ) return false
            if( other.icon != icon ) return false
            if( other.name != name ) return false
            return true
        }
    }
}
