/*
 * Serializable sharing entry holding a name, a mutable level and a registration time, keyed by an
 * Int id in the Egloo variant or a String id in the Tuya one.
 */
package com.zennedex.egloo.core.model

import java.io.Serializable

sealed class SharedAuthInfo(val name: String, var sharedAuth: SharedAuth, var regTime: Long) :
    Serializable {

    class SharedAuthInfoEgloo(
        val id: Int,
        name: String, sharedAuth: SharedAuth, regTime: Long
    ) : SharedAuthInfo(name, sharedAuth, regTime)

    class SharedAuthInfoTuya(
        val id: String,
        name: String, sharedAuth: SharedAuth, regTime: Long
    ) :
        SharedAuthInfo(name, sharedAuth, regTime)
}
