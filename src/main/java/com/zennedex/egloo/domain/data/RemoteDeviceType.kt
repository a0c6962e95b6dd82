/*
 * Tags a remote device as one of two kinds, by backing source.
 */
package com.zennedex.egloo.domain.data

enum class RemoteDeviceType {
    TuyaRemote,
    EglooRemote
}
