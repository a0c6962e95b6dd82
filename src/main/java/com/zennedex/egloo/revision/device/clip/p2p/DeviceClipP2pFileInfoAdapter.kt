/*
 * Shows a device's clip files as a list, one row per file with its start–end time and download
 * state. setTimeZone must run before setFileInfos, because each FileInfoItem is built with devName
 * and devTz as they are at that moment. setFileInfos replaces the whole list with a DiffUtil pass,
 * and updateFileInfoItem changes the status and progress of one file. Taps on a row and on its
 * download button go to listener, which must be assigned before any row is tapped.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.databinding.ListItemDeviceClipP2pFileInfoBinding
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.libnetwork.direct.FileInfo
import com.zennedex.egloo.revision.device.clip.p2p.data.FileInfoItem

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

class DeviceClipP2pFileInfoAdapter(private val res: ResourceProvider) :
    RecyclerView.Adapter<DeviceClipP2pFileInfoAdapter.ViewHolder>() {

    private val items: MutableList<FileInfoItem> = mutableListOf()
    private var timeFormatter: DateTimeFormatter = DateUtils.FMT_SIMPLE_TIME
    /**
     * Has no value until setTimeZone runs; if setFileInfos runs first, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var devTz: DateTimeZone
    /**
     * Only read when items are built, so changing it later leaves rows already in the list
     * unchanged.
     */
    var devName: String = "Unknown"
    lateinit var listener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemDeviceClipP2pFileInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    fun setTimeZone(timeZone: DateTimeZone) {
        devTz = timeZone
        // The formatter is reassigned, so repeated calls keep the same pattern and only switch the
        // zone; rows already drawn keep their old text until they are bound again.
        timeFormatter = timeFormatter.withZone(timeZone)
    }

    fun setFileInfos(fileInfos: List<FileInfo>, camId: Int) {
        val newList = mutableListOf<FileInfoItem>()

        fileInfos.forEach {
            newList.add(FileInfoItem(camId, it, devName, devTz))
        }

        // The diff is computed before items is cleared, while it still holds the old rows;
        // clearing first would make every row look inserted.
        val diffResult = DiffUtil.calculateDiff(P2pFileDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateFileInfoItem(id: String, status: String, progress: Int) {
        // The diff is dispatched before the fields are changed below, but the rebind it requests
        // runs on a later layout pass, so the row is drawn with the new status.
        val diffResult = DiffUtil.calculateDiff(P2pFileDiffCallback(items, id, status, progress))
        diffResult.dispatchUpdatesTo(this)

        // An unknown id gives -1, and nothing changes.
        val index = items.indexOfFirst { it.id == id }
        if (index != -1) {
            items.getOrNull(index)?.let {
                it.status = status
                it.progress = progress
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips positions past the end of the list instead of throwing.
        items.getOrNull(position)?.let {
            Timber.tag("p2pfile").i("refresh: $it")
            holder.bind(it)
        }
    }

    inner class ViewHolder(private val binding: ListItemDeviceClipP2pFileInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FileInfoItem) {
            updateTitle(item)
            updateStatus(item)
            // Both click handlers are set again on every bind, so a recycled holder reports its
            // current item.
            binding.root.setOnClickListener {
                listener.onGoToViewer((item))
            }
            binding.ibtnDownLoad.setOnClickListener {
                // The button is activated only in READY and DOWNLOADING, so isCancel is true
                // exactly when a download is queued or running.
                listener.onDownload(binding.ibtnDownLoad.isActivated, item)
            }
        }

        private fun updateTitle(item: FileInfoItem) {
            val start = DateUtils.print(item.fileInfo.startMillis, timeFormatter)
            val end = DateUtils.print(item.fileInfo.endMillis, timeFormatter)
            binding.tvTitle.text = "$start ~ $end"
        }

        private fun updateStatus(item: FileInfoItem) {
            // Only READY and DOWNLOADING show the cancel icon; an unknown status hides tvStatus
            // but leaves its old text in place.
            when (item.status) {
                "CLIP_DOWNLOAD_STATUS_NONE" -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvStatus.text = ""
                    binding.ibtnDownLoad.isActivated = false
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_down)
                }
                "CLIP_DOWNLOAD_STATUS_READY" -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.setText(R.string.cliplist_wait_download)
                    binding.ibtnDownLoad.isActivated = true
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_schedule_delete)
                }
                "CLIP_DOWNLOAD_STATUS_DOWNLOADING" -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    // A progress of 42 puts "42%" into the format string's placeholder.
                    binding.tvStatus.text = String.format(res.getString(R.string.cliplist_current_download), "${item.progress}%")
                    binding.ibtnDownLoad.isActivated = true
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_schedule_delete)
                }
                "CLIP_DOWNLOAD_STATUS_COMPLETE" -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.setText(R.string.cliplist_complete_download)
                    binding.ibtnDownLoad.isActivated = false
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_down)
                }
                "CLIP_DOWNLOAD_STATUS_ERROR" -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.setText(R.string.cliplist_error_network_fail)
                    binding.ibtnDownLoad.isActivated = false
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_down)
                }
                else -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.ibtnDownLoad.isActivated = false
                    binding.ibtnDownLoad.setImageResource(R.drawable.ic_down)
                }
            }
        }
    }

    /**
     * Callbacks for row taps and download-button taps; both receive the bound FileInfoItem.
     */
    interface OnClickListener {
        fun onDownload(isCancel: Boolean, fileInfoItem: FileInfoItem)
        fun onGoToViewer(fileInfoItem: FileInfoItem)
    }
}
