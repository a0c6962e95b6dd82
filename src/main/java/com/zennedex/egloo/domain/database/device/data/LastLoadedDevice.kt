/*
 * Parcelable snapshot of a device record, so it can be passed through Android Intents or Bundles;
 * deviceType tells which device family it is.
 */
package com.zennedex.egloo.domain.database.device.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastLoadedDevice(
    var vendor: String,
    var email: String,
    var devId: String,
    val deviceType: DeviceType,
    val name: String,
    val model: String,
    val battery: Int,
    val regDate: String,
    val roomId: Int
) : Parcelable {

    enum class DeviceType { EGLOO, TUYA }
}
