/*
 * Robolectric tests of the security settings. They cover a master phone that saves its
 * device-approval setting and opens its login history, the approval of a pending phone from a
 * register-device push, and the blocking of a requesting phone so that its later request is
 * refused. Each test gets an account and a saved login in setUp. It then drives real activities
 * with clicks and checks the phone records that harness.accp auth keeps for the account. The
 * idleUntil waits make each click happen only after the screen it needs has appeared.
 */
package com.zennedex.egloo.settings

import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.SecuritySetupActivity
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.security.requestallowsub.SecurityRequestAllowSubActivity
import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** Security setup on the master phone (J58) and approving a new phone from a push (J59). */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own harness, which
     * tearDown stops.
     */
    private val harness = StartHarness()
    private val email = "kim@example.com"
    private val newPhone = "fedcba9876543210"
    /**
     * This is a getter, so each read fetches the account's phone records from harness.accp again
     * rather than keeping a value read once.
     */
    private val phones get() = harness.accp.auth.phones(email)

    @Before
    fun setUp() {
        harness.accp.addAccount(email, "secret")
        harness.saveLogin(email, "secret")
    }

    @After
    fun tearDown() {
        harness.stop()
    }

    /** Home after this phone's saved login: the account's first phone, so its master. */
    private fun home(vararg extras: Pair<String, String>) = harness.launch(harness.launcher().putExtra("server", "SvcP")
        .putExtra("camera_id", "7").apply { extras.forEach { putExtra(it.first, it.second) } }).last() as HomeActivity

    /**
     * Reaches the page through Home's goToPage, then waits until the allow-push view is activated
     * so that the test only clicks once the page shows that state.
     */
    private fun securitySetup() = (harness.goToPage(home(), mapOf("pageName" to "securitySetup")) as SecuritySetupActivity).also {
        harness.idleUntil { it.findViewById<View>(R.id.chk_allow_push).isActivated }
    }

    @Test
    fun masterSavesTheApprovalSettingAndSeesItsLoginHistory() {
        val setup = securitySetup()
        setup.findViewById<View>(R.id.rl_login_history).performClick()
        // The history opens in a dialog fragment. Robolectric's WebView renders nothing, so the
        // page text is fetched from the WebView's last loaded URL with readText.
        val history = harness.dialogView(setup, "SecurityLoginHistoryFragment").findViewById<WebView>(R.id.wb_login_history)
        assertTrue(URL(shadowOf(history).lastLoadedUrl).readText().contains("Login history of $email"))

        setup.findViewById<View>(R.id.rl_allow_device_access).performClick()
        // ButterKnife takes the next click once the main looper has run.
        ShadowLooper.idleMainLooper()
        // After the device-access row is tapped, text_button saves the choice, and the test waits
        // for the page to finish.
        setup.findViewById<View>(R.id.text_button).performClick()
        harness.idleUntil { setup.isFinishing }

        assertEquals(AccpResponse.AuthSetting("allowed", "all", "allowed"), phones.setting)
    }

    @Test
    fun approvingFromAPushMakesTheNewPhoneASubPhone() {
        // Seeds a pending request from newPhone before Home opens, so the approval screen has a
        // request to act on.
        phones.requests[newPhone] = "It is Kim's new phone"
        // This "server" extra replaces SvcP, because home adds its extras after its defaults and
        // putExtra keeps the last value for a key.
        val home = home("server" to "AccP", "event" to "request_register_device", "target_device_id" to newPhone,
            "message" to "It is Kim's new phone")
        harness.loadDevices(home)
        // The push makes Home start the approval activity, which must be the only activity
        // launched within the 1_000 wait.
        val screen = harness.launch(harness.waitForStartedActivity()!!, 1_000).single() as AppSecurityAllowSubActivity
        assertEquals("It is Kim's new phone", screen.viewDataBinding.tvMessage.text.toString())

        screen.viewDataBinding.etName.setText("Kim's tablet")
        screen.viewDataBinding.btnAllowSub.performClick()
        harness.idleUntil { phones.subs.isNotEmpty() }

        // Approving creates exactly one sub with the typed nickname, and the next line checks that
        // the pending request is cleared.
        assertEquals(listOf(newPhone to "Kim's tablet"), phones.subs.values.map { it.deviceId to it.nickname })
        assertTrue(phones.requests.isEmpty())
    }

    @Test
    fun aBlockedPhonesRequestIsRefused() {
        phones.requests[newPhone] = "It is Kim's new phone"
        val setup = securitySetup()
        setup.findViewById<View>(R.id.ibtn_go_allow_device_list).performClick()
        // The request list is shown in a dialog fragment, and the wait below ends once it holds
        // the one seeded request.
        val requests = harness.dialogView(setup, "SecurityAllowTabMenuFragment").findViewById<ListView>(R.id.lv_request_device)
        harness.idleUntil { requests.adapter.count == 1 }
        // Row 0 is built through the adapter and its first icon is tapped; btn_change in the
        // dialog that follows confirms the block.
        requests.adapter.getView(0, null, requests).findViewById<View>(R.id.btn_icon_1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_change).performClick()
        harness.idleUntil { phones.blocked.isNotEmpty() }

        // The blocked phone asks again from its approval request screen.
        Settings.Secure.putString(setup.contentResolver, Settings.Secure.ANDROID_ID, newPhone)
        // Started from the setup activity with the account's email; the activity it starts must be
        // the only one launched within 1_000.
        SecurityRequestAllowSubActivity.start(setup, email)
        val request = harness.launch(harness.waitForStartedActivity()!!, 1_000).single()
        request.findViewById<EditText>(R.id.etRequestMessage).setText("It is still Kim")
        request.findViewById<View>(R.id.btnApprovalRequest).performClick()
        harness.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        // The blocked entry keeps the first request's message, and no new request is recorded.
        assertEquals(mapOf(newPhone to "It is Kim's new phone"), phones.blocked)
        assertTrue(phones.requests.isEmpty())
        // Formatting with an empty argument leaves only the fixed text. trim drops spaces that the
        // empty slot may leave at the edges, and startsWith accepts whatever the app puts in that
        // slot.
        val refused = RuntimeEnvironment.getApplication().getString(R.string.appsecurity_request_reg_alert_msg_request_fail, "")
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith(refused.trim()))
    }
}
