/*
 * Drives a Tuya camera's native screens under Robolectric. Each test seeds StandInHome with one
 * camera named Porch and optional clips, opens its live view through Home's goToPage call, and
 * then works the function-button grid, the playback page's method and event channels, or the
 * floating service. live() must run first in each test: it adds the account, resets and fills
 * StandInHome, answers the network question and waits for the view to be ready. click, snapshots
 * and listen are the helpers the later steps use to press a grid button, count saved JPEGs and
 * collect the events sent to Dart.
 */
package com.zennedex.egloo.tuya

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.ch1.tuya.playback.Ch1TuyaPlaybackActivity
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService
import io.flutter.plugin.common.EventChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** The Tuya camera from Home: live view (J21), SD-card playback (J22) and the floating window (J25). */
@RunWith(RobolectricTestRunner::class)
class TuyaViewerTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness, and
     * tearDown stops it.
     */
    private val harness = StartHarness()
    /**
     * The Robolectric application, used to grant permissions, take started services and
     * activities, and reach the window manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        harness.stop()
    }

    /** The live view of the Tuya camera "Porch" with the given clips, opened from Home's page. */
    private fun live(vararg clips: IntRange): Ch1TuyaLiveActivity {
        harness.accp.addAccount("kim@example.com", "secret")
        // Reset before anything is added, so the home holds only the camera and clips given to
        // this call.
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Porch", StandInHome.CATEGORY_CAMERA)
        // Each range becomes one record, with its first and last values as the clip's start and
        // end seconds; for example, now-4200..now-3600 gives a 600-second clip.
        clips.forEach { StandInHome.addRecord("tuya-1", it.first, it.last) }
        val home = harness.home("kim@example.com", "secret", 7)
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to "ch1Page", "devID" to "tuya-1"))
        val live = harness.openNext() as Ch1TuyaLiveActivity
        // Robolectric reports a mobile network, so the app asks first; the user goes on.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The live view counts as ready once its title shows the device name and the progress bar
        // is gone, and later clicks rely on that state.
        harness.idleUntil { live.binding.tvTitle.text == "Porch" && live.binding.pbVideo.visibility == View.GONE }
        // Granted after the view is ready and before any snapshot click, so writing the snapshot
        // file is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return live
    }

    private fun click(grid: GridView, type: FuncButton.Type) {
        val buttons = grid.adapter as FuncButtonAdapter
        // Finds the first adapter position whose item has the given type and clicks a fresh view
        // built for it by getView, so the click reaches whatever listener the adapter set. If the
        // grid has no button of that type, first throws NoSuchElementException.
        buttons.getView((0 until buttons.count).first { buttons.getItem(it).type == type }, null, grid).performClick()
    }

    /**
     * Counts the .jpg files in the app's root folder; the !! throws if the folder is missing or
     * cannot be listed.
     */
    private fun snapshots() = File(FileManager.getRootDirPath()).listFiles { f -> f.name.endsWith(".jpg") }!!.size

    /**
     * Returns a list that grows by one entry per success event on the channel. Every write and
     * every later read is synchronised on the list itself, and error and end-of-stream calls are
     * dropped.
     */
    private fun listen(page: Ch1TuyaPlaybackActivity, channel: String) = mutableListOf<Any?>().also { sent ->
        page.engine.dartExecutor.binaryMessenger.listenFromDart(channel, null, object : EventChannel.EventSink {
            override fun success(event: Any?) { synchronized(sent) { sent += event } }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
    }

    @Test
    fun liveViewSavesASnapshotAndItsPlaybackButtonOpensThePlayback() {
        val live = live()
        // Counted before the click, so the assertion can require exactly one new file.
        val before = snapshots()

        click(live.binding.buttonLayout.grid, FuncButton.Type.SNAPSHOT)
        harness.idleUntil { snapshots() > before }
        // PLAYBACK is clicked only after the snapshot file exists, so the two actions do not
        // overlap.
        click(live.binding.buttonLayout.grid, FuncButton.Type.PLAYBACK)

        assertEquals(before + 1, snapshots())
        assertTrue(harness.openNext() is Ch1TuyaPlaybackActivity)
    }

    @Test
    fun playbackSendsTheRecordedDayAndPlaysFromAChosenSecond() {
        // Unix seconds now. The clip lies 70 to 60 minutes before it: with now=1,000,000 the clip
        // is 995,800..996,400.
        val now = (System.currentTimeMillis() / 1000).toInt()
        val clip = now - 4200..now - 3600
        val live = live(clip)
        click(live.binding.buttonLayout.grid, FuncButton.Type.PLAYBACK)
        val playback = harness.openNext() as Ch1TuyaPlaybackActivity
        val days = listen(playback, "com.zennedex.egloo/Ch1TuyaPlaybackPage_timelineData")
        val moves = listen(playback, "com.zennedex.egloo/Ch1TuyaPlaybackPage_timelineMove")
        fun page(method: String, arguments: Any? = null) =
            harness.invoke(playback.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/Ch1TuyaPlaybackPage", method, arguments)
        // Dates are formatted in UTC, the zone that loadData is asserted to answer, so day names
        // the date on which the clip starts.
        val fmt = java.text.SimpleDateFormat("yyyyMMdd").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val day = fmt.format(java.util.Date(clip.first * 1000L))

        assertEquals("UTC", page("loadData"))
        page("loadTimeline", mapOf("date" to day, "isBefore" to false))
        harness.idleUntil { synchronized(days) { days.any { it.toString().contains("\"startSec\":${clip.first}") } } }
        // Moves sent before the jump are counted now so they can be dropped, and the check below
        // sees only playback from the chosen second.
        val asked = synchronized(moves) { moves.size }
        page("goToTimeline", mapOf("sec" to clip.first + 60))
        // The clip plays from the asked second, and its clock runs on from there.
        harness.idleUntil { synchronized(moves) { clip.first + 61 in moves.drop(asked) } }
        val played = synchronized(moves) { moves.drop(asked) }
        page("loadTimeline", mapOf("date" to day, "isBefore" to true))
        // One day (86,400,000 ms) before the clip's start, formatted the same way as day.
        val dayBefore = fmt.format(java.util.Date(clip.first * 1000L - 86_400_000L))
        harness.idleUntil { synchronized(days) { days.any { it.toString().contains("\"date\":\"$dayBefore\"") } } }

        assertTrue(days.joinToString(), days.any { it.toString().contains("\"startSec\":${clip.first}") })
        // Every move after the jump must lie inside the clip's range, so playback never reports a
        // second outside the recording.
        assertTrue(played.joinToString(), clip.first + 61 in played && played.all { it as Int in clip })
        assertTrue(days.joinToString(), days.any { it.toString().contains("\"date\":\"$dayBefore\"") })
        val before = snapshots()
        click(playback.binding.buttonLayout.grid, FuncButton.Type.SNAPSHOT)
        harness.idleUntil { snapshots() > before }
        assertEquals(before + 1, snapshots())
    }

    @Test
    fun playbackOfACameraWithNoRecordsSaysSoAndCloses() {
        val live = live()
        // The mobile-network question, kept so that a newer dialog can be told apart by identity.
        val question = ShadowDialog.getLatestDialog()
        click(live.binding.buttonLayout.grid, FuncButton.Type.PLAYBACK)
        val playback = harness.openNext() as Ch1TuyaPlaybackActivity

        // !== compares identity, so this waits for any dialog other than the question; that dialog
        // is the no-records alert checked next.
        harness.idleUntil { ShadowDialog.getLatestDialog() !== question }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(playback.getString(R.string.ch1_snackbar_type_succeed_error),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        harness.idleUntil { playback.isFinishing }
        assertTrue(playback.isFinishing)
    }

    @Test
    fun floatingWindowPlaysTheCameraAndReopensTheLiveView() {
        val live = live()
        ShadowSettings.setCanDrawOverlays(true) // the user lets the app draw over others
        live.binding.ibtnPip.performClick()
        val start = shadowOf(app).nextStartedService
        assertTrue(live.isFinishing)

        // The started intent is run by hand as create and then onStartCommand with flags 0 and
        // start id 1; the newest view in the window manager is then taken as the floating window.
        Robolectric.buildService(TuyaFloatingLiveService::class.java, start).create().startCommand(0, 1)
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.last()
        harness.idleUntil { window.findViewById<TextView>(R.id.tvCamName).text == "Porch" }
        window.findViewById<View>(R.id.ibtnClose).performClick()

        // Drains started activities, skipping intents with no component; first throws if the queue
        // empties before one is found.
        val reopened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null }
        assertEquals(Ch1TuyaLiveActivity::class.java.name, reopened.component!!.className)
    }
}
