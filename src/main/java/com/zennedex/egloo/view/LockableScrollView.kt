/*
 * Gates a ScrollView's touch handling on one flag, which setScrollingEnabled can flip at any time.
 */
package com.zennedex.egloo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose touch scrolling can be switched off; scrollTo and smoothScrollTo still move it.
 */
class LockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var scrollingEnabled = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * When the flag is off, super is skipped by short-circuit, so drags pass through to the
     * children and the gesture is left unconsumed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollingEnabled && super.onTouchEvent(ev)
}
