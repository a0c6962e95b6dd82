/*
 * Drives the app's clip, SD-card file and event screens end to end under Robolectric. Each test
 * seeds the harness's svcp server with recordings or clips, reaches a screen through
 * fromFourChannel, acts on its views, and checks both what the screen shows and what the server
 * holds. fromFourChannel and next carry control from Home's Flutter channel to each started
 * activity, which the test builds itself from the recorded intent. Clicks go through tap so that a
 * main-looper turn passes between them, and every wait goes through harness.idleUntil with a
 * condition. Downloads are checked by the new files in the app's root directory, and playback by
 * an ExoPlayer that runs to its end.
 */
package com.zennedex.egloo.clips

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.ClipActivity
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.dialog.CustomOKDialog
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.service.FileDownloaderService
import com.zennedex.egloo.util.JodaTimeUtils
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import java.util.concurrent.TimeUnit

/** Cloud clips, SD-card files, the clip player and details, events and downloads (J28-J34, J71). */
@RunWith(RobolectricTestRunner::class)
class ClipsTest {
    /**
     * A new harness for each test, built in setUp and stopped in tearDown; every helper reaches
     * the servers and the Flutter engines through it.
     */
    private lateinit var harness: StartHarness
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One reference time for the whole test, so that the recordings, the seeded clips and the
     * picked times all agree with each other.
     */
    private val now = System.currentTimeMillis()
    /** The start of a whole minute ten minutes ago, in the camera's zone (UTC). */
    private val tenMinutesAgo = DateTime(now - 10 * MINUTE, DateTimeZone.UTC).withSecondOfMinute(0).withMillisOfSecond(0)

    @Before
    fun setUp() {
        harness = StartHarness()
        // The device's video decoder: the host's part, here Robolectric's, passing the data on.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    @After
    fun tearDown() {
        // ButterKnife's click debouncing re-enables clicks in a main-looper task, kept for the process.
        ShadowLooper.idleMainLooper()
        harness.stop()
    }

    @Test
    fun clipMadeFromTheRecordingsIsListedAndPlays() {
        // A 20-minute normal recording up to now, so that a clip from ten minutes ago lasting 30
        // seconds falls inside it.
        harness.svcp.streams.addRecording(7, "normal", now - 20 * MINUTE, now)
        val page = fromFourChannel(R.id.btn_menu_clip)

        val answer = makeClip(page, "Porch", seconds = 30)

        // The answer dialog's text must hold the success message, and the list tab must then show
        // exactly one clip.
        assertTrue(answer.contains(app.getString(R.string.clipmaker_alert_msg_req_success)))
        val list = clipList(page, 1)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Porch", row.findViewById<TextView>(R.id.tv_clip_desc).text.toString())
        // The duration column is the picked span, end minus start, shown as hours:minutes:seconds.
        assertEquals("00:00:30", row.findViewById<TextView>(R.id.tv_duration).text.toString())
        // Tapping the row opens the player, which must then play a 30-second file to its end.
        list.performItemClick(row, 0, 0)
        assertPlays(next())
    }

    @Test
    fun aClipOverTheRemainingQuotaIsRefused() {
        harness.svcp.streams.addRecording(7, "normal", now - 20 * MINUTE, now)
        // A quota of 3 minutes (180 s) with 120 s used leaves 60 s, so the 120-second clip asked
        // for below is over the rest and must be refused.
        harness.svcp.clips.quota(7).apply { totalMinutes = 3; usedSeconds = 120 }
        val page = fromFourChannel(R.id.btn_menu_clip)

        val answer = makeClip(page, "Too long", seconds = 120)

        assertTrue(answer.contains(app.getString(R.string.clipmaker_alert_msg_req_overflow)))
        // A refused clip must not reach the server's list for camera 7.
        assertTrue(harness.svcp.clips.clips(7).isEmpty())
    }

    @Test
    fun theClipListAsksForTheNextPageWhileTheTotalIsLarger() {
        (1..3).forEach { seedClip(it, "Clip $it") }
        // With a page size of 2, the three clips need two requests (2, then 1), so the list holds
        // 3 only if it asked again while the server's total was larger.
        NetworkConfig.limit = 2
        try {
            val list = clipList(fromFourChannel(R.id.btn_menu_clip), 3)

            assertEquals(3, list.adapter.count)
        } finally {
            // NetworkConfig.limit is process-wide, so it is put back even when the assertion
            // fails, leaving the other tests' page size as it was.
            NetworkConfig.limit = 100
        }
    }

    @Test
    fun clipDetailsRenameDownloadWithProgressAndDelete() {
        seedClip(1, "Morning")
        val list = clipList(fromFourChannel(R.id.btn_menu_clip), 1)
        // The row's download icon opens the clip's details screen; the download itself starts
        // there.
        list.adapter.getView(0, null, list).findViewById<View>(R.id.ibtn_download).performClick()
        val details = next()
        val name = details.findViewById<EditText>(R.id.etClipName)
        // Waits for the loaded name, so that the edit below starts from the clip's data.
        harness.idleUntil { name.text.toString() == "Morning" }
        // The first two buttons in view-tree order are taken as rename and download.
        val (rename, download) = views(details.window.decorView, Button::class.java)

        name.setText("Evening")
        rename.performClick()
        harness.idleUntil { harness.svcp.clips.clips(7)[0].name == "Evening" }
        // Read right away, since the delete at the end empties the server's list.
        val renamed = harness.svcp.clips.clips(7)[0].name
        // A snapshot of the files before the download, so that only the new file is measured.
        val before = downloads()
        download.performClick()
        // The download asks for storage first; the grant lets it go on and start the service.
        grantStorage(details)
        runDownloadService()
        // The button's text turns to the complete message once the file is written.
        harness.idleUntil { download.text == app.getString(R.string.cliplist_complete_download) }
        shadowOf(details).clickMenuItem(R.id.menu_delete)
        // Waits for the confirm dialog whose message is the remove question, then confirms it with
        // its OK button.
        harness.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)?.text == app.getString(R.string.clipconfig_alert_msg_remove) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // Confirming the delete closes the details screen.
        harness.idleUntil { details.isFinishing }

        assertEquals("Evening", renamed)
        assertEquals(app.getString(R.string.cliplist_complete_download), download.text.toString())
        // Exactly one new file, 44 + 30 × 25,600 = 768,044 bytes long.
        assertEquals(listOf(44L + 30 * 25_600), (downloads() - before).map { it.length() })
        assertTrue(harness.svcp.clips.clips(7).isEmpty())
        assertTrue(details.isFinishing)
    }

