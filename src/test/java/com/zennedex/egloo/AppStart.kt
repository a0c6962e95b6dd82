package com.zennedex.egloo

import android.content.Intent
import android.net.Uri
import com.tuya.smart.home.sdk.StandInHome
import org.robolectric.RuntimeEnvironment
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.page.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command, not a test: `mvn -q test -Dtest=AppStart` with, optionally,
 * -Dstart.extras=server=SvcP,camera_id=1 (a push's extras) or -Dstart.link=<VIEW link>, and
 * -Dstart.password=<the saved password>. The stand-in servers hold start.email / "password" with
 * camera 1, and the Tuya home a camera (tuya-1) with a clip; the saved login is that e-mail with
 * start.password. Prints each screen reached, and those that Home opens once its page listens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val harness = StartHarness()
        try {
            val email = System.getProperty("start.email", "user@example.com")
            harness.accp.addAccount(email, "password")
            harness.svcp.addCamera(email, 1, "Camera 1", "S4")
            // The Tuya home: a camera with a ten-minute clip that ended an hour ago.
            StandInHome.reset()
            StandInHome.addDevice("tuya-1", "Tuya camera", StandInHome.CATEGORY_CAMERA)
            val now = (System.currentTimeMillis() / 1000).toInt()
            StandInHome.addRecord("tuya-1", now - 4200, now - 3600)
            GlobalContext.get().koin.get<PreferencesRepository>().apply {
                savedEmail = email
                savedPwd = System.getProperty("start.password", "password")
                checkedAutoLogin = true
            }
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            System.getProperty("start.extras")?.split(',')?.forEach {
                val (key, value) = it.split('=', limit = 2)
                intent.putExtra(key, value)
            }
            System.getProperty("start.link")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
            val screens = harness.launch(intent)
            screens.forEach { println("screen: " + StartHarness.describe(it)) }
            // Home's Dart listens to its device load; Home then opens what a link or push asks for.
            (screens.last() as? HomeActivity)?.let { home ->
                harness.loadDevices(home)
                harness.follow().forEach { println("screen: " + StartHarness.describe(it)) }
            }
        } finally {
            harness.stop()
        }
    }
}
