/*
 * Holds one row of remote configuration stored by Room: timeout settings for each viewer,
 * comma-separated plan record day lists per language, feature flags and the time the row was
 * fetched. Callers can ask whether the row is older than the start of today and get the record-day
 * list for a language code. The Parcelable code writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so adding a field means changing
 * both.
 */
package com.zennedex.egloo.domain.database.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennedex.egloo.core.util.DateUtils

@Entity(tableName = "remoteconfig")
data class RemoteConfig(
    @PrimaryKey var id: Int = 0,

    val eglooViewerCloudTimeoutType: Int,
    val eglooViewerCloudTimeoutMillis: Long,

    val eglooViewerP2pTimeoutType: Int,
    val eglooViewerP2pTimeoutMillis: Long,

    val eglooViewer4chTimeoutType: Int,
    val eglooViewer4chTimeoutMillis: Long,

    val tuyaViewerTimeoutType: Int,
    val tuyaViewerTimeoutMillis: Long,

    val planRecordDayJp: String,
    val planRecordDayEn: String,
    val planRecordDayKr: String,

    val perfDisable: Boolean,

    val collectMediaTrafficDisable: Boolean,

    // by-pass service endpoint
    val useByPassEndpoint: Boolean,

    val fetchTime: Long = DateUtils.curMillis(),
) : Parcelable {
    // A fetch is needed once the stored fetch time is before the start of today
    fun isNeedFetch(): Boolean {
        return this@RemoteConfig.fetchTime < DateUtils.removeTimeField(DateUtils.cur(DateUtils.getDefaultTimeZone())).millis
    }

    /**
     * Only "ja" and "ko" get their own list, and any other code falls back to English. Splitting
     * does not trim, so "Mon, Tue" gives "Mon" and " Tue", and an empty string gives a one-element
     * list holding an empty string.
     */
    fun getPlanRecordDay(lang: String): List<String> {
        return when(lang) {
            "ja" -> planRecordDayJp.split(",")
            "ko" -> planRecordDayKr.split(",")
            else -> planRecordDayEn.split(",")
        }
    }


    /**
     * Each Int is turned back into a Boolean as non-zero meaning true. The !! reads throw if a
     * string was written as null.
     */
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(eglooViewerCloudTimeoutType)
        parcel.writeLong(eglooViewerCloudTimeoutMillis)
        parcel.writeInt(eglooViewerP2pTimeoutType)
        parcel.writeLong(eglooViewerP2pTimeoutMillis)
        parcel.writeInt(eglooViewer4chTimeoutType)
        parcel.writeLong(eglooViewer4chTimeoutMillis)
        parcel.writeInt(tuyaViewerTimeoutType)
        parcel.writeLong(tuyaViewerTimeoutMillis)
        parcel.writeString(planRecordDayJp)
        parcel.writeString(planRecordDayEn)
        parcel.writeString(planRecordDayKr)
        // Booleans are written as 1 or 0 to match the non-zero check in the Parcel constructor.
        parcel.writeInt(if (perfDisable) 1 else 0)
        parcel.writeInt(if (collectMediaTrafficDisable) 1 else 0)
        parcel.writeInt(if (useByPassEndpoint) 1 else 0)
        // The fetch time is written explicitly, so a parceled copy keeps the original time instead
        // of taking the current time as its default.
        parcel.writeLong(fetchTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<RemoteConfig> {
        override fun createFromParcel(parcel: Parcel): RemoteConfig {
            return RemoteConfig(parcel)
        }

        override fun newArray(size: Int): Array<RemoteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
