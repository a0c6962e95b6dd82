/*
 * Tests Home's Flutter channel and the screens it opens, with the test calling the channel as Dart
 * would through harness.invoke. home seeds one svcp camera in room 3 and logs in, and call sends a
 * method on Home's channel and returns its reply. Each test then checks a reply, a started
 * activity, or what an opened screen loads: saved preferences, logout clearing the stored user,
 * room ids in the device lists, the notice page and FAQ articles.
 */
package com.zennedex.egloo.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.StartHarness.Companion.find
import com.zennedex.egloo.activity.CameraShareActivity
import com.zennedex.egloo.activity.EmergencyCallActivity
import com.zennedex.egloo.activity.ModifyUserInfoActivity
import com.zennedex.egloo.activity.NoticeActivity
import com.zennedex.egloo.activity.SecuritySetupActivity
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.local.user.UserRepository
import com.zennedex.egloo.page.aboutapp.AboutAppActivity
import com.zennedex.egloo.page.appsetup.AppSetupActivity
import com.zennedex.egloo.page.ch1.Ch1Activity
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.deviceregister.DeviceRegisterActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.page.firmware.FirmwareUpgradeActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.page.room.RoomActivity
import com.zennedex.egloo.revision.faq.detail.FaqDetailActivity
import com.zennedex.egloo.revision.fourchannel.FourChannelActivity
import io.flutter.plugin.common.MethodChannel
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.net.URL

