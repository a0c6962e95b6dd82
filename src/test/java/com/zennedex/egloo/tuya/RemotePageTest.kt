package com.zennedex.egloo.tuya

import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.page.remote.RemoteActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The IR remote (J50): RemotePage's own methods, and the IR servers that the page reaches through
 * the global svcp and tuya_cloud channels (a JVM of their own, as those channels live per process).
 */
@RunWith(RobolectricTestRunner::class)
class RemotePageTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun remotePageAnswersItsMethodsAndSendsThroughBothIrServers() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Hub", "S4")
        val home = harness.home("kim@example.com", "secret", 7)
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to "eglooRemotePage", "camID" to 7, "remoteName" to "Living room"))
        val remote = harness.openNext() as RemoteActivity
        val page = remote.engine.dartExecutor.binaryMessenger
        fun call(channel: String, method: String, arguments: Any? = null) = harness.invoke(page, channel, method, arguments)
        fun remotePage(method: String, arguments: Any? = null) = call("com.zennedex.egloo/RemotePage", method, arguments)

        assertEquals(7, remotePage("getCamId"))
        assertEquals("Living room", remotePage("getRemoteName"))
        remotePage("neverSeeAgain", mapOf("email" to "kim@example.com"))
        assertEquals(mapOf("show_alert" to false), remotePage("isShowAlert", mapOf("email" to "kim@example.com")))
        assertEquals("not implemented", remotePage("noSuchMethod"))

        // The hub's own remote: from the catalogue, registered on the camera, then a key sent.
        assertTrue(call("egloo.channel/svcp", "get_third_party", mapOf("path" to "ir/")).toString().contains("TV"))
        call("egloo.channel/svcp", "put", mapOf("path" to "ir/7/remote/300", "body" to """{"name":"TV","category":3}"""))
        assertTrue(call("egloo.channel/svcp", "get", mapOf("path" to "ir/7/remote/")).toString().contains("\"remote_id\":300"))
        call("egloo.channel/svcp", "put", mapOf("path" to "ir/7/code/1"))
        assertEquals(listOf("7 1"), harness.svcp.ir.sent)

        // A Tuya IR blaster: the page's token, a remote added to the blaster, then a key sent.
        val token = call("egloo.channel/tuya_cloud", "getToken", mapOf("path" to "/v1.0/token", "query" to mapOf("grant_type" to "1")))
        call("egloo.channel/tuya_cloud", "setToken",
            mapOf("access_token" to JSONObject(token as String).getJSONObject("result").getString("access_token")))
        val added = call("egloo.channel/tuya_cloud", "post", mapOf("path" to "/v1.0/infrareds/ir-1/normal/add-remote",
            "body" to """{"category_id":"2","brand_id":"10","remote_index":"1001","remote_name":"TV"}"""))
        val remoteId = JSONObject(added as String).getJSONObject("result").getString("remote_id")
        call("egloo.channel/tuya_cloud", "post", mapOf("path" to "/v1.0/infrareds/ir-1/remotes/$remoteId/command", "body" to """{"key":"power"}"""))
        assertEquals(listOf("ir-1 $remoteId power"), harness.tuyaCloud.sent)

        assertEquals(emptyMap<String, Any>(), remotePage("finishRemote"))
        assertTrue(remote.isFinishing)
    }
}
