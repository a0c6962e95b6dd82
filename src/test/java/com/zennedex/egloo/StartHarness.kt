package com.zennedex.egloo

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.IntentFilter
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
    val softAp = CameraStubServer(null)

    init {
        System.setProperty("accp.base.url", accp.baseUrl())
        System.setProperty("svcp.base.url", svcp.baseUrl())
        System.setProperty("softap.base.url", softAp.origin())
        System.setProperty("svcp.thumbnail.port", svcp.port().toString())
        // A device has an ANDROID_ID; Robolectric's starts unset.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val app = RuntimeEnvironment.getApplication()
        // A device has the permission controller that asks the user for a runtime permission.
        val permissionRequest = app.packageManager.buildRequestPermissionsIntent(arrayOf(android.Manifest.permission.CAMERA))
        val controller = ComponentName(permissionRequest.`package` ?: "android", "GrantPermissionsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(controller)
        shadowOf(app.packageManager).addIntentFilterForActivity(controller,
            IntentFilter(permissionRequest.action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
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
        System.clearProperty("svcp.thumbnail.port")
    }

    /** The screens reached from [intent], in order. */
    fun launch(intent: Intent, timeoutMillis: Long = 10_000): List<Activity> {
        val screens = mutableListOf<Activity>()
        var next: Intent? = intent
        while (next != null && screens.size < 5) {
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, next).setup().get()
            screens += activity
            next = waitForStartedActivity(timeoutMillis)
        }
        return screens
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
