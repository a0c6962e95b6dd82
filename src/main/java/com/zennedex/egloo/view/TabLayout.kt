package com.zennedex.egloo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of tabs: each child view is a tab, and a click on the child at index i reports i.
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onTabClicked(position: Int)
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { listener?.onTabClicked(i) }
        }
    }
}
