package com.zennedex.egloo.home

import com.zennedex.egloo.StartHarness
import io.flutter.plugin.common.EventChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The background-service bridge (J66) follows the app in and out of the foreground and hands
 * the service's device updates to Home.
 * ProcessLifecycleOwner watches the process's first Application only, so this class holds one
 * test (a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBridgeTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun serviceStartsInTheForegroundAndStopsInTheBackground() {
        harness.accp.addAccount("kim@example.com", "secret")
        val home = harness.home("kim@example.com", "secret", 7)
        val page = home.engine.dartExecutor.binaryMessenger
        fun sent() = page.sentToDart("com.zennedex.egloo/EglooService").map { it.method }
        assertEquals(listOf("start_service"), sent())

        // The service's MQTT news of a device reaches Home's list as an update.
        val updates = mutableListOf<Any?>()
        page.listenFromDart("com.zennedex.egloo/HomePage_deviceUpdate", null, object : EventChannel.EventSink {
            override fun success(event: Any?) { updates += event }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
        Thread.sleep(500) // Home subscribes to the bus on a background thread.
        assertEquals(mapOf<String, Any>(), harness.invoke(page, "com.zennedex.egloo/EglooService", "update_device", 7))
        harness.idleUntil { updates.isNotEmpty() }
        assertEquals(listOf(0), updates)

        harness.leaveApp()
        assertEquals(listOf("start_service", "stop_service"), sent())

        harness.returnToApp()
        assertEquals(listOf("start_service", "stop_service", "start_service"), sent())
    }
}
