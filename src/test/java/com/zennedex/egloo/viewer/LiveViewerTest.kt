/*
 * Robolectric tests that sign an account in through a StartHarness, wait until Home has loaded its
 * camera, then open a live page and poll until it plays video or its status time changes. Each
 * test gets a new harness, which is stopped afterwards. Each test also registers an AVC decoder
 * with ShadowMediaCodec that copies its input to its output, so decoding needs no device codec.
 */
package com.zennedex.egloo.viewer

import android.graphics.SurfaceTexture
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.StartHarness.Companion.find
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec

/** Live views opened from Home, on the stand-in cameras (J17, J21). */
@RunWith(RobolectricTestRunner::class)
class LiveViewerTest {
    private lateinit var harness: StartHarness
    /**
     * Looked up from Koin's global context on each access rather than held, so a test gets the
     * instance registered at that moment.
     */
    private val pref get() = GlobalContext.get().koin.get<PreferencesRepository>()

    @Before
    fun setUp() {
        harness = StartHarness()
        // The device's video decoder: the host's part, here Robolectric's, passing the data on.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    @After
    fun tearDown() {
        harness.stop()
    }

    /** Logs kim in to Home, which stores the account's cameras; the mobile-data warning is off. */
    private fun home(): HomeActivity {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        pref.checkDoNotShowMobileDataWarning = true
        val home = harness.home("kim@example.com", "secret", 7)
        val loaded = harness.loadDevices(home)
        // Polls until some loaded device prints with the camera name added above.
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        return home
    }

    @Test
    fun ownCameraLiveOnTheFourChannelViewPlays() {
        val home = home()
        // Puts camera 7, as a string, in the first of four slots and leaves the other three
        // unassigned.
        pref.setFourChannelAssignData("kim@example.com", arrayListOf("7", null, null, null))
        val page = harness.goToPage(home, mapOf("pageName" to "ch4Page"))
        var video: MediaView? = null
        // Polls until a MediaView appears in the page's view tree, and keeps it in video for the
        // later steps.
        harness.idleUntil { find(page.window.decorView, MediaView::class.java).also { video = it } != null }
        // The screen's surface: the host's part, as the decoder.
        find(video!!, ZoomableTextureView::class.java)!!.setSurfaceTexture(SurfaceTexture(false))

        // Passes a 20 000 limit, where the other waits use the harness default.
        harness.idleUntil(20_000) { video!!.state == MediaView.State.PLAYING }

        assertEquals(MediaView.State.PLAYING, video!!.state)
    }

    @Test
    fun tuyaLiveShowsTheCameraResolutionAndAdvancingTime() {
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Living room", StandInHome.CATEGORY_CAMERA)
        val page = harness.goToPage(home(), mapOf("pageName" to "ch1Page", "devID" to "tuya-1")) as Ch1TuyaLiveActivity
        harness.idleUntil { page.videoResolutionRate == "640:360" }
        // The status text is read only after the resolution is known. The wait below then checks
        // that it changes.
        val time = page.binding.tvStatusTime.text.toString()

        harness.idleUntil { page.binding.tvStatusTime.text.toString() != time }

        assertEquals("640:360", page.videoResolutionRate)
        assertNotEquals(time, page.binding.tvStatusTime.text.toString())
    }
}
