package com.zennedex.egloo.libnetwork.svcp

/**
 * The camera-service client: its API, the token state and the thumbnail URLs built on its base.
 */
interface Svcp {
    val api: SvcpApi

    var vendor: String
    var accessToken: String
    var accessTokenExpired: Long

    val thumbnailUrl: String

    fun changeApiBaseUrl(newApiBaseUrl: String)
    fun generateOrdinaryThumbnailUrl(devId: Int, tm: Long, sc: Double?): String
    fun generateOrdinaryThumbnailUrlForm(devId: Int, sc: Double?): String
    fun generateEventThumbnailUrl(devId: Int, event: Int): String
    fun generateClipThumbnailUrl(devId: Int, clipId: Int): String
    fun setInfoHeaderMasterId(masterId: String)
}
