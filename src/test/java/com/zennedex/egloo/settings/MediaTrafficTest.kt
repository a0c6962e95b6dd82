/*
 * Plays a live view on the four-channel screen and checks two things: the view's traffic is
 * stored, and the earlier day's record is sent to SvcP. A row dated a day back is inserted first.
 * Camera 7 is then put in the first of four slots, and once a decoder and a surface let it reach
 * PLAYING, the screen is torn down. The test waits until the only row left is a new one and reads
 * what harness.svcp.traffic received for camera 7.
 */
package com.zennedex.egloo.settings

import android.graphics.SurfaceTexture
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.StartHarness.Companion.find
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepository
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.revision.fourchannel.FourChannelActivity
import io.flutter.plugin.common.MethodChannel
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The media-traffic statistics (J67, J68): a live view's traffic is recorded, earlier days are sent. */
@RunWith(RobolectricTestRunner::class)
class MediaTrafficTest {
    private val harness = StartHarness()
    /**
     * A getter, so each use fetches the repository from the current Koin context.
     */
    private val pref get() = GlobalContext.get().koin.get<PreferencesRepository>()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun aLiveViewsTrafficIsRecordedAndTheEarlierDaysAreSent() {
        // The device's video decoder: the host's part, here Robolectric's.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        pref.checkDoNotShowMobileDataWarning = true
        val home = harness.home("kim@example.com", "secret", 7)
        // Home stores the account's cameras when its page listens to the device load.
        val loaded = harness.loadDevices(home)
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        val traffic = GlobalContext.get().koin.get<MediaTrafficRepository>()
        // One day back is 24 × 3,600,000 ms = 86,400,000 ms before now. The inserted row covers
        // one minute from there with size 100.
        val yesterday = System.currentTimeMillis() - 24 * 3600_000L
        // blockingAwait ensures the old row exists before the live view starts.
        traffic.insert(MediaTraffic(devId = 7, playType = MediaTraffic.PlayType.LIVE, connectType = MediaTraffic.ConnectType.PUBLIC,
            svcType = MediaTraffic.SvcType.P2P, vendor = pref.svcpVendor, size = 100f, startTime = yesterday, endTime = yesterday + 60_000)).subscribeOn(Schedulers.io()).blockingAwait()

        // Camera 7 goes in the first slot and the other three stay empty.
        pref.setFourChannelAssignData("kim@example.com", arrayListOf("7", null, null, null))
        // The reply is ignored; the intent Home starts is read instead.
        home.engine.dartExecutor.binaryMessenger.invokeFromDart("com.zennedex.egloo/HomePage", "goToPage", mapOf("pageName" to "ch4Page"),
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(code: String, message: String?, details: Any?) {}
                override fun notImplemented() {}
            })
        // FourChannelActivity is built from the intent Home started, and setup runs it through to
        // resumed.
        val fourChannel = Robolectric.buildActivity(FourChannelActivity::class.java, harness.waitForStartedActivity()).setup()
        var video: MediaView? = null
        harness.idleUntil { find(fourChannel.get().window.decorView, MediaView::class.java).also { video = it } != null }
        // Gives the video view a surface so playback can start.
        find(video!!, ZoomableTextureView::class.java)!!.setSurfaceTexture(SurfaceTexture(false))
        harness.idleUntil(20_000) { video!!.state == MediaView.State.PLAYING }
        // Ends the live view; the wait below then looks for the row it leaves.
        fourChannel.pause().stop().destroy()
        // Room is not read on the main thread.
        val rows = { traffic.getAll().subscribeOn(Schedulers.io()).blockingGet() }
        // Done once exactly one row is left and it starts more than an hour after the inserted
        // row. That means the old row is gone and a new one from this view remains.
        harness.idleUntil(20_000) { rows().let { it.size == 1 && it[0].startTime > yesterday + 3600_000L } }

        // There must be exactly one report for camera 7. Its start date is yesterday's yyyyMMdd
        // plus T000000, and it carries the inserted 100 as public live traffic.
        val sent = harness.svcp.traffic.sent.getValue(7).single()
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "T000000", sent.startDate)
        assertEquals(100f, sent.live.publicTraffic)
        val today = rows().single()
        assertTrue(today.size > 0 && today.startTime > yesterday + 3600_000L)
    }
}
