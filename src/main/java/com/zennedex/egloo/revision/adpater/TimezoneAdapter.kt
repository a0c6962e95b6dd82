/*
 * Lists time zone IDs with their standard UTC offset and hands the picked ID to a dialog's
 * listener. setItems must run before any row is tapped, because the listener and the dialog are
 * lateinit. A tap reports the row's ID and then dismisses the dialog. setItems does not notify the
 * adapter, so the list must be set before it is shown, or refreshed by the caller.
 */
package com.zennedex.egloo.revision.adpater

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.databinding.ListItemTimezoneBinding
import com.zennedex.egloo.fragment.SelectTimezoneDialogFragment

import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimezoneAdapter : RecyclerView.Adapter<TimezoneAdapter.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy.
     */
    private var items = ArrayList<String>()
    lateinit var onItemSelectedListner: SelectTimezoneDialogFragment.OnItemSelectedListener
    lateinit var dialog: SelectTimezoneDialogFragment

    fun setItems(items: ArrayList<String>, onItemSelectedListner: SelectTimezoneDialogFragment.OnItemSelectedListener, dialog: SelectTimezoneDialogFragment) {
        this.items = items
        this.onItemSelectedListner = onItemSelectedListner
        this.dialog = dialog
    }

    // getRoot() is the row's own top view; the field root is the LinearLayout inside it.
    inner class ViewHolder(private val binding: ListItemTimezoneBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: String) {
            binding.apply {
                tvId.text = item
                tvTime.text = displayTimeZone(item)
                root.setOnClickListener {
                    // The listener runs before dismiss, so the choice is delivered while the
                    // dialog is still open.
                    onItemSelectedListner.onSelectedTimezone(item)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * rawOffset ignores daylight saving. For -3:30, rawOffset is -12,600,000 ms: hours truncates
     * to -3, minutes is abs(-210 - (-180)) = 30, giving "-03:30". For +5:45, 20,700,000 ms gives 5
     * and 345 - 300 = 45, so "+05:45". A zero offset prints "00:00" with no sign.
     */
    private fun displayTimeZone(tz: String): String {
        val hours = TimeUnit.MILLISECONDS.toHours(TimeZone.getTimeZone(tz).rawOffset.toLong())
        val minutes = abs((TimeUnit.MILLISECONDS.toMinutes(TimeZone.getTimeZone(tz).rawOffset.toLong()) - TimeUnit.HOURS.toMinutes(hours)))
        if(hours > 0)
            return String.format("+%02d:%02d", hours, minutes)
        else if(hours < 0)
            // The sign comes from the format string, so hours is made positive here.
            return String.format("-%02d:%02d", hours * -1, minutes)
        else
            return String.format("%02d:%02d", hours, minutes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ListItemTimezoneBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips a position outside the list instead of throwing.
        items.getOrNull(position)?.let { holder.bind(it) }
    }
}