/**
 * Home's page (J13) and what it opens: rooms (J14), the notice board (J15) and FAQ articles (J16),
 * with the test playing the Dart side of each page through the Flutter stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val harness = StartHarness()
    private val email = "kim@example.com"
    private val pref get() = GlobalContext.get().koin.get<PreferencesRepository>()

    @After
    fun tearDown() {
        harness.stop()
    }

    private fun home(): HomeActivity {
        harness.accp.addAccount(email, "secret")
        harness.svcp.addCamera(email, 7, "Front door", "S4").roomId = 3
        return harness.home(email, "secret", 7)
    }

    /**
     * As the assertions show, a plain success comes back as an empty map and an unknown call as
     * "not implemented".
     */
    private fun HomeActivity.call(method: String, arguments: Any? = null) =
        harness.invoke(engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", method, arguments)


    @Test
    fun homePageAnswersEachMethodAndOpensEachPage() {
        val home = home()
        pref.burnInAlphaValue = 40
        pref.enableBurnInOn = true
        pref.deviceListSortType = DeviceListSortType.DATE
        pref.showPowerBtnInfo = mapOf("${email}_7" to true)
        assertEquals(40, home.call("getBurnInAlpha"))
        assertEquals(true, home.call("showBurnInPrevention"))
        // getSortOrder answers true for the DATE sort set above.
        assertEquals(true, home.call("getSortOrder"))
        // The power-button map is keyed by user and camera as "<email>_<cam>"; camera 8 has no
        // entry, so the answer is false.
        assertEquals(true, home.call("getShowPowerBtn", mapOf("user_id" to email, "cam_id" to 7)))
        assertEquals(false, home.call("getShowPowerBtn", mapOf("user_id" to email, "cam_id" to 8)))

        val pages = listOf(
            mapOf("pageName" to "faqPage", "faqType" to "RSSI") to FaqDetailActivity::class.java,
            mapOf("pageName" to "roomPage") to RoomActivity::class.java,
            mapOf("pageName" to "ch1Page", "camID" to 7) to Ch1Activity::class.java,
            mapOf("pageName" to "ch1Page", "devID" to "tuya-1") to Ch1TuyaLiveActivity::class.java,
            mapOf("pageName" to "tuyaSetupPage", "devID" to "tuya-1") to DeviceSetupActivity::class.java,
            mapOf("pageName" to "deviceSetupPage", "camID" to 7) to DeviceSetupActivity::class.java,
            mapOf("pageName" to "eglooRemotePage", "camID" to 7, "remoteName" to "TV") to RemoteActivity::class.java,
            mapOf("pageName" to "deviceRegisterPage") to DeviceRegisterActivity::class.java,
            mapOf("pageName" to "ch4Page") to FourChannelActivity::class.java,
            mapOf("pageName" to "loginPage") to LoginActivity::class.java,
            mapOf("pageName" to "firmwareUpgradePage", "camID" to 7) to FirmwareUpgradeActivity::class.java,
            mapOf("pageName" to "emergencyCall") to EmergencyCallActivity::class.java,
            mapOf("pageName" to "securitySetup") to SecuritySetupActivity::class.java,
            mapOf("pageName" to "notification") to NoticeActivity::class.java,
            mapOf("pageName" to "appSetup") to AppSetupActivity::class.java,
            mapOf("pageName" to "accountSetup") to ModifyUserInfoActivity::class.java,
            mapOf("pageName" to "aboutApp") to AboutAppActivity::class.java,
            mapOf("pageName" to "cameraShare") to CameraShareActivity::class.java,
        )
        // Each page call must answer an empty map and start exactly the paired activity.
        for ((arguments, screen) in pages) {
            assertEquals(arguments.toString(), mapOf<String, Any>(), home.call("goToPage", arguments))
            assertEquals(screen.name, harness.waitForStartedActivity()?.component?.className)
        }
        assertEquals("not implemented", home.call("goToPage", mapOf("pageName" to "noSuchPage")))

        // KakaoTalk is not installed: nothing opens and the page goes on.
        assertEquals(mapOf<String, Any>(), home.call("kakao"))
        // A phone with the YouTube app.
        val youtube = ComponentName("com.google.android.youtube", "com.google.android.youtube.UrlActivity")
        // Registers an activity that takes https views, so the youtube call has an app to open.
        shadowOf(home.packageManager).addActivityIfNotPresent(youtube)
        shadowOf(home.packageManager).addIntentFilterForActivity(youtube,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        assertEquals(mapOf<String, Any>(), home.call("youtube"))
        // The started intent targets the registered package.
        assertEquals("com.google.android.youtube", harness.waitForStartedActivity()?.`package`)

        // No reply is checked for requestExit; its effects are the finishing Home and the killed
        // process that ShadowProcess records.
        home.engine.dartExecutor.binaryMessenger.invokeFromDart("com.zennedex.egloo/HomePage", "requestExit", null,
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(code: String, message: String?, details: Any?) {}
                override fun notImplemented() {}
            })
        assertTrue(home.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun logoutClearsTheSavedUserAndLoginOpens() {
        val home = home()
        val users = GlobalContext.get().koin.get<UserRepository>()
        // The user is stored after login; it is read on the io scheduler.
        assertEquals(email, users.get().subscribeOn(Schedulers.io()).blockingGet().email)

        assertEquals(mapOf<String, Any>(), home.call("logout"))

        // After logout the same read ends in one error instead of giving a user.
        assertEquals(1, users.get().subscribeOn(Schedulers.io()).test().await().errorCount())
        // Login then opens from Home's page.
        home.call("goToPage", mapOf("pageName" to "loginPage"))
        assertEquals(LoginActivity::class.java, harness.follow().first().javaClass)
    }

    @Test
    fun roomIdsReachHomesListsAndTheRoomPageOpens() {
        // StandInHome is reset so that only the Kitchen room and its camera exist.
        StandInHome.reset()
        StandInHome.addRoom(5, "Kitchen")
        StandInHome.addDevice("tuya-1", "Oven cam", StandInHome.CATEGORY_CAMERA, false, 5, null)
        val home = home()
        val lists = harness.loadDevices(home)
        val rooms = mutableMapOf<String, Int>()
        // Each loaded list is JSON text with a "list" array; names are mapped to room ids until
        // both cameras have been seen, and a later list overwrites an earlier entry with the same
        // name.
        harness.idleUntil {
            lists.map { JSONObject(it as String).getJSONArray("list") }
                .forEach { l -> for (i in 0 until l.length()) rooms[l.getJSONObject(i).getString("name")] = l.getJSONObject(i).getInt("room_id") }
            rooms.size == 2
        }
        // The svcp camera keeps room 3 and the Tuya camera has room 5.
        assertEquals(mapOf("Front door" to 3, "Oven cam" to 5), rooms)

        home.call("goToPage", mapOf("pageName" to "roomPage"))
        val room = harness.follow().single() as RoomActivity
        // The room page's engine has its own page channel plus the global accp and tuya_sdk
        // channels.
        assertTrue(room.engine.dartExecutor.binaryMessenger.channelNames()
            .containsAll(listOf("com.zennedex.egloo/RoomPage", "egloo.channel/accp", "egloo.channel/tuya_sdk")))
    }

    @Test
    fun noticeBoardShowsTheServersNoticePage() {
        val home = home()
        harness.accp.setNotice(1, "default", "Maintenance", "Tonight from 2 to 4")
        home.call("goToPage", mapOf("pageName" to "notification"))
        val notice = harness.follow().single() as NoticeActivity

        // Fetches the web view's last loaded URL directly and reads its text.
        val page = URL(shadowOf(find(notice.window.decorView, WebView::class.java)).lastLoadedUrl).readText()
        // The page carries the notices heading with its language, and the notice's title and body.
        assertTrue(page, page.contains("Notices (en, ") && page.contains("Maintenance<p>Tonight from 2 to 4"))
    }

    @Test
    fun faqPageShowsTheArticleOfItsType() {
        home().call("goToPage", mapOf("pageName" to "faqPage", "faqType" to "RSSI"))
        val faq = harness.follow().single()
        val title = faq.findViewById<TextView>(R.id.tvTitle)
        harness.idleUntil { title.text.isNotEmpty() }

        assertEquals("The camera's Wi-Fi signal is weak", title.text.toString())
        // The article's HTML goes in through loadDataWithBaseURL.
        assertTrue(shadowOf(faq.findViewById<WebView>(R.id.wbFaq)).lastLoadDataWithBaseURL.data.contains("router"))
    }

    @Test
    fun anUnknownFaqIdShowsTheFailureDialogWhoseOkClosesTheScreen() {
        // Starts the FAQ screen straight from Home for id 99.
        FaqDetailActivity.start(home(), 99)
        val faq = harness.openNext() as AppCompatActivity
        var dialog: DialogFragment? = null
        // Waits for the load-failure dialog fragment, found by its tag.
        harness.idleUntil { (faq.supportFragmentManager.findFragmentByTag("OkDialogFragment_DataLoadFailed") as DialogFragment?).also { dialog = it } != null }

        dialog!!.dialog!!.findViewById<View>(R.id.btnOk).performClick()

        // OK on that dialog closes the screen.
        assertTrue(faq.isFinishing)
    }
}
