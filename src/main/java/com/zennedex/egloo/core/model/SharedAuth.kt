/*
 * Five sharing levels, declared from NONE through OWNER.
 */
package com.zennedex.egloo.core.model

enum class SharedAuth {
    NONE, FAMILY, GUEST, LIVE_ONLY, OWNER
}
