/*
 * Application entry point that sets up process-wide services when the app starts, and releases
 * them on memory pressure or termination. onCreate runs a fixed order: Firebase and Crashlytics,
 * then the Koin container, then the shared Flutter engine manager, a push-block cleanup, timeline
 * colours, the Tuya SDK and a global RxJava error handler. The injected use case is resolved
 * lazily, so it may only be touched after startKoin has run. Memory callbacks are passed on to
 * Glide's cache.
 */
package com.zennedex.egloo.revision

import android.graphics.Color

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.libwidget.timeline.TimelineView
import com.zennedex.egloo.revision.bus.GlobalBusApplication
import com.zennedex.egloo.revision.di.modules
import com.zennedex.egloo.revision.di.modules_domain
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.util.FlutterEngineManager
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.TuyaSdk

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

import timber.log.Timber

class EglooApp : GlobalBusApplication() {
    /**
     * "by inject()" defers the lookup until first access; reading it before startKoin in onCreate
     * would fail because no container exists yet.
     */
    private val blockNotiUseCase: BlockPushUseCase by inject()

    override fun onCreate() {
        super.onCreate()
        initFireBase()

        startKoin {
            androidLogger()
            androidContext(this@EglooApp)
            modules(modules + modules_domain)
        }

        FlutterEngineManager.initialize(this)
        blockNotiUseCase.clear()
        TimelineView.setupColor(
            Color.parseColor("#95FFFFFF"),
            Color.parseColor("#FF717370"),
            Color.parseColor("#90FF5959"),
            Color.parseColor("#9059FF59"),
            Color.parseColor("#90FFFF59"),
            Color.parseColor("#9000FFFF")
        )

        initTuyaSdk()
        initRxJava()
        initTimber()
    }

    private fun initFireBase() {
        FirebaseApp.initializeApp(this)
        // Crash reporting stays off for develop builds and on for every other build type.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!CompileChecker.isBuildTypeDevelop())
    }

    private fun initRxJava() {
        // Global handler for errors that RxJava could not deliver to a subscriber.
        RxJavaPlugins.setErrorHandler { e ->
            var throwable = e
            /*
             * UndeliverableException
             * The exception might have been wrapped.
             */
            if (throwable is UndeliverableException) {
                // Only one level of wrapping is removed; if the cause is null, none of the type
                // checks below match and the null is logged as a warning.
                throwable = throwable.cause
            }

            /*
             * IOException && SocketException
             * Ignore ordinary network exceptions.
             */
            if ((throwable is IOException) || (throwable is SocketException)) return@setErrorHandler

            /*
             * InterruptedException
             * Ignore
             */
            if (throwable is InterruptedException) return@setErrorHandler

            /*
             * NullPointerException &&  IllegalArgumentException
             * Signal a bug.
             */
            if ((throwable is NullPointerException) || (throwable is IllegalArgumentException)) {
                // Handing these to the current thread's uncaught-exception handler treats them as
                // programming errors, so they surface like uncaught exceptions instead of being
                // swallowed.
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
                return@setErrorHandler
            }

            /*
             * IllegalStateException
             * Signal a bug.
             */
            if (throwable is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
                return@setErrorHandler
            }

            /*
             * Other Exceptions
             * Only logged.
             */
            Timber.w("Undeliverable exception received, not sure what to do $throwable")
        }
    }

    private fun initTuyaSdk() {
        TuyaSdk.init(this)
        TuyaHomeSdk.setDebugMode(false)
    }

    private fun initTimber() {}

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's in-memory caches when the system reports low memory.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide chooses how much to release from the given trim level.
        Glide.get(this).trimMemory(level)
    }

    override fun onTerminate() {
        // The Flutter engines are released before the framework's own teardown runs.
        FlutterEngineManager.destroy()
        super.onTerminate()
    }
}
