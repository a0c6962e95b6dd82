/*
 * Holds a name, shared auth and a fixed tag for one of two variants: Tuya, with a string id and
 * p2p type, or Egloo, with an integer id.
 */
package com.zennedex.egloo.revision.fourchannel.model

import com.zennedex.egloo.core.model.SharedAuth

import java.io.Serializable

sealed class AssignData(
        val name: String,
        val sharedAuth: SharedAuth,
        val tag: String
) : Serializable {

    /**
     * The when needs no else branch because the class is sealed. Tuya's p2pType is not included in
     * the text.
     */
    override fun toString() = when(this) {
        is Tuya -> "AssignData.Tuya { name: \"$name\", id: \"$id\", sharedAuth: \"$sharedAuth\", tag: \"$tag\" }"
        is Egloo -> "AssignData.Egloo { name: \"$name\", id: \"$id\", sharedAuth: \"$sharedAuth\", tag: \"$tag\" }"
    }

    companion object {
        const val TAG_TUYA = "TAG_TUYA"
        const val TAG_EGLOO = "TAG_EGLOO"
    }

    /**
     * The tag is set by the subclass rather than the caller, so comparing it with the companion
     * constants tells the variants apart.
     */
    class Tuya(name: String, val id: String, val p2pType: Int, sharedAuth: SharedAuth) : AssignData(name, sharedAuth, TAG_TUYA)

    class Egloo(name: String, val id: Int, sharedAuth: SharedAuth) : AssignData(name, sharedAuth, TAG_EGLOO)
}
