/*
 * Checks that a page engine's global accp channel answers a Dart call with the logged-in user's
 * data from the account server. A saved login with auto-login lets the launch run through
 * MainActivity on to HomeActivity, whose engine then takes the call.
 */
package com.zennedex.egloo.flutter

import android.content.Intent
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.page.home.HomeActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The global channels that every page's engine gets (util/FlutterEngineManager). Its channel
 * objects live as long as the process, so this class runs in a JVM of its own (surefire forks).
 */
@RunWith(RobolectricTestRunner::class)
class GlobalChannelsTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    private fun launcher() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /**
     * Saved credentials with auto-login set, so that the launch goes on to Home.
     */
    private fun saveLogin(email: String, password: String) {
        GlobalContext.get().koin.get<PreferencesRepository>().apply {
            savedEmail = email
            savedPwd = password
            checkedAutoLogin = true
        }
    }

    @Test
    fun pageChannelReachesTheAccountServerWithTheLoginToken() {
        harness.accp.addAccount("kim@example.com", "secret")
        saveLogin("kim@example.com", "secret")
        // The last activity of the launch is Home, opened with server SvcP and camera 7 as extras.
        val home = harness.launch(launcher().putExtra("server", "SvcP").putExtra("camera_id", "7")).last() as HomeActivity

        // Each of the three callbacks sets reply, so the wait always ends and a failure shows its
        // text in the assertion message.
        var reply: Any? = null
        home.engine.dartExecutor.binaryMessenger.invokeFromDart("egloo.channel/accp", "get",
            mapOf("path" to "account"), object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message" }
                override fun notImplemented() { reply = "not implemented" }
            })
        harness.idleUntil { reply != null }

        assertTrue(reply.toString(), reply.toString().contains("kim@example.com"))
    }
}