    @Test
    fun sdCardFileDownloadsWithProgressOnItsScreenAndPlays() {
        // A 30-second recording from twenty minutes ago, the one file that the camera's list
        // shows.
        harness.svcp.streams.addRecording(7, "normal", now - 20 * MINUTE, now - 20 * MINUTE + 30_000)
        // With the camera's type set to p2p, the clip menu opens a page with the rvFileInfo list.
        val page = fromFourChannel(R.id.btn_menu_clip, "p2p")
        val files = page.findViewById<RecyclerView>(R.id.rvFileInfo)
        harness.idleUntil(20_000) { files.adapter!!.itemCount == 1 }
        // Rebinds the first row on each call, so it reads the adapter's current status rather than
        // a stale view.
        val status = { row(files).findViewById<TextView>(R.id.tvStatus).text.toString() }

        val before = downloads()
        row(files).findViewById<View>(R.id.ibtn_download).performClick()
        grantStorage(page)
        runDownloadService()
        harness.idleUntil { status() == app.getString(R.string.cliplist_complete_download) }

        assertEquals(app.getString(R.string.cliplist_complete_download), status())
        assertEquals(listOf(44L + 30 * 25_600), (downloads() - before).map { it.length() })
        // Tapping the freshly bound row opens the player for the file.
        row(files).performClick()
        assertPlays(next())
    }

    @Test
    fun anEventOfTheHourOpensTheViewerWhichPlaysAndMakesAClipOfIt() {
        // Still going on, so that it falls in the hour that the list shows first.
        val event = harness.svcp.streams.addRecording(7, "motion", now - 2 * MINUTE, now + MINUTE)
        // The event menu's list, which must hold this one event only.
        val events = fromFourChannel(R.id.btn_menu_event).findViewById<ListView>(R.id.lv_event)
        harness.idleUntil { events.adapter?.count == 1 }
        val row = events.adapter.getView(0, null, events)
        val thumbnail = row.findViewById<ImageView>(R.id.iv_thumbnail)
        // A loaded thumbnail is stretched to its view.
        harness.idleUntil { thumbnail.scaleType == ImageView.ScaleType.FIT_XY }

        // Opens the viewer; its texture view gets a surface before resume, because next runs
        // beforeShown after create and start.
        events.performItemClick(row, 0, 0)
        // The screen's surface, there when it shows: the host's part, as the decoder.
        val viewer = next { views(it.window.decorView, ZoomableTextureView::class.java).single().setSurfaceTexture(SurfaceTexture(false)) }
        val video = views(viewer.window.decorView, MediaView::class.java).single()
        // Waits longer for playback to start, up to the larger limit passed to idleUntil.
        harness.idleUntil(20_000) { video.state == MediaView.State.PLAYING }
        val state = video.state
        tap(viewer.findViewById(R.id.btn_make_clip))
        // The make-clip button starts ClipActivity; its intent is read from the recorded starts
        // and not built.
        val clip = shadowOf(app).nextStartedActivity

        assertEquals(ImageView.ScaleType.FIT_XY, thumbnail.scaleType)
        assertTrue(thumbnail.drawable != null)
        assertEquals(MediaView.State.PLAYING, state)
        assertEquals(ClipActivity::class.java.name, clip.component!!.className)
        // The event's times are cut to whole seconds before printing, for example 1,234,567 ms
        // becomes 1,234,000 ms, to match the dates that the viewer passes on.
        assertEquals(DateUtils.print(event.startMillis() / 1000 * 1000), clip.getStringExtra("ARG_START_DATE"))
        assertEquals(DateUtils.print(event.endMillis() / 1000 * 1000), clip.getStringExtra("ARG_END_DATE"))
    }

