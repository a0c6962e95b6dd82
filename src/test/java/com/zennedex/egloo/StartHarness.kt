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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.stub.server.AccpStubServer
import com.zennedex.egloo.stub.server.CameraStubServer
import com.zennedex.egloo.stub.server.EpostStubServer
import com.zennedex.egloo.stub.server.SvcpStubServer
import com.zennedex.egloo.stub.server.TuyaCloudStubServer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app's start as its host would: the stand-in servers on 127.0.0.1 (the app finds them
 * through the accp.base.url, svcp.base.url, tuyacloud.base.url and softap.base.url settings), then
 * the launcher activity with the given intent, then each activity that the last one starts, until
 * none follows. As the host does, the screen in front is paused and stopped when another comes in
 * front of it (and destroyed when it has finished).
 */
class StartHarness {
    val svcp: SvcpStubServer = SvcpStubServer().start()
    val accp: AccpStubServer = AccpStubServer(svcp).start()
    val tuyaCloud: TuyaCloudStubServer = TuyaCloudStubServer().start()
    /** A camera in setup mode, on its soft access point. */
    val softAp = CameraStubServer(null).also { it.registrar = accp.devices }
    val epost: EpostStubServer = EpostStubServer().start()

    init {
        System.setProperty("accp.base.url", accp.baseUrl())
        System.setProperty("svcp.base.url", svcp.baseUrl())
        System.setProperty("tuyacloud.base.url", tuyaCloud.baseUrl())
        System.setProperty("softap.base.url", softAp.origin())
        System.setProperty("epost.base.url", epost.origin())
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
        // A device has a home screen, which ACTION_MAIN with CATEGORY_HOME opens.
        val launcher = android.content.ComponentName("com.android.launcher", "com.android.launcher.Launcher")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        // A device creates the manifest's providers (androidx.startup's, WorkManager's) once per
        // process; Robolectric does not.
        if (!providersCreated) app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        // A later test's "process" gets a WorkManager of its own application, as the provider gives a new one.
        else androidx.work.Configuration.Builder().build().let {
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, it, WorkManagerTaskExecutor(it.taskExecutor)))
        }
        providersCreated = true
    }

    /** Stops the stand-ins and the app's Koin, as the end of the process would. */
    fun stop() {
        accp.stop()
        svcp.stop()
        tuyaCloud.stop()
        softAp.stop()
        epost.stop()
        System.clearProperty("accp.base.url")
        System.clearProperty("svcp.base.url")
        System.clearProperty("tuyacloud.base.url")
        System.clearProperty("softap.base.url")
        System.clearProperty("epost.base.url")
        System.clearProperty("svcp.thumbnail.port")
        stopKoin()
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    private var front: ActivityController<out Activity>? = null

    /** The screens reached from [intent], in order. */
    fun launch(intent: Intent, timeoutMillis: Long = 10_000): List<Activity> {
        val screens = mutableListOf<Activity>()
        var next: Intent? = intent
        while (next != null && screens.size < 5) {
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            front?.let { left -> left.pause().stop().also { if (left.get().isFinishing) it.destroy() } }
            val controller = Robolectric.buildActivity(activityClass, next).setup()
            front = controller
            controllers[controller.get()] = controller
            screens += controller.get()
            next = waitForStartedActivity(timeoutMillis)
        }
        return screens
    }

    /** The screens reached from the next activity that the app starts, as [launch] gives them. */
    fun follow(timeoutMillis: Long = 10_000): List<Activity> =
        waitForStartedActivity(timeoutMillis)?.let { launch(it, timeoutMillis) } ?: emptyList()

    /**
     * Hands the result that [from] finished with to [to], which started it for a result, and
     * brings [to] back in front, as the host does.
     */
    fun returnResult(from: Activity, to: Activity) {
        controllers.getValue(from).pause()
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        front = controllers.getValue(to).restart().resume()
        controllers.getValue(from).stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /** The user leaves the app (Home key): the screen in front is paused and stopped, and the host's clock moves on. */
    fun leaveApp() {
        front?.pause()?.stop()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** The user comes back to the app: the screen in front starts and resumes again. */
    fun returnToApp() {
        front?.restart()?.resume()
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper until [done] holds or [timeoutMillis] pass. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The app's launcher intent. */
    fun launcher() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** Saves a login with auto-login on, as the login page does. */
    fun saveLogin(email: String, password: String) {
        GlobalContext.get().koin.get<PreferencesRepository>().apply {
            savedEmail = email
            savedPwd = password
            checkedAutoLogin = true
        }
    }

    /** Logs in with the saved login as a push for camera [camId] does (see README), and gives Home. */
    fun home(email: String, password: String, camId: Int): HomeActivity {
        saveLogin(email, password)
        val push = launcher().putExtra("server", "SvcP").putExtra("camera_id", camId.toString())
        return (launch(push).last() as HomeActivity).also { CacheData.getApp().appStartData = null }
    }

    /** Calls [method] on the app's [channel] as Dart would; its answer ("error <code>" on an error). */
    fun invoke(messenger: BinaryMessenger, channel: String, method: String, arguments: Any? = null): Any? {
        val none = Any()
        var reply: Any? = none
        messenger.invokeFromDart(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message" }
            override fun notImplemented() { reply = "not implemented" }
        })
        idleUntil { reply !== none }
        return reply
    }

    /** Calls goToPage on [page]'s own channel as its Dart code would; the screen that it opens. */
    fun goToPage(page: BaseFlutterActivity, arguments: Map<String, Any>): Activity {
        page.engine.dartExecutor.binaryMessenger.invokeFromDart("com.zennedex.egloo/${page.pageName}", "goToPage", arguments,
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(code: String, message: String?, details: Any?) {}
                override fun notImplemented() {}
            })
        return launch(waitForStartedActivity()!!, 1_000).first()
    }

    /** Plays Home's page listening to its device load, which stores the cameras; what Home sends. */
    fun loadDevices(home: BaseFlutterActivity): List<Any?> {
        val sent = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        home.engine.dartExecutor.binaryMessenger.listenFromDart("com.zennedex.egloo/HomePage_deviceLoad", true,
            object : EventChannel.EventSink {
                override fun success(event: Any?) { sent += event }
                override fun error(code: String?, message: String?, details: Any?) { sent += "error $code" }
                override fun endOfStream() {}
            })
        return sent
    }

    /** The view of the dialog fragment that [activity] shows under [tag], once it is shown. */
    fun dialogView(activity: FragmentActivity, tag: String): View {
        idleUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.isResumed == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Creates and resumes the activity that the app starts next (waiting for it). */
    fun openNext(timeoutMillis: Long = 10_000): Activity {
        val next = waitForStartedActivity(timeoutMillis) ?: error("no activity started")
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get()
    }

    /** The next activity that the app starts within [timeoutMillis], without starting it. */
    fun waitForStartedActivity(timeoutMillis: Long = 10_000): Intent? {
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

        /** The first view of [type] in [view]'s tree. */
        fun <T : View> find(view: View, type: Class<T>): T? = type.cast(view.takeIf { type.isInstance(it) })
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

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
