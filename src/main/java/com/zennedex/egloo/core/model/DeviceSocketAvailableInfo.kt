/*
 * Holds which network routes (local, public, external, VPN) a camera's socket of one protocol type
 * can reach, and carries it between Android components as a Parcel. createFromParcel reads fields
 * in the same order writeToParcel writes them, so the two must change together. availableType
 * picks one route by fixed priority, and getAvailableTypeSet lists every enabled route in that
 * same order.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceSocketAvailableInfo(
    val camId: Int,
    val type: DeviceSocketType,
    var local: Boolean = false,
    var public: Boolean = false,
    var external: Boolean = false,
    var vpn: Boolean = false
): Parcelable {
    companion object CREATOR: Parcelable.Creator<DeviceSocketAvailableInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSocketAvailableInfo {
            return DeviceSocketAvailableInfo(
                parcel.readInt(),
                DeviceSocketType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceSocketAvailableInfo?> {
            return arrayOfNulls(size)
        }
    }

    val availableType: AvailableType get() {
        // Priority is local, then public, then external, then vpn; for example, public and vpn
        // both true gives P2P_PUBLIC. The vpn flag maps to CLOUD, and NONE means all flags are
        // false.
        return if (local) {
            AvailableType.P2P_LOCAL
        } else if (public) {
            AvailableType.P2P_PUBLIC
        } else if (external) {
            AvailableType.P2P_EXTERNAL
        } else if (vpn) {
            AvailableType.CLOUD
        } else {
            AvailableType.NONE
        }
    }

    fun getAvailableTypeSet(): Set<AvailableType> {
        // LinkedHashSet keeps insertion order, so iteration follows the availableType priority;
        // the set is empty when all flags are false.
        val set = LinkedHashSet<AvailableType>()
        if (local) {
            set.add(AvailableType.P2P_LOCAL)
        }
        if (public) {
            set.add(AvailableType.P2P_PUBLIC)
        }
        if (external) {
            set.add(AvailableType.P2P_EXTERNAL)
        }
        if (vpn) {
            set.add(AvailableType.CLOUD)
        }
        return set
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(camId)
            writeString(type.name)
            // Booleans are written as 1 or 0 and read back as a nonzero test.
            writeInt(if (local) 1 else 0)
            writeInt(if(public) 1 else 0)
            writeInt(if(external) 1 else 0)
            writeInt(if(vpn) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Resets only the route flags; camId and type stay as they are.
     */
    fun clear() {
        local = false
        public = false
        external = false
        vpn = false
    }
}