    /**
     * Logs kim in to Home, which stores camera 7 (of the given type), opens the four-channel page
     * with it on the first tile, selects the tile and taps the menu button; the page it opens.
     */
    private fun fromFourChannel(menuButton: Int, type: String = "camera"): Activity {
        harness.accp.addAccount("kim@example.com", "secret")
        // Sets the camera's type, which decides which clip page the menu opens.
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4").type = type
        GlobalContext.get().koin.get<PreferencesRepository>().apply {
            // Turns off the mobile-data warning, which the four-channel screen otherwise shows
            // first.
            checkDoNotShowMobileDataWarning = true
            // Camera 7 on the first of four tiles; the null entries are empty tiles.
            setFourChannelAssignData("kim@example.com", arrayListOf("7", null, null, null))
        }
        val home = harness.home("kim@example.com", "secret", 7)
        val loaded = harness.loadDevices(home)
        val messenger = home.engine.dartExecutor.binaryMessenger
        // Waits until the device lists sent to Dart name the camera.
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        // Plays Dart's goToPage call on Home's channel; the replies are ignored because the
        // started activity is what counts.
        messenger.invokeFromDart("com.zennedex.egloo/HomePage", "goToPage", mapOf("pageName" to "ch4Page"), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        val page = next()
        // The page counts as ready once a MediaView exists in its tree.
        harness.idleUntil { views(page.window.decorView, MediaView::class.java).isNotEmpty() }
        // Selecting tile ch0 shows its menu buttons, so the button is tapped only once it is
        // visible.
        page.findViewById<View>(R.id.ch0).performClick()
        val button = page.findViewById<View>(menuButton)
        harness.idleUntil { button.visibility == View.VISIBLE }
        button.performClick()
        return next()
    }

    /** The activity that the app starts next, built as the host would; beforeShown runs once it is started. */
    private fun next(beforeShown: (Activity) -> Unit = {}): Activity {
        var intent: Intent? = null
        // Keeps the first recorded start; nextStartedActivity takes it off the list, so each call
        // gets a new one.
        harness.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // The class is loaded by name from the intent, so any activity that the app starts can be
        // built this way.
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent)
        // Create and start run first, so beforeShown can reach the views before postCreate, resume
        // and visible.
        beforeShown(screen.create().start().get())
        return screen.postCreate(null).resume().visible().get()
    }

    /** Fills the clip page's form (from ten minutes ago, for seconds) and asks for the clip; the answer's text. */
    private fun makeClip(page: Activity, name: String, seconds: Int): String {
        // The remaining-time field fills once the quota loads, which marks the form as ready.
        harness.idleUntil { page.findViewById<TextView>(R.id.tv_generate_remain_time)?.text?.isNotEmpty() == true }
        page.findViewById<EditText>(R.id.edittext_clip_name_value).setText(name)
        pick(page, R.id.button_clip_start_date_value, tenMinutesAgo)
        pick(page, R.id.button_clip_end_date_value, tenMinutesAgo.plusSeconds(seconds))
        // Counts the dialogs shown so far, so that only a dialog shown after the request is read.
        val shown = ShadowDialog.getShownDialogs().size
        tap(page.findViewById(R.id.button_bottom_right))
        harness.idleUntil { ShadowDialog.getShownDialogs().drop(shown).any { it is CustomOKDialog } }
        val answer = ShadowDialog.getShownDialogs().drop(shown).first { it is CustomOKDialog }
        // The texts of all TextViews in the answer, joined with commas, so callers check them with
        // contains.
        return views(answer.window!!.decorView, TextView::class.java).joinToString { it.text }
    }

