package com.zennedex.egloo.login

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.SecuritySetupActivity
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.findpwd.FindPwActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.page.login.notice.LoginNoticeActivity
import com.zennedex.egloo.page.security.requestallowsub.SecurityRequestAllowSubActivity
import com.zennedex.egloo.page.signup.SignUpActivity
import com.zennedex.egloo.revision.view.activity.kcp.KcpActivity
import com.zennedex.egloo.revision.view.activity.signup.TermsViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The login page and the screens it opens (J5, J8, J9, J11, J12), from the program's start, with
 * the test playing the Dart side of each page through the Flutter stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val harness = StartHarness()
    private val email = "kim@example.com"

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * Calls the method on the page's own channel, com.zennedex.egloo/ plus pageName, and returns
     * the page's reply.
     */
    private fun Activity.call(method: String, arguments: Any? = null): Any? = (this as BaseFlutterActivity)
        .let { harness.invoke(it.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/${it.pageName}", method, arguments) }

    /**
     * Returns the class name of the next activity the app started, or null if none started.
     */
    private fun started(): String? = harness.waitForStartedActivity()?.component?.className

    /**
     * With no saved login, the last screen of a launcher start must be the login page, or the test
     * fails here.
     */
    private fun loginPage(): Activity = harness.launch(harness.launcher()).last().also {
        assertEquals(LoginActivity::class.java, it.javaClass)
    }

    /**
     * Searches the view tree depth first and returns the first WebView it finds, or null if there
     * is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The page that the screen's web view loaded, as the account server serves it. */
    private fun page(screen: Activity): String = URL(shadowOf(webView(screen.window.decorView)).lastLoadedUrl).readText()

    @Test
    fun loginPageAnswersEachMethodAndOpensEachPage() {
        // The account exists but no login is saved, so the start stops at the login page.
        harness.accp.addAccount(email, "secret")
        val login = loginPage()

        val data = login.call("loadData") as Map<*, *>
        assertEquals(true, data["tryAutoLogin"])
        // The page sends the reason for showing login as the ordinal of NeedLoginType, and NONE on
        // a plain start.
        assertEquals(NeedLoginBus.NeedLoginType.NONE.ordinal, data["needLoginType"])
        assertEquals(mapOf<String, Any>(), login.call("registerMaster", mapOf("email" to email)))
        assertEquals("0123456789abcdef", harness.accp.auth.phones(email).master)
        assertEquals(mapOf<String, Any>(), login.call("changeServer", mapOf("server" to "tc")))

        // mapOf keeps insertion order, so the pages open in this order. Each key holds the
        // goToPage arguments, and each value holds the screen they must start.
        val pages = mapOf(
            mapOf("pageName" to "signUpPage") to SignUpActivity::class.java,
            mapOf("pageName" to "noticePage", "notice_id" to 1, "notice_title" to "News", "notice_url" to "http://127.0.0.1/") to
                LoginNoticeActivity::class.java,
            mapOf("pageName" to "registerMaster") to SecuritySetupActivity::class.java,
            mapOf("pageName" to "findPwPage") to FindPwActivity::class.java,
            mapOf("pageName" to "requestSecurityAllowSubPage", "email" to email) to SecurityRequestAllowSubActivity::class.java,
            mapOf("pageName" to "homePage") to HomeActivity::class.java,
        )
        // Each goToPage must reply with an empty map, and the next started activity must be the
        // expected screen; a missing start gives null and fails.
        for ((arguments, screen) in pages) {
            assertEquals(mapOf<String, Any>(), login.call("goToPage", arguments))
            assertEquals(screen.name, started())
        }
    }

    @Test
    fun signUpsIdentityCheckComesBackToThePage() {
        // Opens the sign-up page from a fresh login page and takes the single screen that this
        // starts.
        val signUp = loginPage().also { it.call("goToPage", mapOf("pageName" to "signUpPage")) }.let { harness.follow().single() }
        signUp.call("goToPage", mapOf("pageName" to "kcpPage"))
        val kcp = harness.follow().single()
        assertEquals(KcpActivity::class.java, kcp.javaClass)
        // The identity page loads the register_member check, which the text served at its URL
        // shows.
        assertTrue(page(kcp).contains("Identity check: register_member"))

        // The page's script would call the bridge with the check's result.
        val bridge = shadowOf(webView(kcp.window.decorView)).getJavascriptInterface("AndroidInterface")
        // The bridge method is found by reflection with four string parameters: ci, di, name and
        // phone.
        bridge.javaClass.getMethod("CertificateComplete", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "ci-1", "di-1", "Kim%20Min", "01012345678")
        // Delivers the identity screen's result to the sign-up page, which forwards it to Dart as
        // kcpRet.
        harness.returnResult(kcp, signUp)

        val sent = (signUp as BaseFlutterActivity).engine.dartExecutor.binaryMessenger.sentToDart("com.zennedex.egloo/SignUpPage").last()
        assertEquals("kcpRet", sent.method)
        // The name arrives URL-encoded as Kim%20Min and is sent to Dart decoded as Kim Min, while
        // the other fields pass unchanged.
        assertEquals(mapOf("ci" to "ci-1", "di" to "di-1", "user_name" to "Kim Min", "phone_no" to "01012345678"), sent.arguments)
    }

    @Test
    fun signUpShowsTheServiceTerms() {
        val signUp = loginPage().also { it.call("goToPage", mapOf("pageName" to "signUpPage")) }.let { harness.follow().single() }
        signUp.call("goToPage", mapOf("pageName" to "termsService"))
        val terms = harness.follow().single()

        assertEquals(TermsViewerActivity::class.java, terms.javaClass)
        assertTrue(page(terms).contains("Terms of service"))
    }

    @Test
    fun aSecondPhoneLogsInAsSubAndAsksTheMaster() {
        harness.accp.addAccount(email, "secret")
        // A saved login makes the next start with push extras log in and reach Home.
        harness.saveLogin(email, "secret")
        harness.launch(harness.launcher().putExtra("server", "SvcP").putExtra("camera_id", "7"))
        val app = RuntimeEnvironment.getApplication()
        // The device id changes after that first start, so the login below comes from a phone the
        // server does not have as master.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "fedcba9876543210")

        // The start now ends on the login page again, which loginPage asserts.
        val login = loginPage()
        login.call("login", mapOf("email" to email, "password" to "secret", "checkAutoLogin" to true, "checkSaveEmail" to true))
        // The login from the new device id is stored as a sub login.
        assertEquals("sub", GlobalContext.get().koin.get<PreferencesRepository>().loginAuth)
        login.call("goToPage", mapOf("pageName" to "requestSecurityAllowSubPage", "email" to email))
        val request = harness.follow().single()
        request.findViewById<EditText>(R.id.etRequestMessage).setText("It is Kim's new phone")
        request.findViewById<View>(R.id.btnApprovalRequest).performClick()
        harness.idleUntil { harness.accp.auth.phones(email).requests.isNotEmpty() }

        // Reads the requests back through the app's own repository, so the device id and message
        // are checked as the app would see them.
        val requests = GlobalContext.get().koin.get<AccpRepository>().getAuthRequestList().blockingFirst()
        assertEquals("fedcba9876543210", requests.single().deviceId)
        assertEquals("It is Kim's new phone", requests.single().message)
    }

    @Test
    fun anExpiredTokenOpensLoginOnceWithItsReason() {
        harness.accp.addAccount(email, "secret")
        harness.saveLogin(email, "secret")
        // The saved login and the push extras take this start straight to Home.
        val home = harness.launch(harness.launcher().putExtra("server", "SvcP").putExtra("camera_id", "7")).last() as HomeActivity

        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/EglooService", "need_logout", "token_expired")
        val screens = harness.follow()

        // The need_logout call must open exactly one login screen, not one per listener.
        assertEquals(listOf(LoginActivity::class.java), screens.map { it.javaClass })
        // The login page then reports the reason to Dart as the ordinal of TOKEN_EXPIRED.
        assertEquals(NeedLoginBus.NeedLoginType.TOKEN_EXPIRED.ordinal, (screens.single().call("loadData") as Map<*, *>)["needLoginType"])
    }
}
