package com.zennedex.egloo.home

import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.page.room.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/**
 * The global channels (J65) on a page other than Home, the Room page. Their objects live as long
 * as the process, so this class holds one test (a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
class PageChannelsTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun globalChannelsAnswerOnThePageAndReachTheStandIns() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Porch", StandInHome.CATEGORY_CAMERA)
        val home = harness.home("kim@example.com", "secret", 7)
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage", mapOf("pageName" to "roomPage"))
        // single() fails unless exactly one screen opened, and the cast fails unless that screen
        // is the Room page.
        val page = (harness.follow().single() as RoomActivity).engine.dartExecutor.binaryMessenger
        fun call(channel: String, method: String, arguments: Any? = null) = harness.invoke(page, "egloo.channel/$channel", method, arguments)

        assertTrue(call("accp", "get", mapOf("path" to "account")).toString().contains("kim@example.com"))
        assertTrue(call("svcp", "get", mapOf("path" to "cameras2/")).toString().contains("Front door"))
        // A PNG file has the letters PNG at bytes 1 to 3, so this slice shows the thumbnail URL
        // serves a PNG for camera 7 without decoding the image.
        assertEquals("PNG", String(URL(call("svcp", "get_thumbnail_url") as String + "&id=7").readBytes(), 1, 3))
        val web = call("accp", "get_web_view_url") as String
        // The direct channel fetches any URL, here the notice page under the web view base that
        // accp returned.
        assertTrue(call("direct", "get", mapOf("url" to web + "notice")).toString().contains("Notices"))
        assertTrue(call("tuya_cloud", "getToken", mapOf("path" to "/v1.0/token", "query" to mapOf("grant_type" to "1")))
            .toString().contains("access_token"))
        assertTrue(call("tuya_sdk", "getDeviceList").toString().contains("Porch"))
        // A set followed by a get shows the preference channel stores through to the same store it
        // reads.
        call("preference", "set_int", mapOf("key" to "volume", "value" to 3))
        assertEquals(3, call("preference", "get_int", mapOf("key" to "volume")))
        assertEquals("kim@example.com", (call("egloo_info", "getEglooInfo") as Map<*, *>)["login_email"])
    }
}
