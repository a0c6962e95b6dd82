package com.zennedex.egloo.domain.data

data class TuyaDeviceSetupSD(
    val status: Int,
    val totalSize: Int, // kb
    val usedSize: Int, // kb
    val freeSize: Int, // kb
    val fileType: Int? = null,
    val osAttribute: Int? = null,
    val videoCount: Int? = null,
) {
    // Sizes are only shown for status 1 or 3
    fun getTotalSizeDisplayString(): String = if (status == 1 || status == 3) "${totalSize / 1000} MB" else "-"

    /**
     * Divides by 1000 with truncation, e.g. 2048500 kb shows "2048 MB".
     */
    fun getFreeSizeDisplayString(): String = if (status == 1 || status == 3) "${freeSize / 1000} MB" else "-"
}
