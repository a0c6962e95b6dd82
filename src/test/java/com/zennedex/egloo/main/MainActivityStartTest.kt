/*
 * Checks how the launcher turns an incoming intent into the first screen and into the start action
 * it caches. Each test gets a new StartHarness in setUp and stops it in tearDown, so each test
 * seeds its own accounts, cameras and saved login. The launch tests do their setup, run
 * harness.launch, and then check the last screen along with the account's lastDeviceId or
 * failedCount. The page tests call the Flutter engine's binary messenger as the Dart side would.
 * The startData tests only create MainActivity and read the AppStartData it leaves in CacheData,
 * so each extra combination is checked without running the rest of the start.
 */
package com.zennedex.egloo.main

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.model.AppStartData
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.login.LoginActivity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start (J1, J2): the Application and the launcher as the manifest joins them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Assigned anew in setUp for every test and stopped in tearDown, so each test starts with its
     * own harness.
     */
    private lateinit var harness: StartHarness

    @Before
    fun setUp() {
        harness = StartHarness()
    }

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * An explicit intent to MainActivity with no extras, which acts as a plain launch; the push
     * tests add SvcP, AccP or bizType extras to it.
     */
    private fun launcher() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /**
     * Saves an email and password with auto-login turned on, taken from the global Koin context.
     * The push tests rely on this to log in without showing the login page.
     */
    private fun saveLogin(email: String, password: String) {
        GlobalContext.get().koin.get<PreferencesRepository>().apply {
            savedEmail = email
            savedPwd = password
            checkedAutoLogin = true
        }
    }

    /**
     * With no saved login and no extras, the chain of screens ends on LoginActivity.
     */
    @Test
    fun plainLaunchReachesLogin() {
        val screens = harness.launch(launcher())
        assertEquals(LoginActivity::class.java, screens.last().javaClass)
    }

    /**
     * A SvcP push for camera 7, with a correct saved login, lands on HomeActivity. A lastDeviceId
     * set on the account shows that a login call reached the account server along the way.
     */
    @Test
    fun pushWithSavedLoginReachesHomeThroughLogin2() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        saveLogin("kim@example.com", "secret")

        val screens = harness.launch(launcher().putExtra("server", "SvcP").putExtra("camera_id", "7"))

        assertEquals(HomeActivity::class.java, screens.last().javaClass)
        assertNotNull(harness.accp.account("kim@example.com").lastDeviceId)
    }

    /**
     * Home must send both the SvcP account's camera ("Front door") and the StandInHome device
     * ("Living room") on the HomePage_deviceLoad event channel.
     */
    @Test
    fun homeSendsTheAccountsCamerasToItsPage() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Living room", StandInHome.CATEGORY_CAMERA)
        saveLogin("kim@example.com", "secret")
        val home = harness.launch(launcher().putExtra("server", "SvcP").putExtra("camera_id", "7")).last() as HomeActivity
        // Cleared once Home is up, so the push's cached start action is gone before the page
        // starts listening.
        CacheData.getApp().appStartData = null

        val sent = mutableListOf<Any?>()
        // Subscribes as the Dart side would; every event goes into sent, and each error goes in as
        // text.
        home.engine.dartExecutor.binaryMessenger.listenFromDart("com.zennedex.egloo/HomePage_deviceLoad", true,
            object : EventChannel.EventSink {
                override fun success(event: Any?) { sent += event }
                override fun error(code: String?, message: String?, details: Any?) { sent += "error $code $message" }
                override fun endOfStream() {}
            })
        // The two names may come in different events, so the wait ends only when each has shown up
        // in some event. The asserts print every event on failure.
        harness.idleUntil { sent.any { it.toString().contains("Front door") } && sent.any { it.toString().contains("Living room") } }

        assertTrue(sent.joinToString(), sent.any { it.toString().contains("Front door") })
        assertTrue(sent.joinToString(), sent.any { it.toString().contains("Living room") })
    }

    /**
     * Drives the LoginPage method channel. A wrong password must reply with an error, the right
     * one with success, and goToPage homePage must start HomeActivity.
     */
    @Test
    fun loginPageLogsInThroughTheAccountServerThenOpensHome() {
        harness.accp.addAccount("kim@example.com", "secret")
        val login = harness.launch(launcher()).last() as LoginActivity
        val page = login.engine.dartExecutor.binaryMessenger
        // Sends one method call and waits until one of the three Result callbacks has set reply.
        // Each call therefore finishes before the next one starts.
        fun call(method: String, arguments: Map<String, Any>): Any? {
            var reply: Any? = null
            page.invokeFromDart("com.zennedex.egloo/LoginPage", method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = "success" }
                override fun error(code: String, message: String?, details: Any?) { reply = "error $code" }
                override fun notImplemented() { reply = "not implemented" }
            })
            harness.idleUntil { reply != null }
            return reply
        }
        // Builds login arguments with auto-login and save-email both on; only the password differs
        // between calls.
        val credentials = { password: String ->
            mapOf("email" to "kim@example.com", "password" to password, "checkAutoLogin" to true, "checkSaveEmail" to true)
        }

        assertTrue(call("login", credentials("wrong")).toString().startsWith("error"))
        assertEquals("success", call("login", credentials("secret")))
        call("goToPage", mapOf("pageName" to "homePage"))

        // The started activity is taken from the shadow application's record of started intents,
        // not from the harness launch list.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    /**
     * The first launch logs in. lastDeviceId is then cleared, so the second launch with the same
     * push shows whether it logged in again: it reaches Home with lastDeviceId still null.
     */
    @Test
    fun aStillValidTokenOpensHomeWithoutLoggingInAgain() {
        harness.accp.addAccount("kim@example.com", "secret")
        saveLogin("kim@example.com", "secret")
        val push = launcher().putExtra("server", "SvcP").putExtra("camera_id", "7")
        harness.launch(push)
        harness.accp.account("kim@example.com").lastDeviceId = null

        val screens = harness.launch(push)

        assertEquals(HomeActivity::class.java, screens.last().javaClass)
        assertNull(harness.accp.account("kim@example.com").lastDeviceId)
    }

    /**
     * With a "checking" notice on the account server, the saved login is not used. The launch ends
     * on LoginActivity and no login sets lastDeviceId.
     */
    @Test
    fun aServerCheckNoticeStopsTheSavedLogin() {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.accp.setNotice(1, "checking", "Maintenance", "Back soon")
        saveLogin("kim@example.com", "secret")

        val screens = harness.launch(launcher().putExtra("server", "SvcP").putExtra("camera_id", "7"))

        assertEquals(LoginActivity::class.java, screens.last().javaClass)
        assertNull(harness.accp.account("kim@example.com").lastDeviceId)
    }

    /**
     * A saved password that doesn't match falls back to LoginActivity. The account server records
     * exactly one failed attempt, so the saved login is tried only once.
     */
    @Test
    fun wrongSavedPasswordReturnsToLogin() {
        harness.accp.addAccount("kim@example.com", "secret")
        saveLogin("kim@example.com", "wrong")

        val screens = harness.launch(launcher().putExtra("server", "SvcP").putExtra("camera_id", "7"))

        assertEquals(LoginActivity::class.java, screens.last().javaClass)
        assertEquals(1, harness.accp.account("kim@example.com").failedCount)
    }

    /**
     * Creates MainActivity only and returns what it cached in CacheData; null means the intent
     * produced no start action.
     */
    private fun startData(intent: Intent): AppStartData? {
        Robolectric.buildActivity(MainActivity::class.java, intent).create()
        return CacheData.getApp().appStartData
    }

    /**
     * A shortcut with ARG_CAM_ID 5 gives GO_LIVE for camera 5. The same shortcut flag without a
     * camera id gives no start data.
     */
    @Test
    fun shortcutOpensItsCameraOnlyWithAnId() {
        val data = startData(launcher().putExtra("com.zennedex.egloo.ARG_START_BY_SHORTCUT", true)
            .putExtra("com.zennedex.egloo.ARG_CAM_ID", 5))
        assertEquals(START_ACTION_TYPE.GO_LIVE, data!!.actionType)
        assertEquals(5, data.camId)
        assertNull(startData(launcher().putExtra("com.zennedex.egloo.ARG_START_BY_SHORTCUT", true)))
    }

    /**
     * For a SvcP push, the event extra picks the action: memcard gives GO_SETUP_SDCARD, battery
     * gives GO_LIST, motion gives GO_LIVE, and reset gives RESET_DOORBELL with camera_name kept. A
     * non-numeric camera_id such as "x" gives no start data at all.
     */
    @Test
    fun svcpPushEventsChooseTheAction() {
        val push = { event: String -> launcher().putExtra("server", "SvcP").putExtra("camera_id", "3").putExtra("event", event) }
        assertEquals(START_ACTION_TYPE.GO_SETUP_SDCARD, startData(push("memcard"))!!.actionType)
        assertEquals(START_ACTION_TYPE.GO_LIST, startData(push("battery"))!!.actionType)
        assertEquals(START_ACTION_TYPE.GO_LIVE, startData(push("motion"))!!.actionType)
        val reset = startData(push("reset").putExtra("camera_name", "Door"))!!
        assertEquals(START_ACTION_TYPE.RESET_DOORBELL, reset.actionType)
        assertEquals("Door", reset.camName)
        assertNull(startData(launcher().putExtra("server", "SvcP").putExtra("camera_id", "x")))
    }

    /**
     * An AccP push with request_register_device asks to register and carries target_device_id. Any
     * other event, here "x", opens the list.
     */
    @Test
    fun accpPushAsksToRegisterOrOpensTheList() {
        val register = startData(launcher().putExtra("server", "AccP").putExtra("camera_id", "3")
            .putExtra("event", "request_register_device").putExtra("target_device_id", "dev-9"))!!
        assertEquals(START_ACTION_TYPE.REQUEST_REGISTER_DEVICE, register.actionType)
        assertEquals("dev-9", register.targetDevId)
        assertEquals(START_ACTION_TYPE.GO_LIST,
            startData(launcher().putExtra("server", "AccP").putExtra("camera_id", "3").putExtra("event", "x"))!!.actionType)
    }

    /**
     * A push with bizType ipc and a devId opens that device's live view. Without devId there is no
     * start data.
     */
    @Test
    fun tuyaPushNeedsADeviceId() {
        val data = startData(launcher().putExtra("bizType", "ipc").putExtra("devId", "tuya-1"))!!
        assertEquals(START_ACTION_TYPE.GO_LIVE_TUYA, data.actionType)
        assertEquals("tuya-1", data.devId)
        assertNull(startData(launcher().putExtra("bizType", "ipc")))
    }

    /**
     * A VIEW link must resolve to MainActivity through the manifest. A mac query opens that camera
     * by its mac, while cam_id alone gives null even with SvcP push extras present.
     */
    @Test
    fun viewLinkWithMacOpensThatCameraAndCamIdAloneIsIgnored() {
        val link = { query: String -> Intent(Intent.ACTION_VIEW, Uri.parse("egloo://live?$query")).also {
            // An outside link reaches MainActivity through its VIEW filter.
            assertEquals(MainActivity::class.java.name,
                RuntimeEnvironment.getApplication().packageManager.resolveActivity(it, 0)?.activityInfo?.name)
        } }
        val byMac = startData(link("mac=00:11:22:33:44:55"))!!
        assertEquals(START_ACTION_TYPE.GO_LIVE_BY_MAC, byMac.actionType)
        assertEquals("00:11:22:33:44:55", byMac.camMac)
        // cam_id counts only in develop builds; without a mac the link clears what the extras built.
        assertNull(startData(link("cam_id=4").putExtra("server", "SvcP").putExtra("camera_id", "3")))
    }
}
