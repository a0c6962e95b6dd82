package com.zennedex.egloo.viewer

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.libsdk.mediaplayer.MediaView
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.home.HomeActivity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec

/** Live views opened from Home, on the stand-in cameras (J17, J21). */
@RunWith(RobolectricTestRunner::class)
class LiveViewerTest {
    private lateinit var harness: StartHarness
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
        stopKoin()
    }

    /** Logs kim in to Home, which stores the account's cameras; the mobile-data warning is off. */
    private fun home(): HomeActivity {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Front door", "S4")
        pref.apply {
            savedEmail = "kim@example.com"
            savedPwd = "secret"
            checkedAutoLogin = true
            checkDoNotShowMobileDataWarning = true
        }
        val launcher = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val home = harness.launch(launcher.putExtra("server", "SvcP").putExtra("camera_id", "7")).last() as HomeActivity
        CacheData.getApp().appStartData = null
        val loaded = mutableListOf<Any?>()
        home.engine.dartExecutor.binaryMessenger.listenFromDart("com.zennedex.egloo/HomePage_deviceLoad", false,
            object : EventChannel.EventSink {
                override fun success(event: Any?) { loaded += event }
                override fun error(code: String?, message: String?, details: Any?) {}
                override fun endOfStream() {}
            })
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        return home
    }

    /** Home's page opens a page (goToPage); the activity it starts. */
    private fun goToPage(home: HomeActivity, arguments: Map<String, Any>): Activity {
        home.engine.dartExecutor.binaryMessenger.invokeFromDart("com.zennedex.egloo/HomePage", "goToPage", arguments,
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(code: String, message: String?, details: Any?) {}
                override fun notImplemented() {}
            })
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun ownCameraLiveOnTheFourChannelViewPlays() {
        val home = home()
        pref.setFourChannelAssignData("kim@example.com", arrayListOf("7", null, null, null))
        val page = goToPage(home, mapOf("pageName" to "ch4Page"))
        var video: MediaView? = null
        harness.idleUntil { find(page.window.decorView, MediaView::class.java).also { video = it } != null }
        // The screen's surface: the host's part, as the decoder.
        find(video!!, ZoomableTextureView::class.java)!!.setSurfaceTexture(SurfaceTexture(false))

        harness.idleUntil(20_000) { video!!.state == MediaView.State.PLAYING }

        assertEquals(MediaView.State.PLAYING, video!!.state)
    }

    @Test
    fun tuyaLiveShowsTheCameraResolutionAndAdvancingTime() {
        StandInHome.reset()
        StandInHome.addDevice("tuya-1", "Living room", StandInHome.CATEGORY_CAMERA)
        val page = goToPage(home(), mapOf("pageName" to "ch1Page", "devID" to "tuya-1")) as Ch1TuyaLiveActivity
        harness.idleUntil { page.videoResolutionRate == "640:360" }
        val time = page.binding.tvStatusTime.text.toString()

        harness.idleUntil { page.binding.tvStatusTime.text.toString() != time }

        assertEquals("640:360", page.videoResolutionRate)
        assertNotEquals(time, page.binding.tvStatusTime.text.toString())
    }
}
