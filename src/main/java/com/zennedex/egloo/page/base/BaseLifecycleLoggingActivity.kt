/*
 * Logs the lifecycle callbacks and onNewIntent of plain AppCompatActivity pages under the tag
 * "ActivityLifeCycle". It mirrors the Flutter variant but uses a separate tag, so the two kinds of
 * screen can be filtered apart.
 */
package com.zennedex.egloo.page.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

abstract class BaseLifecycleLoggingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // javaClass resolves to the runtime subclass, so each entry names the concrete page rather
        // than this base class.
        Timber.tag("ActivityLifeCycle").i("onCreate() ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Timber.tag("ActivityLifeCycle").i("onStart() ${javaClass.simpleName}")
        super.onStart()
    }

    override fun onResume() {
        Timber.tag("ActivityLifeCycle").i("onResume() ${javaClass.simpleName}")
        super.onResume()
    }

    override fun onPause() {
        Timber.tag("ActivityLifeCycle").i("onPause() ${javaClass.simpleName}")
        super.onPause()
    }

    override fun onStop() {
        Timber.tag("ActivityLifeCycle").i("onStop() ${javaClass.simpleName}")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.tag("ActivityLifeCycle").i("onDestroy() ${javaClass.simpleName}")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Timber.tag("ActivityLifeCycle").i("onNewIntent() ${javaClass.simpleName}, $intent")
        super.onNewIntent(intent)
    }
}
