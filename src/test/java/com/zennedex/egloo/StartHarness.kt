package com.zennedex.egloo

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.stub.server.AccpStubServer
import com.zennedex.egloo.stub.server.CameraStubServer
import com.zennedex.egloo.stub.server.SvcpStubServer
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app's start as its host would: the stand-in servers on 127.0.0.1 (the app finds the
 * account server through the accp.base.url setting), then the launcher activity with the given
 * intent, then each activity that the last one starts, until none follows.
 */
class StartHarness {
    val svcp: SvcpStubServer = SvcpStubServer().start()
    val accp: AccpStubServer = AccpStubServer(svcp).start()
    /** A camera in setup mode, on its soft access point. */
    val softAp = CameraStubServer(null).also { it.registrar = accp.devices }

    init {
        System.setProperty("accp.base.url", accp.baseUrl())
        System.setProperty("svcp.base.url", svcp.baseUrl())
        System.setProperty("softap.base.url", softAp.origin())
        // A device has an ANDROID_ID; Robolectric's starts unset.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val app = RuntimeEnvironment.getApplication()
        // A device refuses to start an activity that the manifest does not declare.
        shadowOf(app).checkActivities(true)
        // A device creates the manifest's providers (androidx.startup's, WorkManager's) once per
        // process; Robolectric does not.
        if (!providersCreated) app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        providersCreated = true
    }

    fun stop() {
        accp.stop()
        svcp.stop()
        softAp.stop()
        System.clearProperty("accp.base.url")
        System.clearProperty("svcp.base.url")
        System.clearProperty("softap.base.url")
    }

    /** The screens reached from [intent], in order. */
    fun launch(intent: Intent, timeoutMillis: Long = 10_000): List<Activity> {
        val screens = mutableListOf<Activity>()
        var next: Intent? = intent
        while (next != null && screens.size < 5) {
            screens += build(next)
            next = waitForStartedActivity(timeoutMillis)
        }
        return screens
    }

    /** The activity that the app starts next, built as the system would. */
    fun next(timeoutMillis: Long = 10_000): Activity =
        build(waitForStartedActivity(timeoutMillis) ?: throw AssertionError("no activity started"))

    private fun build(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Plays Dart: calls [method] on [page]'s own channel (or [channel]) and returns the reply, or
     * "error <code> <message>" / "not implemented".
     */
    fun call(page: BaseFlutterActivity, method: String, arguments: Any? = null,
             channel: String = "com.zennedex.egloo/${page.pageName}"): Any? {
        var reply: Any? = null
        var done = false
        page.engine.dartExecutor.binaryMessenger.invokeFromDart(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result; done = true }
            override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message"; done = true }
            override fun notImplemented() { reply = "not implemented"; done = true }
        })
        idleUntil { done }
        return reply
    }

    /** Runs the main looper until [done] holds or [timeoutMillis] pass. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun waitForStartedActivity(timeoutMillis: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    companion object {
        private var providersCreated = false

        /** What a screen shows: a Flutter page's name and channels, else its visible texts. */
        fun describe(activity: Activity): String {
            if (activity is BaseFlutterActivity) {
                return "${activity.javaClass.simpleName}: Flutter page ${activity.pageName}, channels " +
                    activity.engine.dartExecutor.binaryMessenger.channelNames().joinToString()
            }
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return "${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}"
        }
    }
}
