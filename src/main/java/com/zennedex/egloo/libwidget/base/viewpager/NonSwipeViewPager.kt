/*
 * Behaves as a ViewPager that neither intercepts nor handles touch events, so swipes never turn
 * pages while child views still receive touches.
 */
package com.zennedex.egloo.libwidget.base.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

//터치(스와이프)로 페이지 이동이 되지 않는 ViewPager
class NonSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
