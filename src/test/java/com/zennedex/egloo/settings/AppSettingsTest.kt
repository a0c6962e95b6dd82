/*
 * Exercises the app settings page, the screens it opens, the push blocking it sets up and the
 * about page, each reached from a logged-in Home. Flutter pages are driven through harness.invoke
 * on a channel named com.zennedex.egloo/ plus the activity's pageName; native screens are driven
 * through their views. Tests run in name order, so aboutPageReportsTheManifestVersion comes first,
 * as the class comment requires.
 */
package com.zennedex.egloo.settings

import android.app.NotificationManager
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.zennedex.egloo.BuildConfig
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.FourChannelManualActivity
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.fcm.FcmService
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationActivity
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.setup.app.snapshot.SetupAppSnapshotActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The app settings page and the screens it opens, and the about page (J41-J43, J46), from Home.
 * The about test runs first: the global channels live for the process and stop answering once the
 * first test's app has terminated.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppSettingsTest {
    /**
     * A new harness for each test instance, stopped in tearDown.
     */
    private val harness = StartHarness()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * Adds the account and logs in for camera 7; no camera is added to SvcP here.
     */
    private fun home(): HomeActivity {
        harness.accp.addAccount("kim@example.com", "secret")
        return harness.home("kim@example.com", "secret", 7)
    }

    private fun appSetup() = harness.goToPage(home(), mapOf("pageName" to "appSetup")) as BaseFlutterActivity

    /**
     * Returns the page's reply: an empty map for setters and goToPage, the stored value for
     * getters, or "not implemented" for an unknown method.
     */
    private fun BaseFlutterActivity.call(method: String, arguments: Any? = null) =
        harness.invoke(engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/$pageName", method, arguments)

    @Test
    fun appSettingsRoundTripAndOpenTheirScreens() {
        val page = appSetup()
        // Each setter gets a one-entry map and must reply with an empty map. The getter must then
        // return that entry's value, for example 40 after setBurnInAlpha with value 40.
        for ((set, get, value) in listOf(
            Triple("setShowBurnInPrevention", "showBurnInPrevention", mapOf("value" to true)),
            Triple("setBurnInAlpha", "getBurnInAlpha", mapOf("value" to 40)),
            Triple("setSortOrder", "getSortOrder", mapOf("isSortByTime" to true)),
        )) {
            assertEquals(mapOf<String, Any>(), page.call(set, value))
            assertEquals(value.values.single(), page.call(get))
        }
        assertEquals("not implemented", page.call("noSuchMethod"))
        // Each goToPage name must start its native screen, checked against the next started
        // intent.
        for ((name, screen) in mapOf("fourChannelTutorial" to FourChannelManualActivity::class.java,
                "snapshotSetup" to SetupAppSnapshotActivity::class.java, "pushSetup" to AppSetupNotificationActivity::class.java)) {
            assertEquals(mapOf<String, Any>(), page.call("goToPage", mapOf("pageName" to name)))
            assertEquals(screen.name, harness.waitForStartedActivity()?.component?.className)
        }
    }

    @Test
    fun pushSettingBlocksThePushesOfTheCameraInView() {
        val screen = harness.goToPage(appSetup(), mapOf("pageName" to "pushSetup")) as AppSetupNotificationActivity
        // Clicks only after the view model reports DataLoadSucceed.
        harness.idleUntil { screen.viewDataBinding.vm!!.viewState.value.toString().contains("DataLoadSucceed") }
        screen.findViewById<View>(R.id.rbtnSoundSiren).performClick()
        // The siren choice must show in the radio group and in the view model's checkNotiSound,
        // and default must be cleared.
        assertEquals(R.id.rbtnSoundSiren, screen.findViewById<RadioGroup>(R.id.rgSound).checkedRadioButtonId)
        assertEquals(R.id.rbtnSoundSiren, screen.viewDataBinding.vm!!.checkNotiSound.value)
        assertFalse(screen.findViewById<RadioButton>(R.id.rbtnSoundDefault).isChecked)
        screen.findViewById<View>(R.id.swNotiBlockWhenWatchingDevice).performClick()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        harness.idleUntil { screen.isFinishing }
        assertTrue(GlobalContext.get().koin.get<PreferencesRepository>().pushEnableBlockWhenWatchingDevice)

        // Camera 7 is in view (as its viewer marks it); its push is dropped, camera 8's is posted.
        GlobalContext.get().koin.get<BlockPushUseCase>().set(7)
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()
        for (camera in listOf("7", "8")) {
            // Two motion pushes that differ only in camera_id and title, so the title tells which
            // one was posted.
            fcm.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Motion $camera",
                "server" to "SvcP", "camera_id" to camera, "event" to "motion")))
        }
        // Only the notification for camera 8 is posted, identified by its android.title extra.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Motion 8"), posted.map { it.extras.getString("android.title") })
    }

    @Test
    fun snapshotColourChoiceIsExclusiveAndSaved() {
        val screen = harness.goToPage(appSetup(), mapOf("pageName" to "snapshotSetup"))
        screen.findViewById<View>(R.id.rbtn_add_date_color_red).performClick()
        screen.findViewById<View>(R.id.rbtn_add_date_color_black).performClick()
        assertFalse(screen.findViewById<RadioButton>(R.id.rbtn_add_date_color_red).isChecked)
        screen.findViewById<View>(R.id.tv_actionbar_end).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Color.BLACK, LocalData.getAppData(app).snapshotSetup.color)
    }

    @Test
    fun aboutPageReportsTheManifestVersion() {
        // The about page answers getEglooInfo on egloo.channel/egloo_info with an app_version
        // equal to BuildConfig.VERSION_NAME.
        val about = harness.goToPage(home(), mapOf("pageName" to "aboutApp")) as BaseFlutterActivity
        val info = harness.invoke(about.engine.dartExecutor.binaryMessenger, "egloo.channel/egloo_info", "getEglooInfo") as Map<*, *>
        assertEquals(BuildConfig.VERSION_NAME, info["app_version"])
    }
}
