/*
 * Enumerates Kcp flows; SignUp is the only value defined here.
 */
package com.zennedex.egloo.domain.data

enum class KcpType {
    SignUp
}
