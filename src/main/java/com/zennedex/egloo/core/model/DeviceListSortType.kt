/*
 * Names the orders a device list can be sorted by.
 */
package com.zennedex.egloo.core.model

enum class DeviceListSortType {
    DATE, NAME
}
