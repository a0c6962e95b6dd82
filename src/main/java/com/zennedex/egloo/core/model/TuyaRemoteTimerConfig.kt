/*
 * Holds a group id and a name so they can be passed between Android components as a Parcel.
 * writeToParcel writes groupId and then name, and Creator reads them back in that same order.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable

data class TuyaRemoteTimerConfig(val groupId: String, val name: String) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(groupId)
    parcel.writeString(name)
  }

  class Creator : Parcelable.Creator<TuyaRemoteTimerConfig>{
    override fun createFromParcel(parcel: Parcel): TuyaRemoteTimerConfig {
      return TuyaRemoteTimerConfig(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TuyaRemoteTimerConfig?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @field:JvmField
    val CREATOR: Parcelable.Creator<TuyaRemoteTimerConfig> = Creator()
  }
}
