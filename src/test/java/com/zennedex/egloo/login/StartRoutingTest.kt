/*
 * Checks which screen the app opens when a link, a pinned shortcut, a tapped push, push extras or
 * a service start it instead of the launcher icon. It also checks that a Home key or screen-off
 * broadcast finishes the viewers. Every test shares an account with cameras 7 and 8 and a saved
 * login, so a launch lands on Home. The test then plays Dart loading Home's devices and reads the
 * screen Home starts next. assertOpens checks both that screen's class and its camera id extra.
 */
package com.zennedex.egloo.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.event.viewer.EventViewerActivity
import com.zennedex.egloo.fcm.FcmService
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.ch1.Ch1Activity
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.resetevent.ResetEventActivity
import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubActivity
import com.zennedex.egloo.revision.fourchannel.FourChannelActivity
import com.zennedex.egloo.service.DoorbellExhibitionPushService
import com.zennedex.egloo.stub.server.ExhibitionPushStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the app opens when it is started by something other than its launcher icon (a link, a
 * shortcut, a push and its start actions, a service start, J3, J4, J62-J64) and the screens that a
 * Home key or the screen going off finish (J70).
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private val harness = StartHarness()
    private val app = RuntimeEnvironment.getApplication()
    private val email = "kim@example.com"
    /**
     * Camera 7 is added when the field is set, before setUp, and its uuid serves as the mac in the
     * link tests.
     */
    private val frontDoor = harness.svcp.addCamera(email, 7, "Front door", "S4")

    @Before
    fun setUp() {
        harness.accp.addAccount(email, "secret")
        harness.svcp.addCamera(email, 8, "Garden", "S4")
        // With a saved login, the starts below reach Home, which home() casts to.
        harness.saveLogin(email, "secret")
    }

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * Builds on the launcher intent with string extras, and also serves as the base for links and
     * shortcuts.
     */
    private fun push(vararg extras: Pair<String, String>) =
        harness.launcher().apply { extras.forEach { putExtra(it.first, it.second) } }

    private fun home(intent: Intent) = harness.launch(intent).last() as HomeActivity

    /** Plays Dart listening to Home's device load: what Home sends, and the screen it opens instead (or null). */
    private fun loadDevices(home: HomeActivity): Pair<List<Any?>, Intent?> {
        // Home's device load decides any routing, so the screen Home opens is read only after it.
        // Null means Home stayed on its list.
        val sent = harness.loadDevices(home)
        return sent to harness.waitForStartedActivity(5_000)
    }

    private fun assertOpens(screen: Class<out Activity>, camId: Int, intent: Intent?) {
        assertEquals(screen.name, intent?.component?.className)
        // Defaults to -1 so a missing extra fails. The line above already fails on a null intent,
        // so the !! cannot be reached with null.
        assertEquals(camId, intent!!.getIntExtra("ARG_CAM_ID", -1))
    }

    /**
     * Collects the text of every TextView under the view. A ViewGroup is searched through its
     * children, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        ?: listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun linkOpensTheLiveViewOfTheCameraWithItsMac() {
        // The link's mac is camera 7's uuid, so Home must open camera 7's live view.
        val link = push().setAction(Intent.ACTION_VIEW).setData(Uri.parse("egloo://live?mac=${frontDoor.uuid}"))
        assertOpens(Ch1Activity::class.java, 7, loadDevices(home(link)).second)
    }

    @Test
    fun linkWithAnUnknownMacShowsTheList() {
        // No camera has this mac, so Home opens nothing and shows its list, which still holds
        // Front door.
        val link = push().setAction(Intent.ACTION_VIEW).setData(Uri.parse("egloo://live?mac=66:55:44:33:22:11"))
        val home = home(link)
        val (sent, opened) = loadDevices(home)
        assertNull(opened)
        assertTrue(sent.toString(), sent.any { it.toString().contains("Front door") })
    }

    @Test
    fun pinnedShortcutOpensItsCamera() {
        // These extras only bring the app to Home, from which the device setup page for camera 7
        // is opened.
        val home = home(push("server" to "SvcP", "camera_id" to "8", "event" to "battery"))
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to "deviceSetupPage", "camID" to 7))
        val setup = harness.follow().single() as BaseFlutterActivity
        val reply = harness.invoke(setup.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/DeviceSetupPage", "createShortcut",
            mapOf("email" to email, "cam_id" to 7, "cam_name" to "Front door"))
        assertEquals(mapOf<String, Any>(), reply)

        // The shortcut must be the single pinned one, and its label comes from cam_name.
        val shortcut = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Front door", shortcut.shortLabel)
        // The shortcut's own intent, started fresh, must open camera 7's live view.
        assertOpens(Ch1Activity::class.java, 7, loadDevices(home(shortcut.intent!!)).second)
    }

    @Test
    fun pushIsPostedAndItsTapOpensTheCamera() {
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()
        fcm.onNewToken("push-token-1")
        // A new push token is stored in preferences at once.
        assertEquals("push-token-1", GlobalContext.get().koin.get<PreferencesRepository>().pushToken)

        // The gcm.n. keys form the visible notification, while server, camera_id and event are the
        // data that decide where a tap goes.
        fcm.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Motion")
            putString("gcm.n.body", "Front door")
            putString("server", "SvcP")
            putString("camera_id", "7")
            putString("event", "motion")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The tap's intent is read from the notification's PendingIntent and launched as a new
        // start.
        val tap = shadowOf(posted.contentIntent).savedIntent

        assertOpens(Ch1Activity::class.java, 7, loadDevices(home(tap)).second)
    }

    @Test
    fun eachPushActionOpensItsPageFromHome() {
        // Resets StandInHome and adds tuya-1, so the Tuya push below finds a camera to open.
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Living room", StandInHome.CATEGORY_CAMERA)
        val pushes = listOf(
            push("server" to "SvcP", "camera_id" to "7", "event" to "memcard") to DeviceSetupActivity::class.java,
            push("server" to "SvcP", "camera_id" to "7", "event" to "reset", "camera_name" to "Front door") to ResetEventActivity::class.java,
            push("server" to "AccP", "camera_id" to "7", "event" to "request_register_device", "target_device_id" to "phone-2",
                "message" to "It is Kim") to AppSecurityAllowSubActivity::class.java,
            push("bizType" to "ipc", "devId" to "tuya-1") to Ch1TuyaLiveActivity::class.java,
        )
        // Each push starts its own Home, and the screen opened after the device load must match
        // its event or vendor.
        for ((intent, screen) in pushes) {
            assertEquals(screen.name, loadDevices(home(intent)).second?.component?.className)
        }
    }

    @Test
    fun exhibitionPollerStartedByHomeShowsEachDoorbellEventAndReconnects() {
        // Only this Gate camera must end up in the poller's camera set, as asserted below.
        harness.svcp.addCamera(email, 9, "Gate", "TSD-100")
        val source = ExhibitionPushStubServer()
        // Points the exhibition service at the stub server. The finally block clears this property
        // so later tests do not see it.
        System.setProperty("exhibition.push.url", source.origin())
        val home = harness.home(email, "secret", 8)
        // An exhibition phone runs the DEMO vendor (the start sets this release build's own): only then does
        // Home start the poller and CustomOkCancelDialog show without an activity.
        GlobalContext.get().koin.get<PreferencesRepository>().accpVendor = "DEMO"
        harness.loadDevices(home)
        var start: Intent? = null
        // Drains the started services until the exhibition push service appears. The sequence
        // stops when no started service is left.
        harness.idleUntil {
            start = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DoorbellExhibitionPushService::class.java.name }
            start != null
        }
        assertEquals(arrayListOf("9"), start!!.getStringArrayListExtra("com.zennedex.egloo.ARG_CAM_ID_SET"))
        // Runs the service with the exact intent Home started it with, so it polls camera 9.
        val service = Robolectric.buildService(DoorbellExhibitionPushService::class.java, start).create().startCommand(0, 1)
        try {
            // Waits up to 10_000 for the service's first connection to the stub.
            assertTrue(source.awaitOpened(1, 10_000))
            source.send(9, "pushbell")
            harness.idleUntil { ShadowDialog.getLatestDialog() != null }
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Push bell event") })

            // Dropping every connection must make the service connect again, counted as the second
            // opening.
            source.closeAll()
            assertTrue(source.awaitOpened(2, 10_000))
            source.send(9, "motion")
            harness.idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Motion event") } }
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Motion event") })
        } finally {
            service.destroy()
            source.stop()
            System.clearProperty("exhibition.push.url")
        }
    }

    @Test
    fun homeKeyAndScreenOffFinishTheViewers() {
        val home = home(push("server" to "SvcP", "camera_id" to "8", "event" to "battery"))
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage", mapOf("pageName" to "ch4Page"))
        val fourChannel = harness.follow().single()
        assertEquals(FourChannelActivity::class.java, fourChannel.javaClass)
        // The Home key arrives as a close-system-dialogs broadcast with reason homekey, which must
        // finish the four-channel viewer.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        harness.idleUntil { fourChannel.isFinishing }
        assertTrue(fourChannel.isFinishing)

        // Starts the event viewer for camera 7 directly with a stored motion event, then turns the
        // screen off, which must finish it too.
        EventViewerActivity.start(home, 7, "Front door", SvcpResponse.StgEvent("motion", "Front door", 1, "20261215T100000", "20261215T100010"), "UTC")
        val viewer = harness.follow().single()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        harness.idleUntil { viewer.isFinishing }
        assertTrue(viewer.isFinishing)
    }
}
