/*
 * Tests the four-channel screen reached from Home: saving and restoring tile assignments, the
 * video-setup menu reading and writing camera settings, a Tuya tile's playback, and the tutorial.
 * home seeds one svcp camera and one StandInHome camera and waits for Home's lists. fourChannel
 * opens the screen through Home's channel and accepts the mobile-data question. dialog finds
 * dialog fragments by tag and tile finds viewer fragments by container, waiting where the screen
 * adds them later. The saved assignment is a four-slot list per user, with the list index as the
 * tile number.
 */
package com.zennedex.egloo.home

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.FourChannelManualActivity
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.revision.fourchannel.FourChannelActivity
import com.zennedex.egloo.revision.fourchannel.FourChannelViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The four-channel viewer (J17) and its tutorial (J18), from Home's page. */
@RunWith(RobolectricTestRunner::class)
class FourChannelTest {
    private val harness = StartHarness()
    private val email = "kim@example.com"
    /**
     * Fetched from Koin on each use, so it is the repository that the running app uses.
     */
    private val pref get() = GlobalContext.get().koin.get<PreferencesRepository>()

    @After
    fun tearDown() {
        harness.stop()
    }

    /** Home with kim's camera 7 and the Tuya camera tuya-1, its lists loaded. */
    private fun home(): HomeActivity {
        harness.accp.addAccount(email, "secret")
        harness.svcp.addCamera(email, 7, "Front door", "S4")
        // StandInHome holds state of its own, so it is reset before the Tuya camera is added.
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Porch", StandInHome.CATEGORY_CAMERA)
        val home = harness.home(email, "secret", 7)
        val lists = harness.loadDevices(home)
        harness.idleUntil { lists.any { it.toString().contains("Front door") } }
        return home
    }

