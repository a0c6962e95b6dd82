/*
 * Shows timer groups in a RecyclerView and passes row actions to an optional listener. The adapter
 * keeps its own copy of the items: setItem replaces that copy, while removeItemByGroupId and
 * changeStatusItemByGroupId edit it by matching the string form of the group id, and each of these
 * redraws the whole list. bind fills a row, choosing between a one-time date and a weekday loop
 * row, and attaches the delete, copy, modify and switch handlers.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennedex.egloo.core.ext.setOnDebounceClickListener
import com.zennedex.egloo.databinding.ListItemRemoteTimerListBinding
import com.zennedex.egloo.revision.extensions.goneUnless

class TuyaTimerListAdapter : RecyclerView.Adapter<TuyaTimerListAdapter.ViewHolder>() {
    private val items = mutableListOf<TuyaTimerListItem>()
    var listener: TimerListAdapterListener? = null

    interface TimerListAdapterListener {
        fun onDelete(item: TuyaTimerListItem)
        fun onModify(item: TuyaTimerListItem)
        fun onCopy(item: TuyaTimerListItem)
        fun onChangeStatus(item: TuyaTimerListItem, status: Boolean)
    }

    inner class ViewHolder(val binding: ListItemRemoteTimerListBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TuyaTimerListItem) {
            // A null or empty name is shown as a dash.
            if (item.name != "" && item.name != null) {
                binding.tvName.text = item.name
            } else {
                binding.tvName.text = "-"
            }
            binding.tvHalfDayOfDay.text = item.halfDayOfDay
            // A null loops means a one-off timer shown by its date. Otherwise loops is read as
            // seven flags, with index 0 for Sunday through index 6 for Saturday, so a shorter list
            // throws.
            if (item.loops == null) {
                binding.llLoops.goneUnless(false)
                binding.tvDate.goneUnless(true)
                binding.tvDate.text = item.date
            } else {
                binding.llLoops.goneUnless(true)
                binding.tvDate.goneUnless(false)
                binding.tvLoopSun.isActivated = item.loops[0]
                binding.tvLoopMon.isActivated = item.loops[1]
                binding.tvLoopTue.isActivated = item.loops[2]
                binding.tvLoopWed.isActivated = item.loops[3]
                binding.tvLoopThu.isActivated = item.loops[4]
                binding.tvLoopFri.isActivated = item.loops[5]
                binding.tvLoopSat.isActivated = item.loops[6]
            }
            binding.tvTime.text = item.time
            binding.iBtnDelete.setOnDebounceClickListener {
                listener?.onDelete(item)
            }
            binding.root.setOnDebounceClickListener {
                listener?.onModify(item)
            }
            binding.iBtnCopy.setOnDebounceClickListener {
                listener?.onCopy(item)
            }
            // The old listener is cleared first so that setting isChecked on a recycled row does
            // not report a status change for this item or a previous one.
            binding.swStatus.setOnCheckedChangeListener(null)
            binding.swStatus.isChecked = item.status
            binding.swStatus.setOnCheckedChangeListener { _, isChecked ->
                listener?.onChangeStatus(item, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRemoteTimerListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItem(items: List<TuyaTimerListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItemByGroupId(groupId: String) {
        // Every item whose group id, turned into a string, equals groupId is removed, and no match
        // leaves the list unchanged.
        items.removeAll {
            it.remoteTimerGroup.groupId.toString() == groupId
        }
        notifyDataSetChanged()
    }

    fun getKeyCount(): Int {
        // Sums the sched entries of all groups, so groups with 2 and 3 entries give 5, and an
        // empty list gives 0.
        return items.map { item ->
            item.remoteTimerGroup.sched.count()
        }.sum()
    }

    fun changeStatusItemByGroupId(groupId: String, status: Boolean) {
        // Only the first matching item is updated, and the redraw below runs even when no item
        // matches.
        items.firstOrNull {
            it.remoteTimerGroup.groupId.toString() == groupId
        }?.let {
            it.status = status
        }
        notifyDataSetChanged()
    }
}
