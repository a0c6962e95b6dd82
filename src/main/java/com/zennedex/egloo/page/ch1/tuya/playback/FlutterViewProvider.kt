/*
 * Builds a full-size, transparent FlutterView that renders through the activity's texture view;
 * each invoke creates a new view with a freshly generated id. Once Flutter shows its first frame,
 * the listener syncs the timeline's visibility with the activity state. In portrait it calls
 * showTimeline or hideTimeline according to whether the top-menu timeline button is activated. In
 * any other orientation it copies the video controller layout's visibility onto the timeline
 * layout.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import timber.log.Timber

internal class FlutterViewProvider(
    private val activity: Ch1TuyaPlaybackActivity
) : () -> FlutterView {
    override fun invoke(): FlutterView {
        val flutterView = FlutterView(activity as Context, activity.flutterTextureView)
        flutterView.apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Color 0 is fully transparent, so whatever lies behind the Flutter view shows through
            // it.
            setBackgroundColor(0)
            addOnFirstFrameRenderedListener(object : FlutterUiDisplayListener {
                override fun onFlutterUiDisplayed() {
                    // Flutter 첫 프레임이 표시된 후 방향에 맞게 timeline 표시 상태를 적용한다
                    Timber.i("khy, onFlutterUiDisplayed")
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (activity.binding.ibtnTopMenuTimeline.isActivated) {
                            activity.showTimeline()
                        } else {
                            activity.hideTimeline()
                        }
                    } else {
                        // The non-portrait branch bypasses showTimeline and hideTimeline and only
                        // sets visibility, using GONE so that the hidden timeline takes no layout
                        // space.
                        if (activity.binding.videoControllerLayout.visibility == View.VISIBLE) {
                            activity.binding.timelineLayout.visibility = View.VISIBLE
                        } else {
                            activity.binding.timelineLayout.visibility = View.GONE
                        }
                    }
                }

                override fun onFlutterUiNoLongerDisplayed() {
                    // 받을 이벤트 없음
                }
            })
        }
        return flutterView

    }
}
