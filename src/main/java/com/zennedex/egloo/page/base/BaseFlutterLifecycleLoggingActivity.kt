/*
 * Logs every lifecycle callback, plus onNewIntent and configureFlutterEngine, for Flutter-hosting
 * activities under the tag "FActivityLifeCycle" with the concrete subclass name, then hands off to
 * FlutterFragmentActivity unchanged.
 */
package com.zennedex.egloo.page.base

import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import timber.log.Timber

abstract class BaseFlutterLifecycleLoggingActivity : FlutterFragmentActivity() {
    /**
     * Each override logs before calling super, so its entry comes ahead of anything logged during
     * the framework's own handling of the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("FActivityLifeCycle").i("onCreate() ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Timber.tag("FActivityLifeCycle").i("onStart() ${javaClass.simpleName}")
        super.onStart()
    }

    override fun onResume() {
        Timber.tag("FActivityLifeCycle").i("onResume() ${javaClass.simpleName}")
        super.onResume()
    }

    override fun onPause() {
        Timber.tag("FActivityLifeCycle").i("onPause() ${javaClass.simpleName}")
        super.onPause()
    }

    override fun onStop() {
        Timber.tag("FActivityLifeCycle").i("onStop() ${javaClass.simpleName}")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.tag("FActivityLifeCycle").i("onDestroy() ${javaClass.simpleName}")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Timber.tag("FActivityLifeCycle").i("onNewIntent() ${javaClass.simpleName}, $intent")
        super.onNewIntent(intent)
    }

    /**
     * The Flutter embedding calls this when it sets up the engine, so the entry shows where engine
     * setup falls among the lifecycle entries.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Timber.tag("FActivityLifeCycle").i("configureFlutterEngine() ${javaClass.simpleName}")
        super.configureFlutterEngine(flutterEngine)
    }
}
