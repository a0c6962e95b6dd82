/*
 * Stores, per camera, text about the last successful MAC, HTTP socket and live socket checks, and
 * carries it between Android components as a Parcel. Fields are written and read in the same
 * order, and each string defaults to empty.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceSocketDebugInfo(
    val camId: Int,
    var lastSucceedMacCheckInfo: String = "",
    var lastSucceedHttpSocketCheckInfo: String = "",
    var lastSucceedLiveSocketCheckInfo: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceSocketDebugInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSocketDebugInfo {
            return DeviceSocketDebugInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceSocketDebugInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(camId)
            writeString(lastSucceedMacCheckInfo)
            writeString(lastSucceedHttpSocketCheckInfo)
            writeString(lastSucceedLiveSocketCheckInfo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
