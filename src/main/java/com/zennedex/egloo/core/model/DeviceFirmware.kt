/*
 * Pairs a device model with its firmware version and carries both through a Parcel as two strings,
 * model first. Creator reads them back in the same order.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceFirmware(
    val model: String,
    val version: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeString(version)
    }

    class Creator : Parcelable.Creator<DeviceFirmware> {
        override fun createFromParcel(parcel: Parcel): DeviceFirmware {
            // The !! checks throw if the parcel holds null where model or version is expected.
            return DeviceFirmware(
                model = parcel.readString()!!,
                version = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DeviceFirmware?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceFirmware> = Creator()
    }
}
