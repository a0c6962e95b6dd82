/*
 * Sorts clicks into single and double clicks by timing. A click within 300 ms of the previous
 * single click counts as a double click, so every double click is preceded by a single-click
 * callback.
 */
package com.zennedex.egloo.revision.view

import android.view.View

abstract class DoubleClickListener : View.OnClickListener {

    companion object {

        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300//milliseconds
    }

    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v);
            // The reset makes a third quick click start a new pair. For example, clicks at 0, 200
            // and 350 ms give single, double, single.
            lastClickTime = 0L
        } else {
            // It was a single click, or the first of a double click
            onSingleClick(v);
            lastClickTime = clickTime
        }
    }

    abstract fun onSingleClick(v: View)

    abstract fun onDoubleClick(v: View)

    interface OnDoubleClick {
        fun onDoubleClickTo4Ch()
    }
}
