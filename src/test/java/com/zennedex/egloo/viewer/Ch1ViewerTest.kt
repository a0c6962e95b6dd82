/*
 * Runs the own camera's 1-channel viewer under Robolectric, over a harness that serves camera 7
 * for one account, with a video/avc decoder that copies input to output. viewer() opens Home and
 * waits for its device load, asks it for ch1Page, builds the activity from the started intent, and
 * waits until the video plays. The tests then drive the function-button grid, the timeline
 * channels, the floating window and bound services, the baby and event sheets, the pad and the
 * siren, and read the outcome back from the harness's camera state, settings and talk stream. The
 * viewer controller field is set by viewer() so that a later step can pause the activity.
 */
package com.zennedex.egloo.viewer

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.page.areasetup.baby.AreaSetupBabyActivity
import com.zennedex.egloo.page.areasetup.motion.AreaSetupMotionActivity
import com.zennedex.egloo.revision.worker.DeviceAlarmOffWorker
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.ch1.Ch1Activity
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveBindingService
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** The own camera's 1-channel viewer from Home (J20), its floating windows (J23, J24), area setups (J26, J27), alarm-off worker (J69). */
// The app's svcp channel object keeps the first test's Koin for the process; the test that uses it
// (babySheets...) sorts first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class Ch1ViewerTest {
    private val harness = StartHarness()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds at the time the test instance is made; recordings and timeline seconds are
     * placed relative to it.
     */
    private val now = System.currentTimeMillis()

    /**
     * Kotlin runs property initializers and init blocks in order of declaration, so the account
     * exists before camera's initializer below adds a camera to it.
     */
    init {
        // The device's video decoder and the screen's surface are the host's part (see LiveViewerTest).
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        harness.accp.addAccount("kim@example.com", "secret")
    }
    /**
     * Kept so that tests can set its work flags and read or set its modeAlarm.
     */
    private val camera = harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")

    @After
    fun tearDown() {
        harness.stop()
    }

    private fun playing(video: MediaView): MediaView {
        // A surface texture is set on the view by hand before waiting, with 20,000 passed to
        // idleUntil as its bound, until the view reports PLAYING.
        video.findViewById<ZoomableTextureView>(R.id.ztv).setSurfaceTexture(SurfaceTexture(false))
        harness.idleUntil(20_000) { video.state == MediaView.State.PLAYING }
        return video
    }

    /** Home, once it has stored the account's cameras (Dart listens to its device load). */
    private fun home() = harness.home("kim@example.com", "secret", 7).also { home ->
        val loaded = harness.loadDevices(home)
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
    }

    /**
     * Set only by viewer(); a test that reads it without calling viewer() gets
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewer: ActivityController<Ch1Activity>

    /** Home's ch1Page for camera 7, playing live. */
    private fun viewer(): Ch1Activity {
        val home = home()
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to "ch1Page", "camID" to 7))
        // Built from the intent Home started, so the test holds the controller and can pause the
        // activity later.
        viewer = Robolectric.buildActivity(Ch1Activity::class.java, harness.waitForStartedActivity()).setup()
        val page = viewer.get()
        playing(page.binding.video)
        // Granted once the video plays, before any snapshot or talk click.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        return page
    }

    private fun click(page: Ch1Activity, type: FuncButton.Type) {
        val grid = page.binding.buttonLayout.grid
        val buttons = grid.adapter as FuncButtonAdapter
        // Clicks a fresh view that getView builds for the first item of that type; first throws if
        // the grid has none.
        buttons.getView((0 until buttons.count).first { buttons.getItem(it).type == type }, null, grid).performClick()
    }

    /**
     * The arguments are passed on to the stream's listen, and each success event is appended under
     * the list's own lock.
     */
    private fun listen(messenger: BinaryMessenger, channel: String, arguments: Any? = null) = mutableListOf<Any?>().also { sent ->
        messenger.listenFromDart(channel, arguments, object : EventChannel.EventSink {
            override fun success(event: Any?) { synchronized(sent) { sent += event } }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
    }

    @Test
    fun timelineSendsTheDayAndPlaysARecordedSecondBackAndAnUnrecordedOneLive() {
        // A motion recording that starts an hour before now and lasts 600,000 ms.
        val start = now - 3_600_000L
        harness.svcp.streams.addRecording(7, "motion", start, start + 600_000L)
        val page = viewer()
        val messenger = page.engine.dartExecutor.binaryMessenger
        val days = listen(messenger, "com.zennedex.egloo/Ch1Page/timeline_data")
        fun timeline(method: String, arguments: Any?) = harness.invoke(messenger, "com.zennedex.egloo/Ch1Page/timeline", method, arguments)
        val day = java.text.SimpleDateFormat("yyyyMMdd").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(start)
        // Waits until the page has sent the timeline channel a call whose start_sec is the
        // recording's start in seconds; a start of 3,600,000 ms would give 3,600.
        harness.idleUntil { messenger.sentToDart("com.zennedex.egloo/Ch1Page/timeline").any { it.argument<Int>("start_sec") == (start / 1000).toInt() } }

        timeline("load_timeline", mapOf("date" to day))
        val recorded = "\"start_sec\":${(start / 1000).toInt()}"
        harness.idleUntil { synchronized(days) { days.any { it.toString().contains(recorded) } } }
        // Sixty seconds into the recording, which is expected to switch the page to PLAYBACK.
        timeline("go_timeline", mapOf("sec" to (start / 1000).toInt() + 60))
        harness.idleUntil { page.binding.tvStatusMediaMode.text.toString() == "PLAYBACK" && page.binding.video.state == MediaView.State.PLAYING }
        val played = page.presenter.curSec

        assertTrue(days.joinToString(), days.any { it.toString().contains(recorded) })
        assertEquals(MediaView.State.PLAYING, page.binding.video.state)
        // curSec may have run on during the wait, so anything up to 30 seconds past the asked
        // point is accepted: asked start+60, accepted start+60..start+90.
        assertTrue("$played", played in (start / 1000).toInt() + 60..(start / 1000).toInt() + 90)
        // Now's second lies after the recording ended, so the page is expected to return to LIVE.
        timeline("go_timeline", mapOf("sec" to (now / 1000).toInt()))
        harness.idleUntil { page.binding.tvStatusMediaMode.text.toString() == "LIVE" && page.binding.video.state == MediaView.State.PLAYING }
        assertEquals("LIVE", page.binding.tvStatusMediaMode.text.toString())
        assertEquals(MediaView.State.PLAYING, page.binding.video.state)
    }

    @Test
    fun buttonsSaveASnapshotAndTalkStaysOnUntilTurnedOff() {
        val page = viewer()
        // ?: 0 counts a missing folder as zero files.
        val snapshots = { File(FileManager.getRootDirPath()).listFiles { f -> f.name.endsWith(".jpg") }?.size ?: 0 }
        val before = snapshots()
        // The !! throws if the adapter has no TALK state.
        val talk = { page.buttonLayoutAdapter.getState(FuncButton.Type.TALK)!!.active }

        click(page, FuncButton.Type.SNAPSHOT)
        harness.idleUntil { snapshots() > before }
        click(page, FuncButton.Type.TALK)
        harness.idleUntil { talk() }
        val started = System.currentTimeMillis()
        // The talk's liveness check runs each second; it ends a talk whose backward path is another.
        harness.idleUntil(2500) { !talk() }

        assertEquals(before + 1, snapshots())
        assertTrue("talk ended after ${System.currentTimeMillis() - started} ms", talk())
        // The second click turns talk off; audio must have reached camera 7's talk stream, so its
        // byte count is above zero.
        click(page, FuncButton.Type.TALK)
        harness.idleUntil { harness.svcp.streams.talkBytes(7) > 0 }
        assertTrue(harness.svcp.streams.talkBytes(7) > 0)
    }

    @Test
    fun floatingWindowPlaysAndItsTimeoutReopensTheViewerWithTheNotice() {
        val page = viewer()
        ShadowSettings.setCanDrawOverlays(true) // the user lets the app draw over others
        page.binding.ibtnPip.performClick()
        // The service that the pip button started is created and given its start command by hand.
        Robolectric.buildService(FloatingLiveService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.last()
        playing(window.findViewById(R.id.mvLive))

        // The user leaves at the window's no-touch notice.
        window.findViewById<View>(R.id.btnStayConnectionNo).performClick()
        val reopened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null }
        // The reopened intent is set up as an activity so that the notice dialog it shows can be
        // read.
        Robolectric.buildActivity(Ch1Activity::class.java, reopened).setup()

        assertEquals(Ch1Activity::class.java.name, reopened.component!!.className)
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.no_touch_event_alert_msg), notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun floatingWindowsPtButtonMovesTheCameraUntilThePressEndsEvenInACancel() {
        // The camera's work flags are set before the viewer opens, so the viewer loads them; the
        // floating window's pt button is then used below.
        camera.work = SvcpResponse.Work(false, true, false, false, false)
        val page = viewer()
        ShadowSettings.setCanDrawOverlays(true)
        page.binding.ibtnPip.performClick()
        Robolectric.buildService(FloatingLiveService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.last()
        playing(window.findViewById(R.id.mvLive))
        val ptz = { harness.svcp.streams.camera.state(7).ptzMove }
        val left = window.findViewById<View>(R.id.ibtnPtStart)
        // A press at (5, 5), inside the button, with event times of 0.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        harness.idleUntil { ptz() == "left" }
        assertEquals("left", ptz())
        // The window's parent takes the gesture over, so the press ends in a cancel, not a release.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        // The move has to return to stop even though no ACTION_UP arrives.
        harness.idleUntil { ptz() == "stop" }

        assertEquals("stop", ptz())
    }

    @Test
    fun remotePageShowsTheBoundWindowAndHidesItOnClose() {
        val home = home()
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to "eglooRemotePage", "camID" to 7, "remoteName" to "Living room"))
        val remote = harness.openNext() as RemoteActivity
        val messenger = remote.engine.dartExecutor.binaryMessenger
        ShadowSettings.setCanDrawOverlays(true)
        // The host creates the service and hands its binder to the page that binds it.
        val bind = Intent(app, FloatingLiveBindingService::class.java).putExtra("ARG_DEV_ID", 7).putExtra("ARG_SUPPORT_PT", true)
        val service = Robolectric.buildService(FloatingLiveBindingService::class.java, bind).create().get()
        // Binding to this component returns the binder of the service made here, so the page's
        // bindService connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FloatingLiveBindingService::class.java), service.onBind(bind))

        assertEquals(true, harness.invoke(messenger, "com.zennedex.egloo/RemotePage", "startFloating"))
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.last()
        assertEquals(MediaView.State.PLAYING, playing(window.findViewById(R.id.mvLive)).state)
        window.findViewById<View>(R.id.ibtnClose).performClick()
        harness.idleUntil { messenger.sentToDart("com.zennedex.egloo/RemotePage").any { it.method == "hidePip" } }

        // Exactly two calls, in this order: showPip when the window opens and hidePip when it
        // closes.
        assertEquals(listOf("showPip", "hidePip"), messenger.sentToDart("com.zennedex.egloo/RemotePage").map { it.method })
    }

    /** What the area page's Dart asks for first: the camera and the saved snapshot. */
    private fun loadData(page: BaseFlutterActivity) =
        harness.invoke(page.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/${page.pageName}", "load_data") as Map<*, *>

    @Test
    fun babySheetsSetupOpensTheAreaPageWithTheSnapshotAndTheAreaSavedIsKept() {
        val page = viewer()
        click(page, FuncButton.Type.BABY_MODE)
        // The sheet's layout shows from the start; it is filled once the camera's setting has come.
        harness.idleUntil { page.binding.babyModeSheet.btnSetup.hasOnClickListeners() }
        page.binding.babyModeSheet.btnSetup.performClick()
        val area = harness.openNext() as AreaSetupBabyActivity
        val data = loadData(area)
        // The area page saves through the global svcp channel, with a body that sets baby mode
        // active with regions 3, 4 and 5.
        val saved = harness.invoke(area.engine.dartExecutor.binaryMessenger, "egloo.channel/svcp", "put", mapOf("path" to "camera/7/setting/",
            "body" to """{"flag":["baby"],"baby":{"active":true,"detect_region":[3,4,5]}}"""))

        assertEquals(7, data["dev_id"])
        assertTrue(File(data["snapshot_path"] as String).length() > 0)
        // An answer that starts with error marks a failed put.
        assertTrue("$saved", !saved.toString().startsWith("error"))
        assertEquals("[3,4,5]", harness.svcp.devices.settingOf(7).getAsJsonObject("baby")["detect_region"].toString())
    }

    @Test
    fun eventSheetShowsAndSavesTheCamerasValuesAndItsSetupOpensTheMotionAreaWithTheSnapshot() {
        // The same object is read after the save to see what changed, so every access to it here
        // is synchronised on it.
        val setting = harness.svcp.devices.settingOf(7)
        setting.getAsJsonObject("detect").apply {
            addProperty("level", 2)
            // Seeds detect level 2 and one enabled region with sensitivity 4, which the sheet is
            // expected to show.
            add("regions", JsonParser.parseString("""[{"region":"motion1","map":"","sensitivity":4,"enabled":true}]"""))
        }
        val page = viewer()
        val sheet = page.binding.eventSetupSheet
        click(page, FuncButton.Type.EVENT_SETUP)
        harness.idleUntil { sheet.btnSetup.hasOnClickListeners() }
        // Captured before saving; the wait ends once the text of the setting differs from it.
        val before = synchronized(setting) { setting.toString() }
        sheet.btnSave.performClick()
        harness.idleUntil { synchronized(setting) { setting.toString() } != before }

        // The sheet's motion sensitivity, active switch and sound sensitivity must read 4, true
        // and 2.
        assertEquals(listOf(4, true, 2), listOf(sheet.sbMotionSens.progress, sheet.swMotionActive.isChecked, sheet.sbSoundSens.progress))
        synchronized(setting) {
            val detect = setting.getAsJsonObject("detect")
            assertEquals(4, detect.getAsJsonArray("regions")[0].asJsonObject["sensitivity"].asInt)
            assertEquals(true, setting.getAsJsonArray("event")[0].asJsonObject["active"].asBoolean)
            // The save sends only what the sheet changes; the camera keeps the rest.
            assertEquals(listOf(2, 10, 2), listOf(detect["level"].asInt, detect["length"].asInt, setting.getAsJsonArray("event").size()))
        }
        // After the save, the sheet's setup button opens the motion area page, which answers with
        // the camera and a non-empty snapshot.
        sheet.btnSetup.performClick()
        val area = harness.openNext() as AreaSetupMotionActivity
        val data = loadData(area)
        assertEquals(7, data["dev_id"])
        assertTrue(File(data["snapshot_path"] as String).length() > 0)
    }

    @Test
    fun ptCamerasViewerShowsPtAndAPressMovesTheCamera() {
        camera.work = SvcpResponse.Work(false, true, false, false, false)
        val page = viewer()
        click(page, FuncButton.Type.PT)
        // The pad is measured, laid out and drawn at 400 by 400 px by hand, so it has a size
        // before the touch; (200, 80) lies at the top middle.
        val pad = page.binding.ptControlSheet.ptController.apply {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 400)
            draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        }
        // The user holds the pad's upper arrow.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 80f, 0))
        val ptz = { harness.svcp.streams.camera.state(7).ptzMove }
        harness.idleUntil { ptz() == "up" }

        assertEquals(View.VISIBLE, page.binding.ptControlSheet.root.visibility)
        assertEquals("up", ptz())
    }

    @Test
    fun sirenLeftOnIsTurnedOffByTheWorkerWhichLeavesAnAlarmItKnowsAsOffAlone() {
        val page = viewer()
        // Reads the app's stored device row for camera 7 on an io thread and blocks for its
        // modeAlarm.
        val room = { GlobalContext.get().koin.get<GetDeviceUseCase>()(7).subscribeOn(Schedulers.io()).blockingGet().modeAlarm }
        click(page, FuncButton.Type.SIREN)
        harness.idleUntil { camera.modeAlarm == "alarm1" && page.buttonLayoutAdapter.getState(FuncButton.Type.SIREN)!!.active }
        // The viewer is paused with the siren on; the wait then expects both the camera and the
        // stored row to be off.
        viewer.pause()
        harness.idleUntil { camera.modeAlarm == "off" && room() == "off" }

        assertEquals(listOf("off", "off"), listOf(camera.modeAlarm, room()))
        // Another phone turns the siren on; this app's row still says off, so the worker sends nothing.
        camera.modeAlarm = "alarm1"
        // Queued again by hand under the unique work name DeviceAlarmOff, which is read back
        // below.
        DeviceAlarmOffWorker.enqueue(app, 7)
        val works = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("DeviceAlarmOff").get() }
        // Two entries for that name, both finished, before the camera's alarm is checked.
        harness.idleUntil { works().let { it.size == 2 && it.all { work -> work.state.isFinished } } }
        assertEquals(2, works().size)
        // The camera keeps alarm1, so the second run changed nothing.
        assertEquals("alarm1", camera.modeAlarm)
    }
}
