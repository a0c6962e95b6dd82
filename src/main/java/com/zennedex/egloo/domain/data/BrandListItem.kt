/*
 * Puts brand entries from Tuya cloud remotes and Egloo IR names behind one sealed type exposing a
 * display name and a content comparison.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.TuyaCloudResponse

sealed class BrandListItem {
    companion object {
        const val PREFIX_STB = "STB_!!_"
    }

    abstract fun equalsContents(other: BrandListItem): Boolean

    abstract val name: String

    class Tuya(val remote: TuyaCloudResponse.Infrared.RemoteBrand) : BrandListItem() {
        override val name: String = remote.brandName

        /**
         * Matches only another Tuya with the same name; an Egloo item of equal name is not equal.
         */
        override fun equalsContents(other: BrandListItem): Boolean = (other as? Tuya)?.name == name
    }

    class Egloo(val remote: SvcpResponse.IrName) : BrandListItem() {
        override val name: String = remote.name

        override fun equalsContents(other: BrandListItem): Boolean = (other as? Egloo)?.name == name

    }
}
