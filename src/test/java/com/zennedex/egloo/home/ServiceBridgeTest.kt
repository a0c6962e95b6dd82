package com.zennedex.egloo.home

import com.zennedex.egloo.StartHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The background-service bridge (J66) follows the app in and out of the foreground.
 * ProcessLifecycleOwner watches the process's first Application only, so this class holds one
 * test (a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBridgeTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
        stopKoin()
    }

    @Test
    fun serviceStartsInTheForegroundAndStopsInTheBackground() {
        harness.accp.addAccount("kim@example.com", "secret")
        val home = harness.home("kim@example.com", "secret", 7)
        fun sent() = home.engine.dartExecutor.binaryMessenger.sentToDart("com.zennedex.egloo/EglooService").map { it.method }
        assertEquals(listOf("start_service"), sent())

        harness.leaveApp()
        assertEquals(listOf("start_service", "stop_service"), sent())

        harness.returnToApp()
        assertEquals(listOf("start_service", "stop_service", "start_service"), sent())
    }
}
