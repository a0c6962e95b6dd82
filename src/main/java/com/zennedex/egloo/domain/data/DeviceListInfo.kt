/*
 * Carries the sort type used for the device list.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.DeviceListSortType

data class DeviceListInfo(val sortType: DeviceListSortType)
