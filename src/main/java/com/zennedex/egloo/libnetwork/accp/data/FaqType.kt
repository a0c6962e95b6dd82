package com.zennedex.egloo.libnetwork.accp.data

/**
 * The FAQ entries that screens open directly; faqId is the id sent to the ACCP FAQ call.
 */
enum class FaqType(val faqId: Int) {
    RSSI(1),
    ConnectionNotSmooth(2),
    FLICKER(3),
    SharedAuth(4),
    SETUP_SCHEDULE(5),
    SETUP_SCHEDULE_ALARM(6)
}
