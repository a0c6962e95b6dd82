/*
 * URL kinds that AvailableType converts to and from.
 */
package com.zennedex.egloo.core.model

enum class AvailableUrlType {
    Local,
    Public,
    External,
    Vpn,
    None
}