    /**
     * The channel is named after the activity's pageName, so the same call works from Home and
     * from app setup.
     */
    private fun BaseFlutterActivity.goToPage(arguments: Map<String, Any>) =
        harness.invoke(engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/$pageName", "goToPage", arguments)

    /** Opens the four-channel screen; Robolectric's network is mobile, so it asks first and the user goes on. */
    private fun fourChannel(home: HomeActivity): FourChannelActivity {
        home.goToPage(mapOf("pageName" to "ch4Page"))
        val screen = harness.openNext() as FourChannelActivity
        harness.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return screen
    }

    private fun dialog(screen: FourChannelActivity, tag: String): DialogFragment {
        harness.idleUntil { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        return screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Index 0 to 3 picks the tile's container; the result is null while no viewer fragment sits
     * there.
     */
    private fun tile(screen: FourChannelActivity, container: Int) =
        screen.supportFragmentManager.findFragmentById(listOf(R.id.flContainer0, R.id.flContainer1, R.id.flContainer2, R.id.flContainer3)[container]) as FourChannelViewer?

    @Test
    fun theSavedAssignmentIsPlacedWhenTheScreenOpensAgain() {
        val home = home()
        val first = fourChannel(home)
        // Declines the first-use tutorial question so that the screen stays open.
        dialog(first, "TAG_DIALOG_ANSWER_SHOW_MANUAL").dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        // Channel 2, the menu's assign button, then Front door in the picker.
        first.findViewById<View>(R.id.ch2).performClick()
        // The menu's third child is the assign button.
        first.findViewById<ViewGroup>(R.id.menu).getChildAt(2).performClick()
        val picker = dialog(first, "SelectAssignDeviceDialogFragment").dialog!!
        // Measured and laid out directly, so that its rows exist as children to search.
        val list = picker.findViewById<RecyclerView>(R.id.rvAssignDeviceList).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.first { it.text == "Front door" }.performClick()
        picker.findViewById<View>(R.id.btnMap).performClick()
        // Waits for the viewer in tile 2, then closes the screen so it can be opened again.
        harness.idleUntil { tile(first, 2) != null }
        first.finish()

        val again = fourChannel(home)
        harness.idleUntil { tile(again, 2) != null }

        // The reopened tile's assignData names camera 7, and the saved list has "7" in slot 2
        // only.
        assertTrue(tile(again, 2)!!.assignData.toString(), tile(again, 2)!!.assignData.toString().contains("id: \"7\""))
        assertEquals(arrayListOf(null, null, "7", null), pref.getFourChannelAssignData(email))
    }

    @Test
    fun videoSetupMenuReadsAndWritesTheCameraSetting() {
        val home = home()
        // Puts camera 7 on tile 0 before the screen opens.
        pref.setFourChannelAssignData(email, arrayListOf("7", null, null, null))
        val screen = fourChannel(home)
        harness.idleUntil { tile(screen, 0)?.device != null }
        screen.findViewById<View>(R.id.ch0).performClick()
        // Taps the menu's fifth child and returns the video-setup dialog once it shows; it is used
        // twice.
        val menu = {
            screen.findViewById<ViewGroup>(R.id.menu).getChildAt(4).performClick()
            dialog(screen, "SetupEglooDeviceVideoDialogFragment").dialog!!
        }
        val setup = menu()
        // The dialog starts from the camera's current resolution.
        assertEquals("1920x1080", setup.findViewById<TextView>(R.id.tvResolution).text.toString())

        // The next resolution moves from 1920x1080 to 1280x720, as the server's setting checked
        // below shows.
        setup.findViewById<View>(R.id.btnNextResolution).performClick()
        setup.findViewById<SeekBar>(R.id.sbQuality).progress = 5 // the camera's highest quality
        setup.findViewById<View>(R.id.btnChange).performClick()

        // The first video stream in camera 7's setting on the server, read again on each call.
        val vstream = { harness.svcp.devices.settingOf(7).getAsJsonArray("vstream")[0].asJsonObject }
        // Done once the server has the new width and the dialog has closed.
        harness.idleUntil { vstream()["horz"].asInt == 1280 && screen.supportFragmentManager.findFragmentByTag("SetupEglooDeviceVideoDialogFragment") == null }
        assertEquals(listOf(1280, 720, 5), listOf(vstream()["horz"].asInt, vstream()["vert"].asInt, vstream()["quality"].asInt))
        // The menu opens again a second later (its button takes one tap a second of the wall
        // clock), with the camera's resolutions and the quality it now has.
        Thread.sleep(1_000)
        val again = menu()
        assertEquals("1280x720", again.findViewById<TextView>(R.id.tvResolution).text.toString())
        assertEquals(5, again.findViewById<SeekBar>(R.id.sbQuality).progress)
    }

    @Test
    fun tuyaTilePlaysThroughTheTuyaSession() {
        val home = home()
        // Only tile 1 is assigned, to the Tuya camera.
        pref.setFourChannelAssignData(email, arrayListOf(null, "tuya-1", null, null))
        val screen = fourChannel(home)
        harness.idleUntil { tile(screen, 1)?.isPlaying() == true }

        assertTrue(tile(screen, 1)!!.isPlaying())
    }

    @Test
    fun tutorialOpensFromTheFirstUseQuestionAndFromAppSetupAndStepsThrough() {
        val home = home()
        // Accepting the first-use question opens the tutorial.
        dialog(fourChannel(home), "TAG_DIALOG_ANSWER_SHOW_MANUAL").dialog!!.findViewById<View>(R.id.btnOk).performClick()
        val tutorial = harness.openNext()
        assertEquals(FourChannelManualActivity::class.java, tutorial.javaClass)
        val next = tutorial.findViewById<Button>(R.id.btn_next)
        // Seven steps, with two seconds of main-looper time after each click before the next one.
        repeat(7) { next.performClick(); ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }
        // After the last step the button reads show-again and the location text is visible.
        assertEquals(tutorial.getString(R.string.button_show_again), next.text.toString())
        assertEquals(View.VISIBLE, tutorial.findViewById<View>(R.id.tv_manual_location).visibility)

        home.goToPage(mapOf("pageName" to "appSetup"))
        val appSetup = harness.openNext() as BaseFlutterActivity
        // From app setup, goToPage with fourChannelTutorial answers an empty map and starts the
        // tutorial again.
        assertEquals(mapOf<String, Any>(), appSetup.goToPage(mapOf("pageName" to "fourChannelTutorial")))
        assertEquals(FourChannelManualActivity::class.java.name, harness.waitForStartedActivity()?.component?.className)
    }
}
