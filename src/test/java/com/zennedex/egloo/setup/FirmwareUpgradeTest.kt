package com.zennedex.egloo.setup

import android.content.Intent
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.page.base.BaseFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        stopKoin()
    }

    @Test
    fun theFirmwarePageUpgradesTheCameraToItsNewestVersion() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4").newestVersion = "1.1.0"
        harness.svcp.devices.upgradeMillis = 1000
        GlobalContext.get().koin.get<PreferencesRepository>().apply {
            savedEmail = "kim@example.com"
            savedPwd = "secret"
            checkedAutoLogin = true
        }
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("server", "SvcP").putExtra("camera_id", "7")
        val home = harness.launch(push, 3_000).last() as BaseFlutterActivity
        harness.call(home, "goToPage", mapOf("pageName" to "firmwareUpgradePage", "camID" to 7))
        val page = harness.next() as BaseFlutterActivity
        val camId = harness.call(page, "getCamId")
        fun svcp(method: String, path: String) = harness.call(page, method, mapOf("path" to path), channel = "egloo.channel/svcp").toString()

        assertEquals(7, camId)
        val started = svcp("put", "camera/$camId/firmware/")
        assertTrue(started, !started.startsWith("error"))
        assertTrue(svcp("get", "camera2/$camId/").contains("upgrade_progress"))
        Thread.sleep(1100)
        assertTrue(svcp("get", "camera2/$camId/").contains("\"version\":\"1.1.0\""))
    }
}
