/*
 * Record summary: a count plus start and end times per item.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.data

data class RecordInfo(
    val count: Int,
    val items: List<Item>
) {
    data class Item(
        val startTime: Int,
        val endTime: Int
    )
}
