/*
 * Reacts to the Flutter view's first rendered frame by matching native timeline visibility and
 * Flutter's fullscreen mode to the current orientation. It reads liveOnlyMode and binding state
 * through the factory's activity and reports the chosen mode to Flutter over method channel 1.
 */
package com.zennedex.egloo.page.ch1

import android.content.res.Configuration
import android.view.View
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import timber.log.Timber

// Syncs the timeline and the Flutter fullscreen state with the orientation once the first frame is shown.
internal class FlutterDisplayListener(private val view: FlutterView, private val owner: FlutterViewFactory) :
        FlutterUiDisplayListener {
    override fun onFlutterUiDisplayed() {
        Timber.i("jdoe, onFlutterUiDisplayed")
        view.let {
            val config = view.resources.configuration
            // Only portrait is treated as the windowed layout; landscape and undefined
            // orientations all take the fullscreen branch.
            when (config.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // In portrait the activated state of the top-menu timeline button decides,
                    // through the activity's show and hide methods; live-only mode always hides
                    // the timeline.
                    if (!owner.activity.liveOnlyMode) {
                        if (owner.activity.binding.ibtnTopMenuTimeline.isActivated) {
                            owner.activity.showTimeline()
                        } else {
                            owner.activity.hideTimeline()
                        }
                    } else {
                        owner.activity.hideTimeline()
                    }
                    owner.activity.sendMethodChannel(1, "stop_fullscreen", null)
                }
                else -> {
                    if (!owner.activity.liveOnlyMode) {
                        // In fullscreen the timeline layout follows the video controller layout,
                        // shown only while that layout is visible, and is set directly rather than
                        // through showTimeline or hideTimeline.
                        if (owner.activity.binding.videoControllerLayout.visibility == View.VISIBLE) {
                            owner.activity.binding.timelineLayout.visibility = View.VISIBLE
                        } else {
                            owner.activity.binding.timelineLayout.visibility = View.GONE
                        }
                    } else {
                        owner.activity.binding.timelineLayout.visibility = View.GONE
                    }
                    owner.activity.sendMethodChannel(1, "start_fullscreen", null)
                }
            }
        }
    }

    override fun onFlutterUiNoLongerDisplayed() {
    }
}
