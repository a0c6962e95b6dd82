/*
 * Builds a full-size, transparent FlutterView on the activity's texture view and attaches a
 * FlutterDisplayListener that reaches the activity through this factory.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import io.flutter.embedding.android.FlutterView

internal class FlutterViewFactory(val activity: Ch1Activity) : () -> FlutterView {
    override fun invoke(): FlutterView {
        return FlutterView(activity, activity.flutterTextureView).apply {
            // A new id is generated on every call, so each created view gets its own id.
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
            addOnFirstFrameRenderedListener(FlutterDisplayListener(this, owner = this@FlutterViewFactory))
        }
    }
}
