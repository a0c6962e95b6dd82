/*
 * Robolectric test of the firmware page. It opens the page from Home through goToPage, reads the
 * page's camera id, and drives the upgrade over the egloo.channel/svcp channel with put and get
 * calls that each take a path. The harness's svcp side finishes an upgrade upgradeMillis after it
 * starts. The test therefore checks for progress first and for the new version after sleeping past
 * that time.
 */
package com.zennedex.egloo.setup

import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.page.base.BaseFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The firmware page (J37): its upgrade runs through the global svcp channel, whose objects live
 * for the process, so this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun theFirmwarePageUpgradesTheCameraToItsNewestVersion() {
        harness.accp.addAccount("kim@example.com", "secret")
        // Setting the newest version to 1.1.0 gives the upgrade a version to reach.
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4").newestVersion = "1.1.0"
        harness.svcp.devices.upgradeMillis = 1000
        harness.saveLogin("kim@example.com", "secret")
        val home = harness.launch(harness.launcher().putExtra("server", "SvcP").putExtra("camera_id", "7"), 3_000).last() as BaseFlutterActivity
        fun call(page: BaseFlutterActivity, method: String, arguments: Any?, channel: String = "com.zennedex.egloo/${page.pageName}") =
            harness.invoke(page.engine.dartExecutor.binaryMessenger, channel, method, arguments)
        call(home, "goToPage", mapOf("pageName" to "firmwareUpgradePage", "camID" to 7))
        val page = harness.openNext() as BaseFlutterActivity
        val camId = call(page, "getCamId", null)
        // These calls go to the shared svcp channel rather than the page's own, and the replies
        // are compared as text.
        fun svcp(method: String, path: String) = call(page, method, mapOf("path" to path), "egloo.channel/svcp").toString()

        assertEquals(7, camId)
        val started = svcp("put", "camera/$camId/firmware/")
        // The reply text also serves as the failure message.
        assertTrue(started, !started.startsWith("error"))
        assertTrue(svcp("get", "camera2/$camId/").contains("upgrade_progress"))
        // 1100 ms is longer than the 1000 set in upgradeMillis, so the upgrade should be finished
        // by the next read.
        Thread.sleep(1100)
        assertTrue(svcp("get", "camera2/$camId/").contains("\"version\":\"1.1.0\""))
    }
}
