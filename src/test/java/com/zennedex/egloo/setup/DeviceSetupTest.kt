/*
 * Robolectric tests of adding a camera and of the device settings reached from Home. The
 * Flutter-hosted pages are driven by playing their Dart side. call sends a method on a page's
 * channel through harness.invoke and returns the reply, and goTo asks a page for goToPage and
 * takes the next activity. listenForDevices acts as Home's device-load listener, and eglooList
 * uses it to read the list Home sends on a reload. Each test seeds the harness's accp and svcp
 * servers, moves through pages, then checks both the channel replies and the records on those
 * servers.
 */
package com.zennedex.egloo.setup

import android.Manifest
import android.view.View
import com.google.gson.JsonParser
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.attachment.menu.AttachmentMenuActivity
import com.zennedex.egloo.attachment.menu.AttachmentMenuView
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.dialog.CustomSelectItemDialog
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.setup.device.schedule.SetupDeviceScheduleView
import com.zennedex.egloo.stub.server.SvcpDeviceRoutes
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding a device and the device settings reached from Home (J19, J36, J38-J40, J55-J57). */
@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {
    /**
     * lateinit because setUp creates a new harness before each test; tearDown stops it.
     */
    private lateinit var harness: StartHarness
    private val email = "kim@example.com"

    @Before
    fun setUp() {
        harness = StartHarness()
        harness.accp.addAccount(email, "secret")
        // Camera 7, named Front door with model S4, is the camera that the camera_id extra and the
        // camID arguments below point to.
        harness.svcp.addCamera(email, 7, "Front door", "S4")
        harness.saveLogin(email, "secret")
    }

    @After
    fun tearDown() {
        harness.stop()
    }

    /** Home after a push with the saved login, with [event] if given. */
    private fun home(event: String? = null): HomeActivity {
        val push = harness.launcher().putExtra("server", "SvcP").putExtra("camera_id", "7")
        event?.let { push.putExtra("event", it) }
        // launch waits up to 3_000 and returns the started activities, the last of which is Home.
        return harness.launch(push, 3_000).last() as HomeActivity
    }

    /** Plays Home's page listening for its devices (a reload); returns what it is sent. */
    private fun listenForDevices(home: HomeActivity): List<String> {
        val sent = mutableListOf<String>()
        // Registers a sink the way Dart's listener would. The returned list is filled later as
        // events arrive, so callers wait on it with idleUntil.
        home.engine.dartExecutor.binaryMessenger.listenFromDart(DEVICE_LOAD, true, object : EventChannel.EventSink {
            override fun success(event: Any?) { sent += event.toString() }
            // Errors are stored as text starting with "error" instead of being thrown, so a failed
            // load shows up in the list.
            override fun error(code: String?, message: String?, details: Any?) { sent += "error $code $message" }
            override fun endOfStream() {}
        })
        return sent
    }

    /** Home's "Egloo" device list as its page gets it on a reload (the push's start data left out). */
    private fun eglooList(home: HomeActivity): String {
        // Cleared so that Home builds the list from a fresh load instead of from the push's start
        // data.
        CacheData.getApp().appStartData = null
        val sent = listenForDevices(home)
        // Home may send several events. Only one holding an Egloo entry ends the wait, and the
        // last such event is returned.
        harness.idleUntil { sent.any { it.contains("\"type\":\"Egloo\"") } }
        // Stops the listen so that later loads do not keep adding to this list.
        home.engine.dartExecutor.binaryMessenger.cancelFromDart(DEVICE_LOAD, null)
        return sent.last { it.contains("\"type\":\"Egloo\"") }
    }

    /** Plays Dart: calls [method] on [page]'s own channel (or [channel]). */
    private fun call(page: BaseFlutterActivity, method: String, arguments: Any? = null,
                     channel: String = "com.zennedex.egloo/${page.pageName}") =
        harness.invoke(page.engine.dartExecutor.binaryMessenger, channel, method, arguments)

    private fun goTo(page: BaseFlutterActivity, arguments: Map<String, Any>): android.app.Activity {
        // goToPage must reply with an empty map before openNext takes the activity it started.
        assertEquals(emptyMap<String, Any>(), call(page, "goToPage", arguments))
        return harness.openNext()
    }

    /** Home's list loaded into the app's store, then the camera's settings page. */
    private fun setupPage(home: HomeActivity = home()): BaseFlutterActivity {
        // Called only to have Home load its list; the returned string is dropped.
        eglooList(home)
        return goTo(home, mapOf("pageName" to "deviceSetupPage", "camID" to 7)) as BaseFlutterActivity
    }

    @Test
    fun aCameraRegisteredWithATokenJoinsTheAccountAndHomeListsIt() {
        harness.accp.devices.addPlan(email, 501, "Cloud 30", "regular", 30, 30)
        val home = home()
        val page = goTo(home, mapOf("pageName" to "deviceRegisterPage")) as BaseFlutterActivity
        val token = call(page, "getCameraRegToken") as String
        // Before any camera has used the token, its status is waiting with a null cam_id.
        assertEquals(mapOf("status" to "waiting", "cam_id" to null), call(page, "postCameraRegToken", mapOf("reg_token" to token)))

        assertTrue(call(page, "getSoftApWifiList").toString().contains("ssid=stub-wifi"))
        // The uri passes stub-wifi and the token to the soft-AP write. After that write, the same
        // token reports registered along with the new camera's id.
        assertEquals(emptyMap<String, Any>(), call(page, "softApRegister",
            mapOf("uri" to "httpapi/WriteParam?action=writeparam&NET_SSID=stub-wifi&REG_TOKEN=$token")))
        val status = call(page, "postCameraRegToken", mapOf("reg_token" to token)) as Map<*, *>
        assertEquals("registered", status["status"])
        val camId = status["cam_id"] as Int
        // Plan 501, added at the top, is offered for the new camera and is then chosen in
        // registerDevice.
        assertTrue(call(page, "getDevicePlanList", mapOf("cam_id" to camId)).toString().contains("plan_id=501"))
        assertEquals(emptyMap<String, Any>(), call(page, "registerDevice",
            mapOf("cam_id" to camId, "name" to "Porch", "is_doorbell" to false, "plan_id" to 501)))

        // The next Home reload includes Porch, the name given at registration.
        assertTrue(eglooList(home).contains("Porch"))
    }

    @Test
    fun anExpiredRegistrationTokenRegistersNothing() {
        // A zero lifetime means every token issued is already expired when it is used.
        harness.accp.devices.regTokenIssuer.lifetimeMillis = 0
        val page = goTo(home(), mapOf("pageName" to "deviceRegisterPage")) as BaseFlutterActivity
        val token = call(page, "getDoorbellRegToken") as String

        // Registering a camera with the token directly returns null, and the page's status check
        // then reports expired.
        assertNull(harness.accp.devices.registerCamera(token, "TSD-1"))
        assertEquals(mapOf("status" to "expired", "cam_id" to null), call(page, "postCameraRegToken", mapOf("reg_token" to token)))
    }

    @Test
    fun aTokenAskedForAsTheUserLeavesForThePhonesWifiSettingsStillReachesDart() {
        // goToPage is sent straight to Home, and follow collects the activities it starts, ending
        // with the register page.
        assertEquals(emptyMap<String, Any>(), call(home(), "goToPage", mapOf("pageName" to "deviceRegisterPage")))
        val page = harness.follow().last() as BaseFlutterActivity
        var token: Any? = null
        // Sent with invokeFromDart and a callback rather than through call, so the reply can
        // arrive while the app is away. The callback stores whatever reply comes in token.
        page.engine.dartExecutor.binaryMessenger.invokeFromDart("com.zennedex.egloo/${page.pageName}", "getCameraRegToken", null,
            object : MethodChannel.Result {
                override fun success(result: Any?) { token = result }
                override fun error(code: String, message: String?, details: Any?) { token = "error $code" }
                override fun notImplemented() { token = "not implemented" }
            })
        // The app is left before the reply is awaited and is brought back before the token is
        // used.
        harness.leaveApp()
        harness.idleUntil { token != null }
        assertTrue("no reply to getCameraRegToken", token is String)
        harness.returnToApp()

        // The token that arrived while the app was away still gets a waiting status.
        assertEquals(mapOf("status" to "waiting", "cam_id" to null), call(page, "postCameraRegToken", mapOf("reg_token" to token)))
    }

    @Test
    fun theSettingsPageReadsAndWritesTheCamera() {
        // The camera record is kept so that the page's writes can be read back from it.
        val cam = harness.svcp.camerasOf(email)[0]
        harness.accp.devices.addPlan(email, 501, "Cloud 30", "regular", 30, 30)
        val page = setupPage()
        val ok = emptyMap<String, Any>()

        assertEquals(ok, call(page, "setDevice", mapOf("cam_id" to 7, "device_name" to "Back door", "led" to "off", "time_zone" to "Asia/Seoul")))
        // setDevice writes the name, led and time zone straight into that record.
        assertEquals(listOf("Back door", "off", "Asia/Seoul"), listOf(cam.name, cam.led, cam.timezone))
        assertEquals(mapOf("wifi_sensitivity" to 100), call(page, "getCamWifiSensitivity", mapOf("cam_id" to 7)))
        assertEquals(ok, call(page, "setCamSetting", mapOf("cam_id" to 7,
            "body" to """{"flag":["video"],"video":{"vert_flip":"on","horz_flip":"off","d_n":"auto","caps":{}}}""")))
        val setting = call(page, "getCamSetting", mapOf("cam_id" to 7, "flag" to listOf("video"))) as Map<*, *>
        // The reply's setting is a JSON string whose content is itself a JSON string. The first
        // parse yields that string, asString unwraps it, and the second parse gives the object
        // holding video.
        val video = JsonParser.parseString(JsonParser.parseString(setting["setting"] as String).asString).asJsonObject["video"]
        assertEquals("on", video.asJsonObject["vert_flip"].asString)
        assertEquals(ok, call(page, "setDevicePower", mapOf("cam_id" to 7, "power" to false)))
        // Turning the power off shows up as mode off on the camera record.
        assertEquals("off", cam.mode)
        assertTrue(call(page, "getWaitingPlan", mapOf("cam_id" to 7)).toString().contains("plan_id=501"))
        assertEquals(ok, call(page, "setDevicePlan", mapOf("cam_id" to 7, "plan_id" to 501)))
        assertTrue(call(page, "getCurrentPlan", mapOf("cam_id" to 7)).toString().contains("name=Cloud 30"))
    }

    @Test
    fun aDeleteRemovesTheCameraFromHomesNextLoad() {
        val home = home()
        val page = setupPage(home)
        assertEquals(emptyMap<String, Any>(), call(page, "deleteDevice", mapOf("cam_id" to 7)))

        assertTrue(harness.svcp.camerasOf(email).isEmpty())
        assertTrue(!eglooList(home).contains("Front door"))
    }

    @Test
    fun aTuyaDeleteClosesTheRemotePageThatOpenedTheSettings() {
        // StandInHome is reached through its type, so it is reset before ir-1 is added for this
        // test.
        StandInHome.reset()
        StandInHome.addDevice("ir-1", "Living room IR", StandInHome.CATEGORY_IR)
        val remote = goTo(home(), mapOf("pageName" to "tuyaRemotePage", "devID" to "ir-1", "remoteName" to "TV")) as BaseFlutterActivity
        val setup = goTo(remote, mapOf("pageName" to "tuyaSetupPage", "devID" to "ir-1")) as BaseFlutterActivity
        // Dart sends a small room id as an Integer.
        StandInHome.addRoom(5, "Kitchen")
        assertEquals(emptyMap<String, Any>(), call(setup, "setTuyaRoomId", mapOf("dev_id" to "ir-1", "room_id" to 5)))
        assertEquals("{room_id=5}", call(setup, "getTuyaRoomId", mapOf("dev_id" to "ir-1")).toString())
        assertEquals(emptyMap<String, Any>(), call(setup, "deleteTuyaDevice", mapOf("dev_id" to "ir-1")))
        setup.finish()

        // The setup page was finished by hand. Its result code and data are now handed to the
        // remote page as the answer to its request, which must make the remote page finish as
        // well.
        shadowOf(remote).receiveResult(setup.intent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        assertTrue(remote.isFinishing)
    }

    @Test
    fun theAlarmScheduleLoadsFromAndSavesToTheCamera() {
        // Holds the camera's stored setting object, which is seeded here and read again after the
        // save.
        val setting = harness.svcp.devices.settingOf(7)
        setting.add("schedule_push", JsonParser.parseString("""{"mon":[{"start":"0900","stop":"1800","push_mode":"on"}]}"""))
        val page = setupPage()
        val schedule = goTo(page, mapOf("pageName" to "alarmSchedule", "is_doorbell" to false, "is_doorbell2" to false, "timezone" to "UTC"))
        val motion = schedule.findViewById<View>(R.id.switch_motion_on) as android.widget.CompoundButton
        // The motion switch turning on shows that the page has loaded the setting. Clicking it
        // then turns motion notifications off.
        harness.idleUntil { motion.isChecked }
        motion.performClick()
        // The action bar's end item saves the schedule and closes the page.
        schedule.findViewById<View>(R.id.tv_actionbar_end).performClick()
        harness.idleUntil { schedule.isFinishing }

        assertTrue(schedule.isFinishing)
        assertEquals("0900", setting["schedule_push"].asJsonObject["mon"].asJsonArray[0].asJsonObject["start"].asString)
        // The motion entry in the event list records the switch change as notify false, while the
        // schedule keeps its 0900 start.
        assertEquals(false, setting["event"].asJsonArray.first { it.asJsonObject["event"].asString == "motion" }.asJsonObject["notify"].asBoolean)
    }

    @Test
    fun aSettingsWriteTheServerRefusesGoesToTheCamerasOwnApi() {
        harness.svcp.devices.settingOf(7).add("schedule", JsonParser.parseString("""{"mon":[{"start":"0900","stop":"1800","rec_mode":"always"}]}"""))
        // Marks camera 7 so that the server refuses its setting writes.
        harness.svcp.devices.unauthorized += 7
        val schedule = goTo(setupPage(), mapOf("pageName" to "schedule", "is_doorbell" to false, "is_doorbell2" to false, "timezone" to "UTC"))
        val view = schedule.findViewById<SetupDeviceScheduleView>(R.id.cv_setup_device_schedule)
        // Waits until the Monday entries have loaded into the view before saving.
        harness.idleUntil { view.data.first.mon!!.isNotEmpty() }
        schedule.findViewById<View>(R.id.tv_actionbar_end).performClick()
        harness.idleUntil { schedule.isFinishing }

        assertTrue(schedule.isFinishing)
        // Because the server refused the write, the schedule is expected in the camera's own
        // stream state.
        val own = harness.svcp.streams.camera.state(7).setting
        assertEquals("0900", own["schedule"].asJsonObject["mon"].asJsonArray[0].asJsonObject["start"].asString)
    }

    @Test
    fun certificationListsTheModelsRecords() {
        harness.svcp.devices.certInfos += com.zennedex.egloo.libnetwork.svcp.SvcpData.CertInfo("S4", "KC", "R-C-S4-001", "20240101", 1)
        val cert = goTo(setupPage(), mapOf("pageName" to "certification", "model" to "S4"))
        // describe renders the page as text. The wait ends when the record number appears, and the
        // assertion prints that text if it fails.
        harness.idleUntil { StartHarness.describe(cert).contains("R-C-S4-001") }

        assertTrue(StartHarness.describe(cert), StartHarness.describe(cert).contains("R-C-S4-001"))
    }

    @Test
    fun aResetPushOpensTheResetPageWithTheCamera() {
        // Home opens with the reset event and a device listener is set; after that, the next
        // activity is the reset page.
        listenForDevices(home("reset"))
        val reset = harness.openNext() as BaseFlutterActivity

        // load_data replies with the camera's id and name.
        assertEquals(mapOf("argCamId" to 7, "argCamName" to "Front door"), call(reset, "load_data"))
    }

    private fun attachments(): AttachmentMenuActivity =
        goTo(setupPage(), mapOf("pageName" to "additionalDevice")) as AttachmentMenuActivity

    @Test
    fun theAttachmentPageShowsAndOpensTheLinkedLock() {
        // Links a lock to camera 7 before the attachment page opens.
        harness.svcp.devices.locks[7] = SvcpDeviceRoutes.Lock("LOCK-1", "hione", "H-100")
        val page = attachments()
        harness.idleUntil { page.findViewById<View>(R.id.ll_doorlock_section).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_doorlock_exist).visibility)
        page.findViewById<View>(R.id.cl_doorlock_open).performClick()
        // Opening the lock hides the question icon. The wait ends there, and the lock is then
        // expected to be marked opened.
        harness.idleUntil { page.findViewById<View>(R.id.iv_doorlock_question).visibility == View.GONE }

        assertTrue(harness.svcp.devices.locks[7]!!.openedLock)
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_doorlock_question).visibility)
    }

    @Test
    fun withNoLockLinkedTheAttachmentPageShowsItsEmptyState() {
        val page = attachments()
        harness.idleUntil { page.findViewById<View>(R.id.ll_doorlock_section).visibility == View.VISIBLE }

        // With no lock entry for camera 7, the section still appears, showing its empty view and
        // hiding the linked-lock view.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_doorlock_empty).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_doorlock_exist).visibility)
    }

    /** The scanner, opened as the user does: the add button, then the picker's first model. */
    private fun scanPage(): android.app.Activity {
        // The camera permission is granted before the scanner is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = attachments()
        harness.idleUntil { page.findViewById<View>(R.id.ll_doorlock_section).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.btn_add_doorlock).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // a tap's debounce ends
        // The add button first shows a model picker. btn_ok takes its first model, and the scanner
        // opens next.
        assertTrue(ShadowDialog.getLatestDialog() is CustomSelectItemDialog)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        return harness.openNext()
    }

    @Test
    fun aScannedLockIsLinkedToTheCamera() {
        val scan = scanPage()
        val barcodeView = scan.findViewById<com.journeyapps.barcodescanner.DecoratedBarcodeView>(R.id.zxing_qr_scanner).barcodeView
        // The view's private callback field is read by reflection and given a decoded QR result,
        // so a scan completes without any camera frames.
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(barcodeView) as com.journeyapps.barcodescanner.BarcodeCallback
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(
            com.google.zxing.Result("LOCK-0001", null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        harness.idleUntil { scan.isFinishing }

        // The scanned text becomes the uuid of camera 7's lock.
        assertEquals("LOCK-0001", harness.svcp.devices.locks[7]?.uuid)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aTypedSerialLinksTheLock() {
        // The manual-entry button on the scanner opens a page where the serial is typed.
        scanPage().findViewById<View>(R.id.btn_input_manual).performClick()
        val manual = harness.openNext()
        manual.findViewById<android.widget.EditText>(R.id.et_uuid).setText("LOCK-0002")
        manual.findViewById<View>(R.id.btn_registry).performClick()
        harness.idleUntil { manual.isFinishing }

        assertEquals("LOCK-0002", harness.svcp.devices.locks[7]?.uuid)
        assertTrue(manual.isFinishing)
    }

    private companion object {
        /**
         * The channel on which Home's page listens for its device list.
         */
        const val DEVICE_LOAD = "com.zennedex.egloo/HomePage_deviceLoad"
    }
}
