/*
 * Access token with expiry in epoch milliseconds; nextUpdateTime falls three minutes before
 * expiry, and toString prints expiry as a date.
 */
package com.zennedex.egloo.core.model

import com.zennedex.egloo.core.util.DateUtils

data class Token(val value: String, val expiredTime: Long) {
    val nextUpdateTime = expiredTime - 180000L

    val isAlreadyExpired get() = expiredTime <= DateUtils.curMillis()

    override fun toString(): String = "Token(value=$value, expiredTime=${
        DateUtils.print(expiredTime, DateUtils.FMT_SERVER_LOCAL)
    })"
}
