/*
 * Holds one traffic record for a device, play type, connection and service, serving as both a Room
 * row and a Parcelable. record adds to size and widens the start/end window, which duration and
 * getRecordedDate then read. The parcel carries enums by name, while the database stores them as
 * ordinals through StatisticsConverter.
 */
package com.zennedex.egloo.domain.database.statistics.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennedex.egloo.core.util.DateUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

@Entity(tableName = "mediaTraffic")
data class MediaTraffic(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    val devId: Int,

    val playType: PlayType,
    val connectType: ConnectType,
    val svcType: SvcType,
    val vendor: String,

    var size: Float = 0f,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var popupCount: Int = 0
) : Parcelable {

    /**
     * In milliseconds; zero until record has been called.
     */
    val duration: Long get() = endTime - startTime

    /**
     * Integer division truncates, e.g. 2999 ms gives 2.
     */
    val durationSec: Int get() = (duration / 1000).toInt()

    fun record(size: Float) {
        val curTime = DateUtils.curMillis()
        // Zero marks an unstarted record, so only the first call sets startTime; e.g. calls at
        // 1000 and 4000 give a 3000 ms duration.
        if (startTime == 0L) startTime = curTime
        endTime = curTime

        this.size += size
    }

    fun getRecordedDate(fmt: DateTimeFormatter): String {
        // Uses startTime in the formatter's zone with time fields cleared, giving the day
        // recording began.
        val endDate = DateUtils.removeTimeField(DateTime(startTime, fmt.zone))
        return DateUtils.print(endDate, fmt)
    }


    /* *************************** */
    /* ParCelable Implementation   */
    /* *************************** */
    override fun describeContents() = 0

    /**
     * Field order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeInt(devId)
        writeString(playType.name)
        writeString(connectType.name)
        writeString(svcType.name)
        writeString(vendor)
        writeFloat(size)
        writeLong(startTime)
        writeLong(endTime)
        writeInt(popupCount)
    }

    companion object CREATOR : Parcelable.Creator<MediaTraffic> {
        override fun createFromParcel(parcel: Parcel): MediaTraffic = parcel.run {
            // valueOf throws on an unknown name, and each !! throws if a null string was read.
            MediaTraffic(readInt(), readInt(),
                PlayType.valueOf(readString()!!),
                ConnectType.valueOf(readString()!!),
                SvcType.valueOf(readString()!!),
                readString()!!,
                readFloat(), readLong(), readLong(), readInt())
        }

        override fun newArray(size: Int): Array<MediaTraffic?> = arrayOfNulls(size)
    }


    /* *************************** */
    /* Data Type Definitions       */
    /* *************************** */
    enum class PlayType {
        LIVE, PLAYBACK
    }

    enum class ConnectType {
        LOCAL, PUBLIC, CLOUD
    }

    enum class SvcType(val sValue: String) {
        P2P("p2p"), CLOUD("cloud")
    }
}
