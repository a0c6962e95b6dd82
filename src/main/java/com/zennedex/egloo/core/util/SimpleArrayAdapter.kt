/*
 * Adapts a list of strings to a spinner-style view using one layout for both the selected item and
 * the dropdown rows. The selected view always hides the divider. Dropdown rows show it on every
 * row except the last, and can show a burn-in overlay whose visibility and opacity come from
 * setEnableBurnIn.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SimpleArrayAdapter(
        context: Context,
        private val layoutId: Int,
        private val textViewId: Int,
        private val dividerId: Int?,
        private val data: List<String>,
        private val burnInViewId: Int?
) : ArrayAdapter<String>(context, 0, data) {

    private var enableBurnIn = false
    // Alpha at full brightness; the burn-in view becomes more opaque as the alpha drops below it
    private var burnInAlpha = 80

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var retView: View? = convertView
        if (retView == null) {
            // A recycled convertView is reused as it is, so every field set below must be reset on
            // each call.
            retView = LayoutInflater.from(context).inflate(layoutId, null, false)
        }

        val textView: TextView = retView!!.findViewById(textViewId)
        textView.text = data[position]

        dividerId?.let {
            retView.findViewById<View>(it).visibility = View.GONE
        }

        return retView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var retView: View? = convertView
        if (retView == null) {
            retView = LayoutInflater.from(context).inflate(layoutId, null, false)
        }

        val textView: TextView = retView!!.findViewById(textViewId)
        textView.text = data[position]

        burnInViewId?.let {
            if (enableBurnIn) {
                retView.findViewById<View>(it).visibility = View.VISIBLE
                // Opacity rises as burnInAlpha falls: 80 gives 0, fully transparent, and 30 gives
                // 0.5.
                retView.findViewById<View>(it).alpha = (80 - burnInAlpha) / 100F
            } else {
                retView.findViewById<View>(it).visibility = View.GONE
            }

        }

        dividerId?.let {
            // Hides the divider only on the last row, so no line is drawn under the final item.
            retView.findViewById<View>(it).visibility = if (data.lastIndex == position) View.GONE else View.VISIBLE
        }

        return retView
    }

    /**
     * Only stores the values. Rows pick them up the next time getDropDownView binds them.
     */
    fun setEnableBurnIn(enable: Boolean, alpha: Int) {
        enableBurnIn = enable
        burnInAlpha = alpha
    }
}
