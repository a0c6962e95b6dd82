package com.zennedex.egloo.libnetwork.direct

/** SearchData actions of UrlInfo.getListUrl: the recording dates, and the files of one date. */
const val SEARCH_LIST_TIME = "getroot"
const val SEARCH_LIST_FILE = "getlist"
/** The file list without a date: the newest files over all dates. */
const val SEARCH_LIST_TIME_API = "getlist"

/**
 * The camera's soft AP during setup. Its address is fixed on the camera; the system property
 * softap.base.url points it elsewhere (a run on this machine).
 */
object DirectType {
    private const val KEY = "12345678901234567890123456789012"
    private val SOFT_AP_BASE_URL = System.getProperty("softap.base.url") ?: "http://192.168.254.1:80"

    /** Prefix of the path and query that the setup page sends (softApRegister "uri"). */
    val EGTOO_REGISTER_INFO = "$SOFT_AP_BASE_URL/"
    val EGTOO_WIFI_LIST = "$SOFT_AP_BASE_URL/httpapi/ReadParam?action=readparam&NET_WIFISCAN=0&key=$KEY"
}
