package com.zennedex.egloo.libnetwork

object NetworkConfig {
    const val APP_TYPE_EGLOO = "zennedex-egloo"
    const val APP_TYPE_EGLOO_PET = "zennedex-egloo-pet"
    private val svcpVendorList: List<String>  = listOf("TC", "TQ", "TR", "EU", "ET", "HI", "DEMO")
    val accpVendorList: List<String> =listOf("TC", "TQ", "TR", "DEMO")

    var appType = APP_TYPE_EGLOO
    var readTimeout: Long = 20
    var writeTimeout: Long = 20
    var connectionTimeout: Long = 20
    var svcpVendor = svcpVendorList[0]
    var accpVendor = accpVendorList[0]
    var headerUserAgent = "android"
    var limit = 100
    // Camera list pages (UrlInfo.getListUrl): page 0 asks for the page count, pageAdd lines a page.
    var pageNo = 0
    var pageAdd = 10

    fun getSvcpVendorList() = svcpVendorList

    internal val svcpApiBaseUrl: String
        get() {
            // The host is built from the vendor code itself, so any vendor string yields a URL.
            // Only DEMO goes to the fixed local address. The system property svcp.base.url, when
            // set, replaces the whole table (a run points the pre-login base at a local server).
            System.getProperty("svcp.base.url")?.let { return it }
            return when (svcpVendor) {
                "DEMO" -> "https://192.168.10.100:82/APIv1/"
                else -> "https://$svcpVendor.camera-service.example:5080/APIv1/"
            }
        }
    fun getAccpApiBaseUrl(accpVendor: String): String {
        // EU, ET and TQ share one host. Any vendor not listed here, including TC, HI and the
        // default, falls back to the www host. The system property accp.base.url, when set,
        // replaces the whole table for every vendor (a run points the app at a local server).
        System.getProperty("accp.base.url")?.let { return it }
        return when (accpVendor) {
            "EU", "ET", "TQ" -> "https://tq.camera-service.example:82"
            "TR" -> "https://tr.camera-service.example:82"
            "DEMO" -> "https://192.168.10.100:82"
            else -> "https://www.camera-service.example"
        }
    }

    /**
     * Applies the same mapping as getAccpApiBaseUrl to accpVendor. It is recomputed on each read,
     * so a changed accpVendor takes effect at once.
     */
    internal val accpApiBaseUrl: String
        get() {
            System.getProperty("accp.base.url")?.let { return it }
            return when (accpVendor) {
                "EU", "ET", "TQ" -> "https://tq.camera-service.example:82"
                "TR" -> "https://tr.camera-service.example:82"
                "DEMO" -> "https://192.168.10.100:82"
                else -> "https://www.camera-service.example"
            }
        }

    enum class KcpType {
        REGISTER_MEMBER,
        CHANGE_DEVICE,
        CHANGE_PHONE,
        CHANGE_PASSWORD
    }
}
