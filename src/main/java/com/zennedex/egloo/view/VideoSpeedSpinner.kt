/*
 * Spinner offering five playback speeds that turns the selected row into a speed multiplier and
 * reports when its dropdown opens and closes. Opening is detected in performClick, which sets a
 * flag and notifies the listener. Closing is inferred when the window regains focus while that
 * flag is set, which clears the flag and notifies again. The nested adapter shows the collapsed
 * view as bold white text with no divider, and dropdown rows as normal black text with dividers
 * between them.
 */
package com.zennedex.egloo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.zennedex.egloo.R

class VideoSpeedSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSpinner(context, attrs, defStyleAttr) {

    /**
     * Positions follow the adapter's list order; position 3 gives 2.0, while position 2 ("1x") and
     * any other value, including -1 for no selection, give 1.0.
     */
    val videoSpeed: Double
        get() = when (selectedItemPosition) {
            0 -> 0.25
            1 -> 0.5
            3 -> 2.0
            4 -> 4.0
            else -> 1.0
        }

    init {
        isClickable = true
        adapter = Adapter(context)
        // Starts on "1x" without animating the change.
        setSelection(2, false)
    }

    /**
     * True from performClick until the next window focus gain.
     */
    private var openInitiated = false

    /**
     * The listener hears about the open before super shows the dropdown.
     */
    override fun performClick(): Boolean {
        openInitiated = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * Focus coming back to the window after performClick is taken as the dropdown having closed;
     * focus gains without a prior click are ignored.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasBeenOpened() && hasFocus) {
            performClosedEvent()
        }
    }

    /**
     * Set through setSpinnerEventsListener; while null, open and close events are dropped.
     */
    private var listener: OnSpinnerEventsListener? = null

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
        listener = onSpinnerEventsListener
    }

    private fun performClosedEvent() {
        openInitiated = false
        listener?.onSpinnerClosed(this)
    }

    private fun hasBeenOpened(): Boolean {
        return openInitiated
    }

    /**
     * The item order must match the position mapping in videoSpeed; the layout resource is 0
     * because both views inflate their own layout.
     */
    class Adapter(context: Context) : ArrayAdapter<String>(context, 0, listOf("1/4x", "1/2x", "1x", "2x", "4x")) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView when given, otherwise inflates a new row without a parent.
            var rowView = convertView
            if (rowView == null) {
                val layoutinflater = LayoutInflater.from(context)
                rowView = layoutinflater.inflate(R.layout.video_speed_spinner_item, null, false)
            }
            val text = rowView!!.findViewById<TextView>(R.id.tvItem)
            text.text = getItem(position)
            text.setTextColor(Color.WHITE)
            text.setTypeface(text.typeface, Typeface.BOLD)
            // The collapsed view never shows a divider.
            rowView.findViewById<View>(R.id.vDivider).visibility = View.GONE
            return rowView
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rowView = convertView
            if (rowView == null) {
                val layoutinflater = LayoutInflater.from(context)
                rowView = layoutinflater.inflate(R.layout.video_speed_spinner_item, null, false)
            }
            val text = rowView!!.findViewById<TextView>(R.id.tvItem)
            text.text = getItem(position)
            text.setTextColor(Color.BLACK)
            text.setTypeface(text.typeface, Typeface.NORMAL)
            // Only the last row hides its divider; with five items that is position 4.
            rowView.findViewById<View>(R.id.vDivider).visibility = if (count - 1 == position) View.GONE else View.VISIBLE
            return rowView
        }

    }
    /**
     * Both callbacks receive the spinner that raised the event.
     */
    interface OnSpinnerEventsListener {
        fun onSpinnerOpened(spinner: Spinner)
        fun onSpinnerClosed(spinner: Spinner)
    }
}
