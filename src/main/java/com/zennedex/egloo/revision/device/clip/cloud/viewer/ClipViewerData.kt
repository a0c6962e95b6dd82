/*
 * Packs a clip's camera id, title, duration, optional clip id and optional file path into a Parcel
 * and restores them from one. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: int, string, long, flagged int, then nullable string.
 */
package com.zennedex.egloo.revision.device.clip.cloud.viewer

import android.os.Parcel
import android.os.Parcelable

data class ClipViewerData(
    val camId: Int,
    val title: String,
    val durationMs: Long,
    val clipId: Int?,
    val filePath: String?
) : Parcelable {
    class Creator : Parcelable.Creator<ClipViewerData> {
        override fun createFromParcel(parcel: Parcel): ClipViewerData {
            return ClipViewerData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClipViewerData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipViewerData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(camId)
        parcel.writeString(title)
        parcel.writeLong(durationMs)

        // Presence flag followed by the value; a missing clipId is written as a single 0
        if (clipId != null) {
            parcel.writeInt(1)
            parcel.writeInt(clipId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(filePath)
    }
}
