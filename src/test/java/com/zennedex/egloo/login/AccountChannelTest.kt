/*
 * Runs the login page's account jobs through the global accp channel as one ordered story: reading
 * a notice, signing up with an identity check, logging in, and changing the password. The helpers
 * send every call through a screen's own messenger. call, page and accp build on each other, and
 * logIn uses page. The identity values given at sign-up (ci-9, di-9) must come back from the later
 * identity check, because the password change by identity sends them again.
 */
package com.zennedex.egloo.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.findpwd.FindPwActivity
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.page.login.notice.LoginNoticeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The login page's jobs that Dart runs through the global accp channel (J6, J7, J10). That channel
 * keeps the account server client of the first test that uses it for the whole process, so these
 * jobs run in this class's one test, in the order a new user meets them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChannelTest {
    private val harness = StartHarness()
    private val email = "lee@example.com"

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * The cast throws for any screen that is not a Flutter page, so a wrong screen fails the test
     * here.
     */
    private fun Activity.call(channel: String, method: String, arguments: Any?): Any? =
        harness.invoke((this as BaseFlutterActivity).engine.dartExecutor.binaryMessenger, channel, method, arguments)

    /**
     * Each page has its own channel named after its pageName, for example
     * com.zennedex.egloo/LoginPage.
     */
    private fun Activity.page(method: String, arguments: Any?) = call("com.zennedex.egloo/${(this as BaseFlutterActivity).pageName}", method, arguments)

    /**
     * The accp channel takes the server path and a JSON body as a string, and returns the server's
     * reply as it came.
     */
    private fun Activity.accp(method: String, path: String, body: String) =
        call("egloo.channel/accp", method, mapOf("path" to path, "body" to body))

    /**
     * Auto-login is off and email saving is on, so each call is a plain login with the typed
     * password.
     */
    private fun Activity.logIn(password: String) =
        page("login", mapOf("email" to email, "password" to password, "checkAutoLogin" to false, "checkSaveEmail" to true))

    /**
     * Searches the view tree depth first and returns the first WebView it finds, or null if there
     * is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun noticeSignUpAndPasswordChangeThroughTheAccountChannel() {
        // Seeds notice 3, which the notify call below returns with its id, title and URL.
        harness.accp.setNotice(3, "default", "New plans", "Cloud plans change next month")
        // No login is saved, so the launcher start ends on the login page.
        val login = harness.launch(harness.launcher()).last()
        assertEquals(LoginActivity::class.java, login.javaClass)

        // J6: the notice and its page.
        val notice = JSONObject(login.accp("post", "notify", """{"language":"en","platform":"android","timezone":"UTC","vendor":"TC"}""") as String)
        // The notice page gets the id, title and URL that the notify reply held, as Dart would
        // pass them on.
        login.page("goToPage", mapOf("pageName" to "noticePage", "notice_id" to notice.getInt("notice_id"),
            "notice_title" to notice.getString("title"), "notice_url" to notice.getString("notice_url")))
        val noticeScreen = harness.follow().single()
        assertEquals(LoginNoticeActivity::class.java, noticeScreen.javaClass)
        // The URL the notice web view loaded is fetched again, and its text must hold the seeded
        // notice body.
        assertTrue(URL(shadowOf(webView(noticeScreen.window.decorView)).lastLoadedUrl).readText().contains("Cloud plans change next month"))

        // J7: sign-up with the identity that the check gave (kcpRet), then login; a wrong password fails.
        assertEquals("{}", login.accp("post", "account/check_email", """{"account":"$email"}"""))
        login.accp("post", "account/certify_email", """{"account":"$email","language":"en"}""")
        assertTrue(harness.accp.signUp.mailbox.containsKey(email))
        // ci-9 and di-9 here are the identity that the later identity check must return for the
        // password change to match.
        login.accp("put", "account/register",
            """{"account":"$email","passwd":"first-pass","name":"Lee","language":"en","vendor":"TC","phone":"01012345678","ci":"ci-9","di":"di-9"}""")
        // A wrong password comes back as an error string that starts with the HTTP status, not as
        // a map.
        assertTrue(login.logIn("wrong").toString().startsWith("error HTTP_401"))
        assertEquals(mapOf<String, Any>(), login.logIn("first-pass"))

        // J10: the identity check for a password change, then the change by identity.
        login.page("goToPage", mapOf("pageName" to "findPwPage"))
        val findPw = harness.follow().single()
        assertEquals(FindPwActivity::class.java, findPw.javaClass)
        // The find-password page uses goto_page with page_name, not the login page's goToPage and
        // pageName.
        findPw.page("goto_page", mapOf("page_name" to "kcpPage", "email" to email))
        val kcp = harness.follow().single()
        // The identity check page is opened for a password change, which the type parameter of its
        // URL shows.
        assertTrue(shadowOf(webView(kcp.window.decorView)).lastLoadedUrl.contains("type=change_password"))
        val bridge = shadowOf(webView(kcp.window.decorView)).getJavascriptInterface("AndroidInterface")
        bridge.javaClass.getMethod("CertificateComplete", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "ci-9", "di-9", "Lee", "01012345678")
        // Hands the identity page's result back to the find-password page, which then reports it
        // to Dart.
        harness.returnResult(kcp, findPw)
        val cert = (findPw as BaseFlutterActivity).engine.dartExecutor.binaryMessenger.sentToDart("com.zennedex.egloo/FindPwPage").last()
        assertEquals("kcp_cert_succeed", cert.method)
        // The ci sent is the one the identity check returned to Dart, so this works only if it
        // matches the registered ci-9.
        login.accp("put", "account/change_passwd/auth",
            """{"account":"$email","passwd":"second-pass","ci":"${(cert.arguments as Map<*, *>)["ci"]}","di":"di-9"}""")
        assertEquals(mapOf<String, Any>(), login.logIn("second-pass"))
        // Or a temporary password by mail.
        login.accp("put", "account/reset_passwd", """{"account":"$email"}""")
        // The mailbox now holds the reset mail, and the new temporary password is the text after
        // its first colon and space.
        assertEquals(mapOf<String, Any>(), login.logIn(harness.accp.signUp.mailbox[email]!!.substringAfter(": ")))
    }
}