    /** Picks a time in the clip page's date picker dialog, as the user turns its wheels. */
    private fun pick(page: Activity, button: Int, at: DateTime) {
        tap(page.findViewById(button))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spin_date).run {
            // The date wheel is set to the item whose text equals the date in the picker's
            // pattern; first throws if no item matches.
            setSelection((0 until count).first { getItemAtPosition(it) == at.toString(JodaTimeUtils.PATTERN_DATE_FOR_DATE_PICKER) })
        }
        // The hour, minute and second wheels are set by index, taking each wheel's item i to be
        // the value i; for example, 14:05:30 selects 14, 5 and 30.
        dialog.findViewById<Spinner>(R.id.spin_hour).setSelection(at.hourOfDay)
        dialog.findViewById<Spinner>(R.id.spin_min).setSelection(at.minuteOfHour)
        dialog.findViewById<Spinner>(R.id.spin_sec).setSelection(at.secondOfMinute)
        tap(dialog.findViewById(R.id.button_bottom_ok))
    }

    /** A tap once the clicks before it are done (ButterKnife takes one click a main-looper turn). */
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        view.performClick()
    }

    /** The clip page's list tab, once it holds count clips. */
    private fun clipList(page: Activity, count: Int): ListView {
        // Switches to the second tab, the clip list.
        page.findViewById<View>(R.id.textview_tab2).performClick()
        // The list is looked up again on each check, since it may not exist until the tab loads.
        harness.idleUntil(20_000) { page.findViewById<ListView>(R.id.lv_clip_list)?.adapter?.count == count }
        return page.findViewById(R.id.lv_clip_list)
    }

    /** A finished 30-second clip of camera 7 on the server. */
    private fun seedClip(id: Int, name: String) {
        // A clip needs a recording under it; both span 30 seconds from twenty minutes ago.
        harness.svcp.streams.addRecording(7, "normal", now - 20 * MINUTE, now - 20 * MINUTE + 30_000)
        harness.svcp.clips.clips(7) += SvcpResponse.CamClip(id, name, DateUtils.print(now - 20 * MINUTE), DateUtils.print(now - 20 * MINUTE + 30_000),
            "normal", 1, "finish", 0, 30, DateUtils.print(now + 7 * 24 * 60 * MINUTE), 0)
    }

    /** The user grants the storage permission that the screen asked for. */
    private fun grantStorage(activity: Activity) {
        // Waits for the screen's request, records the grant in the app, then hands the result to
        // the activity directly with every permission granted.
        harness.idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Runs the download service that the app started, as the system would. */
    private fun runDownloadService() {
        var intent: Intent? = null
        // The service start is only recorded, so the service is built and started here with start
        // id 1.
        harness.idleUntil { shadowOf(app).nextStartedService?.also { intent = it } != null }
        // Fails if the app started any service other than FileDownloaderService first.
        assertEquals(FileDownloaderService::class.java.name, intent!!.component!!.className)
        Robolectric.buildService(FileDownloaderService::class.java, intent).create().startCommand(0, 1)
    }

    /** The viewer's player plays the 30-second file to its end (the host's audio output takes the sound at once). */
    private fun assertPlays(viewer: Activity) {
        // The single PlayerView's player; the main looper is advanced 100 ms per check to drive
        // playback.
        val player = views(viewer.window.decorView, PlayerView::class.java).single().player!!
        // The host's clock moves on as the clip plays, as a device's does, however busy the machine.
        harness.idleUntil(60_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); player.playbackState == Player.STATE_ENDED }

        assertEquals(Player.STATE_ENDED, player.playbackState)
        // The duration and the end position both match the 30-second file.
        assertEquals(30_000L, player.duration)
        assertTrue("${player.currentPosition}", player.currentPosition >= 30_000L) // the end, give or take the audio clock
    }

    /**
     * The set of files in the app's root directory; the difference with an earlier call gives the
     * new files.
     */
    private fun downloads() = File(FileManager.getRootDirPath()).listFiles()!!.toSet()

    /** The first row of a recycler view, as it binds it. */
    private fun row(list: RecyclerView): View {
        val adapter = list.adapter!!
        // A holder is created and bound for position 0 on each call, separate from the one that
        // the RecyclerView shows.
        return adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
    }

    /**
     * Searches depth first in child order; a matching view is returned without searching its
     * children.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> listOf()
    }

    private companion object {
        const val MINUTE = 60_000L
    }
}
