/*
 * A shared pair of FloatRefs holds the offset between the view and the finger, so the grabbed
 * point stays under the finger.
 */
package com.zennedex.egloo.page.ch1

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/** Drags the touched view along with the finger. */
internal class DragTouchListener(
    private val moveX: Ref.FloatRef,
    private val moveY: Ref.FloatRef
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, a view at x 100 touched at rawX 150 stores -50; moving the finger
                // to rawX 200 then places the view at 150.
                moveX.element = v.x - event.rawX
                moveY.element = v.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                v.animate()
                    .x(event.rawX + moveX.element)
                    .y(event.rawY + moveY.element)
                    .setDuration(0)
                    .start()
            }
        }

        // Returning true consumes the gesture, so later MOVE events keep arriving.
        return true
    }

}
