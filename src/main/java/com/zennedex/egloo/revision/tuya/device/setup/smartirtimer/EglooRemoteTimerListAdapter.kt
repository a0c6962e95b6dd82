/*
 * RecyclerView adapter for remote timer items that keeps its own copy of the list and forwards row
 * actions to one listener. setItem replaces the whole list and redraws every row.
 * changeStatusItemByGroupId edits one item's status in place. getKeyCount sums sched entries
 * across all groups. Each bind re-wires handlers to the item now shown, so a recycled row reports
 * its current item.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennedex.egloo.core.ext.setOnDebounceClickListener
import com.zennedex.egloo.databinding.ListItemRemoteTimerListBinding
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteTimerListItem
import com.zennedex.egloo.revision.extensions.goneUnless

class EglooRemoteTimerListAdapter: RecyclerView.Adapter<EglooRemoteTimerListAdapter.ViewHolder>() {

    /**
     * Null means row actions are ignored. The handlers read it at click time, so it can be set
     * after rows are bound.
     */
    var listener: EglooTimerListAdapterListener? = null

    private val items: MutableList<EglooRemoteTimerListItem> = mutableListOf()

    interface EglooTimerListAdapterListener {
        fun onDelete(item: EglooRemoteTimerListItem)
        fun onCopy(item: EglooRemoteTimerListItem)
        fun onModify(item: EglooRemoteTimerListItem)
        fun onChangeStatus(item: EglooRemoteTimerListItem, status: Boolean)
    }

    inner class ViewHolder(val binding: ListItemRemoteTimerListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EglooRemoteTimerListItem) {
            // Both an empty and a null name show "-".
            if (item.name != "" && item.name != null) binding.tvName.text = item.name
            else binding.tvName.text = "-"
            binding.tvHalfDayOfDay.text = item.halfDayOfDay
            val loops = item.loops
            // Null loops marks a dated timer and shows tvDate. Otherwise loops is read as seven
            // flags, Sunday at index 0 through Saturday at index 6; for example, loops[1] true
            // activates Monday. An array shorter than seven throws.
            if (loops == null) {
                binding.llLoops.goneUnless(false)
                binding.tvDate.goneUnless(true)
                binding.tvDate.text = item.date
            } else {
                binding.llLoops.goneUnless(true)
                binding.tvDate.goneUnless(false)
                binding.tvLoopSun.isActivated = loops[0]
                binding.tvLoopMon.isActivated = loops[1]
                binding.tvLoopTue.isActivated = loops[2]
                binding.tvLoopWed.isActivated = loops[3]
                binding.tvLoopThu.isActivated = loops[4]
                binding.tvLoopFri.isActivated = loops[5]
                binding.tvLoopSat.isActivated = loops[6]
            }
            binding.tvTime.text = item.time

            binding.iBtnDelete.setOnDebounceClickListener { listener?.onDelete(item) }
            binding.root.setOnDebounceClickListener { listener?.onModify(item) }
            binding.iBtnCopy.setOnDebounceClickListener { listener?.onCopy(item) }
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // switch does not fire onChangeStatus.
            binding.swStatus.setOnCheckedChangeListener(null)
            binding.swStatus.isChecked = item.status
            binding.swStatus.setOnCheckedChangeListener { _, status -> listener?.onChangeStatus(item, status) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemRemoteTimerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItem(items: List<EglooRemoteTimerListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getKeyCount(): Int {
        var count = 0
        // For example, two items with 3 and 2 sched entries give 5.
        items.forEach { item -> count += item.remoteTimerGroup.sched.size }
        return count
    }

    fun changeStatusItemByGroupId(groupId: Int, status: Boolean) {
        // Only the first item with a matching gid changes. An unknown groupId changes nothing but
        // still redraws every row.
        items.firstOrNull { it.remoteTimerGroup.gid == groupId }?.status = status
        notifyDataSetChanged()
    }
}
