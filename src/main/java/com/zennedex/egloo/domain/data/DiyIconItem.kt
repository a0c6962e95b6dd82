/*
 * Gives DIY remote buttons from Tuya learned codes, Egloo IR codes and a Plus entry one shape of
 * id, button id, icon, name, code and position, with fallbacks for missing data.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.TuyaCloudResponse

sealed class DiyIconItem {
    abstract val id: Long
    abstract val eglooBtnId: Int
    abstract val icon: String
    abstract val name: String
    abstract val code: String
    abstract val pos: Int

    class Tuya(val iconInfo: TuyaCloudResponse.Infrared.RemoteLearningCodeInfo) : DiyIconItem() {
        override val id: Long = iconInfo.id
        override val eglooBtnId: Int = -1
        /**
         * keyName is read as "<pos>_!!_<icon>", e.g. "3_!!_ic_power" gives icon "ic_power" and pos
         * 3; without the separator the icon is "ic_ir_btn_on" and pos -1. A non-numeric first part
         * makes toInt throw during construction.
         */
        override val icon: String = if (iconInfo.keyName.split("_!!_").size > 1) iconInfo.keyName.split("_!!_")[1] else "ic_ir_btn_on"
        override val name: String = iconInfo.name
        override val code: String = iconInfo.code
        override val pos: Int = if (iconInfo.keyName.split("_!!_").size > 1) iconInfo.keyName.split("_!!_")[0].toInt() else -1

    }

    class Egloo(val iconInfo: SvcpResponse.IrCode) : DiyIconItem() {
        /**
         * Egloo items carry id 0 and are told apart by eglooBtnId, while Tuya items set eglooBtnId
         * to -1.
         */
        override val id: Long = 0
        override val eglooBtnId: Int = iconInfo.id
        override val icon: String = iconInfo.icon ?: ""
        override val name: String = iconInfo.name ?: ""
        override val code: String = iconInfo.code ?: ""
        override val pos: Int = iconInfo.pos ?: -1
    }

    class Plus : DiyIconItem() {
        override val id: Long = -1
        override val eglooBtnId: Int = -1
        override val icon: String = ""
        override val name: String = ""
        /**
         * The code "plus" is the only value that sets this entry apart from an empty button.
         */
        override val code: String = "plus"
        override val pos: Int = -1
    }
}
